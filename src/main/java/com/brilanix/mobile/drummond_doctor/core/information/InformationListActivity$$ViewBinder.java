/*
 * Wires the three view fields of InformationListActivity to their views and clears them again.
 * bind looks up each id in the source with findRequiredView and casts the result to the field's
 * type. unbind sets every field back to null, so the activity stops holding the views.
 */
package com.brilanix.mobile.drummond_doctor.core.information;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class InformationListActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.information.InformationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.listInfo, "field 'listInfo'");
    target.listInfo = finder.castView(view, R.id.listInfo, "field 'listInfo'");
  }

  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.listInfo = null;
  }
}
