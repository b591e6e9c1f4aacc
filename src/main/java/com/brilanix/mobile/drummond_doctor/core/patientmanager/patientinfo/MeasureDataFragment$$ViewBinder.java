/*
 * Binds the fragment's seven view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. bind must run before the fragment touches any of these fields, and
 * after unbind they are all null.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;

public class MeasureDataFragment$$ViewBinder<T extends MeasureDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view for an id, with a description naming the field for use in its
    // error, then castView casts it to the field's declared type. The same local is reused for
    // every lookup.
    view = finder.findRequiredView(source, R.id.textStartTime, "field 'textStartTime'");
    target.textStartTime = finder.castView(view, R.id.textStartTime, "field 'textStartTime'");
    view = finder.findRequiredView(source, R.id.textentTime, "field 'textentTime'");
    target.textentTime = finder.castView(view, R.id.textentTime, "field 'textentTime'");
    view = finder.findRequiredView(source, R.id.textSelect, "field 'textSelect'");
    target.textSelect = finder.castView(view, R.id.textSelect, "field 'textSelect'");
    view = finder.findRequiredView(source, R.id.layoutXueyang, "field 'layoutXueyang'");
    target.layoutXueyang = finder.castView(view, R.id.layoutXueyang, "field 'layoutXueyang'");
    view = finder.findRequiredView(source, R.id.not_reaching_standardnum, "field 'not_reaching_standardnum'");
    target.not_reaching_standardnum = finder.castView(view, R.id.not_reaching_standardnum, "field 'not_reaching_standardnum'");
    view = finder.findRequiredView(source, R.id.reaching_standardnum, "field 'reaching_standardnum'");
    target.reaching_standardnum = finder.castView(view, R.id.reaching_standardnum, "field 'reaching_standardnum'");
    view = finder.findRequiredView(source, R.id.listMeasureData, "field 'listMeasureData'");
    target.listMeasureData = finder.castView(view, R.id.listMeasureData, "field 'listMeasureData'");
  }

  /**
   * Sets every field that bind assigned back to null, dropping the fragment's references to the
   * views. They must not be used again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.textStartTime = null;
    target.textentTime = null;
    target.textSelect = null;
    target.layoutXueyang = null;
    target.not_reaching_standardnum = null;
    target.reaching_standardnum = null;
    target.listMeasureData = null;
  }
}
