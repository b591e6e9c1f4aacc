/*
 * Binds the seven view fields of DoctorCertificationActivity to views in its inflated layout, and
 * clears them again on unbind. bind looks up each id through the ButterKnife Finder and casts the
 * view to the type declared on the matching field. unbind sets the same seven fields to null so
 * the activity stops holding the views. A field added to the activity with @Bind needs its own
 * lookup here and a matching null assignment in unbind.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class DoctorCertificationActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.userinfo.DoctorCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source. The quoted field name is used only
    // in that error message, or in the one castView gives when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.img_doctor_certification, "field 'img_doctor_certification'");
    target.img_doctor_certification = finder.castView(view, R.id.img_doctor_certification, "field 'img_doctor_certification'");
    view = finder.findRequiredView(source, R.id.img_doctor_add1, "field 'img_doctor_add1'");
    target.img_doctor_add1 = finder.castView(view, R.id.img_doctor_add1, "field 'img_doctor_add1'");
    view = finder.findRequiredView(source, R.id.img_doctor_add2, "field 'img_doctor_add2'");
    target.img_doctor_add2 = finder.castView(view, R.id.img_doctor_add2, "field 'img_doctor_add2'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view = finder.findRequiredView(source, R.id.rl_watch_big, "field 'rl_watch_big'");
    target.rl_watch_big = finder.castView(view, R.id.rl_watch_big, "field 'rl_watch_big'");
  }

  /**
   * This must clear every field that bind assigned, so that no view outlives the activity's layout
   * through these references.
   */
  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.img_doctor_certification = null;
    target.img_doctor_add1 = null;
    target.img_doctor_add2 = null;
    target.tv_save = null;
    target.rl_watch_big = null;
  }
}
