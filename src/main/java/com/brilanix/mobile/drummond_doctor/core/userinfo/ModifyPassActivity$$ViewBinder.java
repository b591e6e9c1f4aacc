/*
 * Connects the change-password screen's layout views to ModifyPassActivity's fields through
 * ButterKnife. bind finds each of eight views by id in source, casts it to the field's type and
 * assigns it, and unbind nulls those same eight fields.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class ModifyPassActivity$$ViewBinder<T extends ModifyPassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong class makes findRequiredView or castView throw an
   * exception naming the quoted field, so binding stops at the first bad view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.editOldPass, "field 'editOldPass'");
    target.editOldPass = finder.castView(view, R.id.editOldPass, "field 'editOldPass'");
    view = finder.findRequiredView(source, R.id.editVerificationCode, "field 'editVerificationCode'");
    target.editVerificationCode = finder.castView(view, R.id.editVerificationCode, "field 'editVerificationCode'");
    view = finder.findRequiredView(source, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
    target.tvGetVerifyCode = finder.castView(view, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
    view = finder.findRequiredView(source, R.id.editSetNewPass, "field 'editSetNewPass'");
    target.editSetNewPass = finder.castView(view, R.id.editSetNewPass, "field 'editSetNewPass'");
    view = finder.findRequiredView(source, R.id.editConfirmNewPass, "field 'editConfirmNewPass'");
    target.editConfirmNewPass = finder.castView(view, R.id.editConfirmNewPass, "field 'editConfirmNewPass'");
    view = finder.findRequiredView(source, R.id.btnModifyPass, "field 'btnModifyPass'");
    target.btnModifyPass = finder.castView(view, R.id.btnModifyPass, "field 'btnModifyPass'");
  }

  /**
   * This must clear exactly the fields that bind assigned, so adding a view means editing both
   * methods.
   */
  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.editOldPass = null;
    target.editVerificationCode = null;
    target.tvGetVerifyCode = null;
    target.editSetNewPass = null;
    target.editConfirmNewPass = null;
    target.btnModifyPass = null;
  }
}
