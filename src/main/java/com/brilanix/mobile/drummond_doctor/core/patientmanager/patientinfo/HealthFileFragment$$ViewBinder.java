/*
 * Wires the fragment's disease tag group, ESS score text and health record list to their layout
 * views. bind looks each one up by id in the source, casts it to the declared type and stores it
 * on the fragment. unbind nulls the same three fields.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.wiget.NoScrollListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.utils.RadioGroupEx;

public class HealthFileFragment$$ViewBinder<T extends HealthFileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.radioGLayout, "field 'radioGLayout'");
    target.radioGLayout = finder.castView(view, R.id.radioGLayout, "field 'radioGLayout'");
    view = finder.findRequiredView(source, R.id.txtEss, "field 'txtEss'");
    target.txtEss = finder.castView(view, R.id.txtEss, "field 'txtEss'");
    view = finder.findRequiredView(source, R.id.listHealthcareRecor, "field 'listHealthcareRecor'");
    target.listHealthcareRecor = finder.castView(view, R.id.listHealthcareRecor, "field 'listHealthcareRecor'");
  }

  @Override
  public void unbind(T target) {
    target.radioGLayout = null;
    target.txtEss = null;
    target.listHealthcareRecor = null;
  }
}
