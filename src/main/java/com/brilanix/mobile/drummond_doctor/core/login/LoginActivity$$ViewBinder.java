/*
 * Wires the eight view fields of LoginActivity to their views in the source, and releases them in
 * unbind. For each id, bind calls findRequiredView and then castView, which assigns the view to
 * the field with the field's declared type; the text argument names the field for any error about
 * that lookup. unbind sets the same eight fields to null, so the activity keeps no views after it
 * is unbound. Field names and view ids match one to one, except that editLoginPhoneNumber feeds
 * the field teditLoginPhoneNumber.
 */
package com.brilanix.mobile.drummond_doctor.core.login;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class LoginActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'");
    target.txtPhoneNumber = finder.castView(view, R.id.txtPhoneNumber, "field 'txtPhoneNumber'");
    // The view id and the field name differ here; the description string uses the field name,
    // teditLoginPhoneNumber.
    view = finder.findRequiredView(source, R.id.editLoginPhoneNumber, "field 'teditLoginPhoneNumber'");
    target.teditLoginPhoneNumber = finder.castView(view, R.id.editLoginPhoneNumber, "field 'teditLoginPhoneNumber'");
    view = finder.findRequiredView(source, R.id.rlDeleteBtn, "field 'rlDeleteBtn'");
    target.rlDeleteBtn = finder.castView(view, R.id.rlDeleteBtn, "field 'rlDeleteBtn'");
    view = finder.findRequiredView(source, R.id.editUserPass, "field 'editUserPass'");
    target.editUserPass = finder.castView(view, R.id.editUserPass, "field 'editUserPass'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.txtForgetPass, "field 'txtForgetPass'");
    target.txtForgetPass = finder.castView(view, R.id.txtForgetPass, "field 'txtForgetPass'");
  }

  /**
   * Sets the same eight fields that bind filled back to null.
   */
  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.txtPhoneNumber = null;
    target.teditLoginPhoneNumber = null;
    target.rlDeleteBtn = null;
    target.editUserPass = null;
    target.btnLogin = null;
    target.txtForgetPass = null;
  }
}
