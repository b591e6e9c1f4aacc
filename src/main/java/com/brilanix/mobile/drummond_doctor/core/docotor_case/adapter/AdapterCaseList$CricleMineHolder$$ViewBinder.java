/*
 * Binds the six views of a case-list row into the matching fields of
 * AdapterCaseList.CricleMineHolder, and clears them again. bind looks up each ID as a required
 * view and casts it to the field's type. A layout lacking any of these IDs therefore fails at bind
 * time, and unbind nulls all six fields so the holder no longer keeps those views.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class AdapterCaseList$CricleMineHolder$$ViewBinder<T extends AdapterCaseList.CricleMineHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each view by ID in the source, then casts it onto the holder field of the same name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user, "field 'img_user'");
    target.img_user = finder.castView(view, R.id.img_user, "field 'img_user'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.img_case, "field 'img_case'");
    target.img_case = finder.castView(view, R.id.img_case, "field 'img_case'");
    view = finder.findRequiredView(source, R.id.tv_case_title, "field 'tv_case_title'");
    target.tv_case_title = finder.castView(view, R.id.tv_case_title, "field 'tv_case_title'");
    view = finder.findRequiredView(source, R.id.tv_case_heart, "field 'tv_case_heart'");
    target.tv_case_heart = finder.castView(view, R.id.tv_case_heart, "field 'tv_case_heart'");
    view = finder.findRequiredView(source, R.id.tv_case_comment, "field 'tv_case_comment'");
    target.tv_case_comment = finder.castView(view, R.id.tv_case_comment, "field 'tv_case_comment'");
  }

  /**
   * Drops the six view references so the holder stops pointing at the detached row.
   */
  @Override public void unbind(T target) {
    target.img_user = null;
    target.tv_user_name = null;
    target.img_case = null;
    target.tv_case_title = null;
    target.tv_case_heart = null;
    target.tv_case_comment = null;
  }
}
