/*
 * ButterKnife binder that fills HomeActivity's radio group and four tab buttons from the inflated
 * layout and clears them again on unbind. It writes the fields directly, so they cannot be private
 * in HomeActivity.
 */
package com.brilanix.mobile.drummond_doctor.core.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class HomeActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.home.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.main_radiogroup, "field 'main_radiogroup'");
    target.main_radiogroup = finder.castView(view, R.id.main_radiogroup, "field 'main_radiogroup'");
    view = finder.findRequiredView(source, R.id.btnHomeFragment, "field 'btnHomeFragment'");
    target.btnHomeFragment = finder.castView(view, R.id.btnHomeFragment, "field 'btnHomeFragment'");
    view = finder.findRequiredView(source, R.id.btnManagementFragment, "field 'btnManagementFragment'");
    target.btnManagementFragment = finder.castView(view, R.id.btnManagementFragment, "field 'btnManagementFragment'");
    view = finder.findRequiredView(source, R.id.btnCircleFragment, "field 'btnCircleFragment'");
    target.btnCircleFragment = finder.castView(view, R.id.btnCircleFragment, "field 'btnCircleFragment'");
    view = finder.findRequiredView(source, R.id.btnUserFragment, "field 'btnUserFragment'");
    target.btnUserFragment = finder.castView(view, R.id.btnUserFragment, "field 'btnUserFragment'");
  }

  /**
   * Nulling every bound field releases the view references, so the activity no longer holds them
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.main_radiogroup = null;
    target.btnHomeFragment = null;
    target.btnManagementFragment = null;
    target.btnCircleFragment = null;
    target.btnUserFragment = null;
  }
}
