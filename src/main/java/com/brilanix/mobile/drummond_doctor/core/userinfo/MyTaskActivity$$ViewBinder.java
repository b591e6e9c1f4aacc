/*
 * Binds MyTaskActivity's title button and title text to views found by id in source, casting each
 * one. It fails if either id is missing or the view is of another class. unbind clears both
 * fields, so no view references remain.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class MyTaskActivity$$ViewBinder<T extends MyTaskActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.<RelativeLayout>castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.<TextView>castView(view, R.id.titleTxt, "field 'titleTxt'");
  }

  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
  }
}
