/*
 * Binds the four view fields of DoctorCertificationExamineActivity to views in its layout, and
 * nulls them on unbind. Each id is looked up with findRequiredView, which throws when the id is
 * absent, then cast to the field's declared type. The lookups in bind and the assignments in
 * unbind must cover the same set of fields.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class DoctorCertificationExamineActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.userinfo.DoctorCertificationExamineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.tv_docotor_certification, "field 'tv_docotor_certification'");
    target.tv_docotor_certification = finder.castView(view, R.id.tv_docotor_certification, "field 'tv_docotor_certification'");
    view = finder.findRequiredView(source, R.id.img_doctor_certification, "field 'img_doctor_certification'");
    target.img_doctor_certification = finder.castView(view, R.id.img_doctor_certification, "field 'img_doctor_certification'");
  }

  /**
   * Releases the four view references taken in bind.
   */
  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.tv_docotor_certification = null;
    target.img_doctor_certification = null;
  }
}
