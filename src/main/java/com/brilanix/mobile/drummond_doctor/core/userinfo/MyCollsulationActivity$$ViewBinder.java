/*
 * Binds the nine views of MyCollsulationActivity to its fields: the title button and text, the
 * menu text, three price labels and three edit fields. bind finds each required view by resource
 * id in the source and casts it to the field's type, so a layout missing any of these ids makes
 * binding fail. unbind nulls the same nine fields, releasing the activity's references to the
 * views.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class MyCollsulationActivity$$ViewBinder<T extends MyCollsulationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup and cast is done separately for every field, and the quoted description names
     * the field in any failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
        target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
        view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.menuText, "field 'menuText'");
        target.menuText = finder.castView(view, R.id.menuText, "field 'menuText'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
        target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
        view = finder.findRequiredView(source, R.id.tv_half_year, "field 'tv_half_year'");
        target.tv_half_year = finder.castView(view, R.id.tv_half_year, "field 'tv_half_year'");
        view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
        target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
        view = finder.findRequiredView(source, R.id.edit_custom_one, "field 'edit_custom_one'");
        target.edit_custom_one = finder.castView(view, R.id.edit_custom_one, "field 'edit_custom_one'");
        view = finder.findRequiredView(source, R.id.edit_custom_two, "field 'edit_custom_two'");
        target.edit_custom_two = finder.castView(view, R.id.edit_custom_two, "field 'edit_custom_two'");
        view = finder.findRequiredView(source, R.id.edit_custom_three, "field 'edit_custom_three'");
        target.edit_custom_three = finder.castView(view, R.id.edit_custom_three, "field 'edit_custom_three'");
    }

    /**
     * This must stay in step with bind: every field set there is cleared here, so a new field
     * needs a line in both.
     */
    @Override
    public void unbind(T target) {
        target.titleBtn = null;
        target.titleTxt = null;
        target.menuText = null;
        target.tv_month = null;
        target.tv_half_year = null;
        target.tv_year = null;
        target.edit_custom_one = null;
        target.edit_custom_two = null;
        target.edit_custom_three = null;
    }
}
