/*
 * Binds the activity's view fields to views in a layout and releases them again. bind looks up
 * each view by resource ID in the source and assigns it to the matching field. Each description
 * string is used only in error messages for that lookup. unbind clears the same twelve fields, so
 * bind must run before the fields are used and unbind after the views are gone.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class CaseDetailsActivity$$ViewBinder<T extends CaseDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // The field img_menu is bound to the view with ID img_add, not to an ID named img_menu;
        // the description string names the field.
        view = finder.findRequiredView(source, R.id.img_add, "field 'img_menu'");
        target.img_menu = finder.castView(view, R.id.img_add, "field 'img_menu'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ll_bottom_menu, "field 'll_bottom_menu'");
        target.ll_bottom_menu = finder.castView(view, R.id.ll_bottom_menu, "field 'll_bottom_menu'");
        view = finder.findRequiredView(source, R.id.rl_recommend, "field 'rl_recommend'");
        target.rl_recommend = finder.castView(view, R.id.rl_recommend, "field 'rl_recommend'");
        view = finder.findRequiredView(source, R.id.rl_praise, "field 'rl_praise'");
        target.rl_praise = finder.castView(view, R.id.rl_praise, "field 'rl_praise'");
        view = finder.findRequiredView(source, R.id.ll_commend, "field 'll_commend'");
        target.ll_commend = finder.castView(view, R.id.ll_commend, "field 'll_commend'");
        view = finder.findRequiredView(source, R.id.edit_input, "field 'edit_input'");
        target.edit_input = finder.castView(view, R.id.edit_input, "field 'edit_input'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
        target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'tv_praise'");
        target.tv_praise = finder.castView(view, R.id.tv_praise, "field 'tv_praise'");
        view = finder.findRequiredView(source, R.id.img_smile, "field 'img_smile'");
        target.img_smile = finder.castView(view, R.id.img_smile, "field 'img_smile'");
    }

    @Override
    public void unbind(T target) {
        target.img_back = null;
        target.tv_title = null;
        target.img_menu = null;
        target.listView = null;
        target.ll_bottom_menu = null;
        target.rl_recommend = null;
        target.rl_praise = null;
        target.ll_commend = null;
        target.edit_input = null;
        target.tv_send = null;
        target.tv_praise = null;
        target.img_smile = null;
    }
}
