/*
 * Binds the four view fields of CircleUserListActivity to views found by id in the given source,
 * and clears them again in unbind. Each field is filled in two steps: ButterKnife's
 * findRequiredView looks up the view, then castView converts it to the field's type. The quoted
 * field name appears in the error raised when a view is missing or has the wrong type.
 */
package com.brilanix.mobile.drummond_doctor.core.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;

public class CircleUserListActivity$$ViewBinder<T extends CircleUserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    target.tv_fuction_title = finder.castView(view, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.tv_title = null;
    target.tv_fuction_title = null;
    target.listView = null;
  }
}
