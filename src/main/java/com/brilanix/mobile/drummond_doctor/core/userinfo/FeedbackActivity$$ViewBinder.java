/*
 * Binds the title bar, feedback text box and commit button of FeedbackActivity to views in its
 * layout, and nulls them on unbind. Each lookup throws when the id is missing, and each view is
 * cast to its field's declared type.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class FeedbackActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.userinfo.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.txt_feedback, "field 'txt_feedback'");
    target.txt_feedback = finder.castView(view, R.id.txt_feedback, "field 'txt_feedback'");
    view = finder.findRequiredView(source, R.id.btnCommited, "field 'btnCommited'");
    target.btnCommited = finder.castView(view, R.id.btnCommited, "field 'btnCommited'");
  }

  /**
   * Clears the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.txt_feedback = null;
    target.btnCommited = null;
  }
}
