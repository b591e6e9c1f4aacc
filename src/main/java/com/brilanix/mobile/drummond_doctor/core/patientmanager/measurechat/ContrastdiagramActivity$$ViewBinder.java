/*
 * Wires the layout's title button, title text and line chart into the matching fields of a
 * ContrastdiagramActivity: bind looks each view up by id as a required view and casts it to the
 * field's type, and unbind sets the same three fields back to null so the activity stops holding
 * those views.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class ContrastdiagramActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat.ContrastdiagramActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name travels with each id so that a failed lookup or cast can report which
    // field it was for.
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.spread_line_chart1, "field 'mLineChart1'");
    target.mLineChart1 = finder.castView(view, R.id.spread_line_chart1, "field 'mLineChart1'");
  }

  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.mLineChart1 = null;
  }
}
