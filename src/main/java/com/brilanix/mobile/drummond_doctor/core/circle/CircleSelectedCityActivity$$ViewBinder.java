/*
 * Fills the five view fields of a CircleSelectedCityActivity from its layout and clears them
 * again. bind looks up each view by resource id with findRequiredView, which fails with the given
 * field description when the id is absent, then casts it to the field's declared type. unbind sets
 * the same five fields back to null, so the activity must not touch them after unbinding.
 */
package com.brilanix.mobile.drummond_doctor.core.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class CircleSelectedCityActivity$$ViewBinder<T extends CircleSelectedCityActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    target.tv_fuction_title = finder.castView(view, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    view = finder.findRequiredView(source, R.id.list_province, "field 'list_province'");
    target.list_province = finder.castView(view, R.id.list_province, "field 'list_province'");
    view = finder.findRequiredView(source, R.id.list_city, "field 'list_city'");
    target.list_city = finder.castView(view, R.id.list_city, "field 'list_city'");
  }

  /**
   * Clears exactly the fields bind assigned; a field added to bind has to be nulled here too.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.tv_title = null;
    target.tv_fuction_title = null;
    target.list_province = null;
    target.list_city = null;
  }
}
