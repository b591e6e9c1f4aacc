/*
 * Fills the four view fields of a CircleSelectedHosptalActivity, including its XListView, from the
 * layout and nulls them on unbind. Each view is looked up by id with findRequiredView and cast to
 * the field's declared type.
 */
package com.brilanix.mobile.drummond_doctor.core.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class CircleSelectedHosptalActivity$$ViewBinder<T extends CircleSelectedHosptalActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    target.tv_fuction_title = finder.castView(view, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    // The layout id is listview while the field is listView; the description string names the
    // field.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.img_back = null;
    target.tv_title = null;
    target.tv_fuction_title = null;
    target.listView = null;
  }
}
