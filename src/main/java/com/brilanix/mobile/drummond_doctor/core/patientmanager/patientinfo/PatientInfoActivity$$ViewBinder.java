/*
 * Copies the twelve views the patient-info activity binds out of its layout into the activity's
 * fields, and clears them again on unbind. bind looks up each id with findRequiredView and
 * converts it with castView to the field's declared type. unbind sets the same twelve fields back
 * to null so the activity stops pointing at its views. Both methods must cover the same field
 * list, so a field added to one belongs in the other.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

/**
 * Writes the fields of PatientInfoActivity directly; those fields have no access modifier, so this
 * binder has to sit in the same package.
 */
public class PatientInfoActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo.PatientInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local; each id is looked up and cast before the next lookup overwrites it.
    View view;
    // findRequiredView uses the description string in its error, so a layout without titleBtn
    // fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    // castView checks the found view against the field type, here RelativeLayout; a layout element
    // of another type ends binding with an error.
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.tvHealthcareRecor, "field 'tvHealthcareRecor'");
    target.tvHealthcareRecor = finder.castView(view, R.id.tvHealthcareRecor, "field 'tvHealthcareRecor'");
    view = finder.findRequiredView(source, R.id.tvMeasureData, "field 'tvMeasureData'");
    target.tvMeasureData = finder.castView(view, R.id.tvMeasureData, "field 'tvMeasureData'");
    view = finder.findRequiredView(source, R.id.layoutSendMsg, "field 'layoutSendMsg'");
    target.layoutSendMsg = finder.castView(view, R.id.layoutSendMsg, "field 'layoutSendMsg'");
    view = finder.findRequiredView(source, R.id.layoutFillInReport, "field 'layoutFillInReport'");
    target.layoutFillInReport = finder.castView(view, R.id.layoutFillInReport, "field 'layoutFillInReport'");
    view = finder.findRequiredView(source, R.id.imgPatientHead, "field 'imgPatientHead'");
    target.imgPatientHead = finder.castView(view, R.id.imgPatientHead, "field 'imgPatientHead'");
    view = finder.findRequiredView(source, R.id.patientName, "field 'patientName'");
    target.patientName = finder.castView(view, R.id.patientName, "field 'patientName'");
    view = finder.findRequiredView(source, R.id.pathogenyAddTime, "field 'pathogenyAddTime'");
    target.pathogenyAddTime = finder.castView(view, R.id.pathogenyAddTime, "field 'pathogenyAddTime'");
    view = finder.findRequiredView(source, R.id.pathogeny, "field 'pathogeny'");
    target.pathogeny = finder.castView(view, R.id.pathogeny, "field 'pathogeny'");
    view = finder.findRequiredView(source, R.id.patientBaseInfo, "field 'patientBaseInfo'");
    target.patientBaseInfo = finder.castView(view, R.id.patientBaseInfo, "field 'patientBaseInfo'");
    // Bound last; initFragment in the activity needs this pager non-null to attach its adapter.
    view = finder.findRequiredView(source, R.id.pagerFragment, "field 'pagerFragment'");
    target.pagerFragment = finder.castView(view, R.id.pagerFragment, "field 'pagerFragment'");
  }

  /**
   * Nulls every field set in bind, in the same order; after this any use of these fields in the
   * activity throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.tvHealthcareRecor = null;
    target.tvMeasureData = null;
    target.layoutSendMsg = null;
    target.layoutFillInReport = null;
    target.imgPatientHead = null;
    target.patientName = null;
    target.pathogenyAddTime = null;
    target.pathogeny = null;
    target.patientBaseInfo = null;
    target.pagerFragment = null;
  }
}
