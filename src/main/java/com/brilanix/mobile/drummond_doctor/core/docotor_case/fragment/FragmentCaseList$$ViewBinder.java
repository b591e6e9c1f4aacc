/*
 * Connects a FragmentCaseList to its layout for ButterKnife: bind finds the views with ids
 * recyclerview and refresh in source, casts each one and stores it in the matching field, and
 * unbind sets both fields back to null.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class FragmentCaseList$$ViewBinder<T extends FragmentCaseList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
