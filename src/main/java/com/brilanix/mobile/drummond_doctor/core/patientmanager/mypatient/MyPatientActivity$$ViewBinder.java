/*
 * Wires the activity's title button, title text and patient list to their layout views. bind finds
 * each view by id in the given source, casts it to the field's type and stores it on the target.
 * unbind sets the same three fields back to null, so it pairs with an earlier bind on the same
 * activity.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.mypatient;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;

public class MyPatientActivity$$ViewBinder<T extends MyPatientActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.listPatient, "field 'listPatient'");
    target.listPatient = finder.castView(view, R.id.listPatient, "field 'listPatient'");
  }

  @Override
  public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.listPatient = null;
  }
}
