/*
 * Connects the forgot-password screen's layout views to ForgotPwdActivity's fields through
 * ButterKnife. bind looks up each of ten views by resource id in the source, casts it to the
 * field's declared type and assigns it. unbind sets the same ten fields back to null, so the two
 * methods must list the same fields.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class ForgotPwdActivity$$ViewBinder<T extends ForgotPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when the id is absent from
   * source, and castView throws the same way if the view's class does not fit the field. A layout
   * missing any of these ids therefore stops binding at that step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    // The layout id is forgetPassScrollview while the field is scrollview; the quoted text names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.forgetPassScrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.forgetPassScrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.editTxPhoneNumber, "field 'editPhoneNumber'");
    target.editPhoneNumber = finder.castView(view, R.id.editTxPhoneNumber, "field 'editPhoneNumber'");
    view = finder.findRequiredView(source, R.id.rlDeleteBtn, "field 'rlDeleteBtn'");
    target.rlDeleteBtn = finder.castView(view, R.id.rlDeleteBtn, "field 'rlDeleteBtn'");
    view = finder.findRequiredView(source, R.id.editVerificationCode, "field 'editVerificationCode'");
    target.editVerificationCode = finder.castView(view, R.id.editVerificationCode, "field 'editVerificationCode'");
    view = finder.findRequiredView(source, R.id.textGetVerificationCode, "field 'textGetVerificationCode'");
    target.textGetVerificationCode = finder.castView(view, R.id.textGetVerificationCode, "field 'textGetVerificationCode'");
    view = finder.findRequiredView(source, R.id.editSetNewPass, "field 'editSetNewPass'");
    target.editSetNewPass = finder.castView(view, R.id.editSetNewPass, "field 'editSetNewPass'");
    view = finder.findRequiredView(source, R.id.editConfirmNewPass, "field 'editConfirmNewPass'");
    target.editConfirmNewPass = finder.castView(view, R.id.editConfirmNewPass, "field 'editConfirmNewPass'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  /**
   * Clearing every reference lets the target stop holding the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.scrollview = null;
    target.editPhoneNumber = null;
    target.rlDeleteBtn = null;
    target.editVerificationCode = null;
    target.textGetVerificationCode = null;
    target.editSetNewPass = null;
    target.editConfirmNewPass = null;
    target.btnSubmit = null;
  }
}
