/*
 * Connects the eight views of an AdapterCaseMineStorge.CricleMineHolder to their ids in a row
 * view, and later drops them. bind resolves each id in source with findRequiredView and casts it
 * to the field's declared type, in the order the fields are listed. unbind sets each of the eight
 * fields back to null, so the holder holds no view after the row is released.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class AdapterCaseMineStorge$CricleMineHolder$$ViewBinder<T extends AdapterCaseMineStorge.CricleMineHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, binding stops at that field with an error naming it by the quoted text,
    // and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
        target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
    view = finder.findRequiredView(source, R.id.img_user, "field 'img_user'");
        target.img_user = finder.castView(view, R.id.img_user, "field 'img_user'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.img_case, "field 'img_case'");
        target.img_case = finder.castView(view, R.id.img_case, "field 'img_case'");
    view = finder.findRequiredView(source, R.id.tv_user_desc, "field 'tv_user_desc'");
        target.tv_user_desc = finder.castView(view, R.id.tv_user_desc, "field 'tv_user_desc'");
    view = finder.findRequiredView(source, R.id.tv_case_title, "field 'tv_case_title'");
        target.tv_case_title = finder.castView(view, R.id.tv_case_title, "field 'tv_case_title'");
    view = finder.findRequiredView(source, R.id.tv_case_point_value, "field 'tv_case_point_value'");
        target.tv_case_point_value = finder.castView(view, R.id.tv_case_point_value, "field 'tv_case_point_value'");
    view = finder.findRequiredView(source, R.id.tv_case_comment_value, "field 'tv_case_comment_value'");
        target.tv_case_comment_value = finder.castView(view, R.id.tv_case_comment_value, "field 'tv_case_comment_value'");
  }

  @Override
  public void unbind(T target) {
        // This must clear the same fields that bind sets, so the two lists need to change
        // together.
        target.rl_item = null;
        target.img_user = null;
        target.tv_user_name = null;
        target.img_case = null;
        target.tv_user_desc = null;
        target.tv_case_title = null;
        target.tv_case_point_value = null;
        target.tv_case_comment_value = null;
  }
}
