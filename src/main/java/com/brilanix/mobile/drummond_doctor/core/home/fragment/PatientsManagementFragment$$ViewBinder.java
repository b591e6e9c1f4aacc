/*
 * Binds the five annotated view fields of PatientsManagementFragment to views found under the
 * given source by resource id, and sets them back to null on unbind.
 */
package com.brilanix.mobile.drummond_doctor.core.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class PatientsManagementFragment$$ViewBinder<T extends PatientsManagementFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here, and the quoted
   * field name appears in the error. castView converts each view to its field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.menuText, "field 'menuText'");
    target.menuText = finder.castView(view, R.id.menuText, "field 'menuText'");
    view = finder.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
    // No cast is needed because this field is a plain View.
    target.viewSearch = view;
    view = finder.findRequiredView(source, R.id.listMyStandard, "field 'listMyStandard'");
    target.listMyStandard = finder.castView(view, R.id.listMyStandard, "field 'listMyStandard'");
  }

  @Override
  public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.menuText = null;
    target.viewSearch = null;
    target.listMyStandard = null;
  }
}
