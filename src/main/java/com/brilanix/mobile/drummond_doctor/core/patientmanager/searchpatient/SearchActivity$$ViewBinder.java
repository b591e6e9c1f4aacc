/*
 * Connects SearchActivity's annotated fields to the views of its layout. bind looks up each id in
 * the source, casts the view to the field's type and stores it on the target; unbind clears the
 * same fields again. Every view here is required, so bind stops with an exception at the first id
 * the layout lacks, and the fields after it stay unset. Both methods cover the same twenty-six
 * fields, so a field added to one must be added to the other.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.searchpatient;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brilanix.mobile.drummond_doctor.R;

/**
 * T is SearchActivity or a subclass, so the package-private fields it assigns are reachable from
 * this class in the same package.
 */
public class SearchActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.patientmanager.searchpatient.SearchActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused: each lookup result goes straight to castView before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    // castView casts to the type of the assigned field, for example RelativeLayout for titleBtn,
    // and reports a wrong view type under the same field name.
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.menuText, "field 'menuText'");
    target.menuText = finder.castView(view, R.id.menuText, "field 'menuText'");
    view = finder.findRequiredView(source, R.id.layoutHeadSearch, "field 'layoutHeadSearch'");
    target.layoutHeadSearch = finder.castView(view, R.id.layoutHeadSearch, "field 'layoutHeadSearch'");
    view = finder.findRequiredView(source, R.id.editPhoneNumber, "field 'editPhoneNumber'");
    target.editPhoneNumber = finder.castView(view, R.id.editPhoneNumber, "field 'editPhoneNumber'");
    // radioGLayout's checked-change listener in SearchActivity reads the radioBtn fields bound
    // next, so they must all be set before that listener can fire.
    view = finder.findRequiredView(source, R.id.radioGLayout, "field 'radioGLayout'");
    target.radioGLayout = finder.castView(view, R.id.radioGLayout, "field 'radioGLayout'");
    // The nineteen radioBtn ids map one to one onto the cases of that listener's switch.
    view = finder.findRequiredView(source, R.id.radioBtn1, "field 'radioBtn1'");
    target.radioBtn1 = finder.castView(view, R.id.radioBtn1, "field 'radioBtn1'");
    view = finder.findRequiredView(source, R.id.radioBtn2, "field 'radioBtn2'");
    target.radioBtn2 = finder.castView(view, R.id.radioBtn2, "field 'radioBtn2'");
    view = finder.findRequiredView(source, R.id.radioBtn3, "field 'radioBtn3'");
    target.radioBtn3 = finder.castView(view, R.id.radioBtn3, "field 'radioBtn3'");
    view = finder.findRequiredView(source, R.id.radioBtn4, "field 'radioBtn4'");
    target.radioBtn4 = finder.castView(view, R.id.radioBtn4, "field 'radioBtn4'");
    view = finder.findRequiredView(source, R.id.radioBtn5, "field 'radioBtn5'");
    target.radioBtn5 = finder.castView(view, R.id.radioBtn5, "field 'radioBtn5'");
    view = finder.findRequiredView(source, R.id.radioBtn6, "field 'radioBtn6'");
    target.radioBtn6 = finder.castView(view, R.id.radioBtn6, "field 'radioBtn6'");
    view = finder.findRequiredView(source, R.id.radioBtn7, "field 'radioBtn7'");
    target.radioBtn7 = finder.castView(view, R.id.radioBtn7, "field 'radioBtn7'");
    view = finder.findRequiredView(source, R.id.radioBtn8, "field 'radioBtn8'");
    target.radioBtn8 = finder.castView(view, R.id.radioBtn8, "field 'radioBtn8'");
    view = finder.findRequiredView(source, R.id.radioBtn9, "field 'radioBtn9'");
    target.radioBtn9 = finder.castView(view, R.id.radioBtn9, "field 'radioBtn9'");
    view = finder.findRequiredView(source, R.id.radioBtn10, "field 'radioBtn10'");
    target.radioBtn10 = finder.castView(view, R.id.radioBtn10, "field 'radioBtn10'");
    view = finder.findRequiredView(source, R.id.radioBtn11, "field 'radioBtn11'");
    target.radioBtn11 = finder.castView(view, R.id.radioBtn11, "field 'radioBtn11'");
    view = finder.findRequiredView(source, R.id.radioBtn12, "field 'radioBtn12'");
    target.radioBtn12 = finder.castView(view, R.id.radioBtn12, "field 'radioBtn12'");
    view = finder.findRequiredView(source, R.id.radioBtn13, "field 'radioBtn13'");
    target.radioBtn13 = finder.castView(view, R.id.radioBtn13, "field 'radioBtn13'");
    view = finder.findRequiredView(source, R.id.radioBtn14, "field 'radioBtn14'");
    target.radioBtn14 = finder.castView(view, R.id.radioBtn14, "field 'radioBtn14'");
    view = finder.findRequiredView(source, R.id.radioBtn15, "field 'radioBtn15'");
    target.radioBtn15 = finder.castView(view, R.id.radioBtn15, "field 'radioBtn15'");
    view = finder.findRequiredView(source, R.id.radioBtn16, "field 'radioBtn16'");
    target.radioBtn16 = finder.castView(view, R.id.radioBtn16, "field 'radioBtn16'");
    view = finder.findRequiredView(source, R.id.radioBtn17, "field 'radioBtn17'");
    target.radioBtn17 = finder.castView(view, R.id.radioBtn17, "field 'radioBtn17'");
    view = finder.findRequiredView(source, R.id.radioBtn18, "field 'radioBtn18'");
    target.radioBtn18 = finder.castView(view, R.id.radioBtn18, "field 'radioBtn18'");
    view = finder.findRequiredView(source, R.id.radioBtn19, "field 'radioBtn19'");
    target.radioBtn19 = finder.castView(view, R.id.radioBtn19, "field 'radioBtn19'");
    // listSearch is the XListView that initListView gives its adapter, its pull listeners and its
    // item-click listener.
    view = finder.findRequiredView(source, R.id.listSearch, "field 'listSearch'");
    target.listSearch = finder.castView(view, R.id.listSearch, "field 'listSearch'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity holds no references to the
   * detached views. Any later use of these fields throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.menuText = null;
    target.layoutHeadSearch = null;
    target.editPhoneNumber = null;
    target.radioGLayout = null;
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioBtn3 = null;
    target.radioBtn4 = null;
    target.radioBtn5 = null;
    target.radioBtn6 = null;
    target.radioBtn7 = null;
    target.radioBtn8 = null;
    target.radioBtn9 = null;
    target.radioBtn10 = null;
    target.radioBtn11 = null;
    target.radioBtn12 = null;
    target.radioBtn13 = null;
    target.radioBtn14 = null;
    target.radioBtn15 = null;
    target.radioBtn16 = null;
    target.radioBtn17 = null;
    target.radioBtn18 = null;
    target.radioBtn19 = null;
    target.listSearch = null;
  }
}
