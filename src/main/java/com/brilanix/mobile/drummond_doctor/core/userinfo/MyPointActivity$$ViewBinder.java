/*
 * Connects MyPointActivity's view fields to the views in its inflated layout, and later releases
 * them. bind looks up each id in source and casts the view to the field's type. unbind clears the
 * same five fields, so the activity keeps no view references after teardown.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;

public class MyPointActivity$$ViewBinder<T extends MyPointActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id makes findRequiredView fail with the quoted field name in the message, and
   * castView fails if the view is of another class. The layout must therefore hold all five ids
   * with matching widget types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.<RelativeLayout>castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.<TextView>castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rl_record'");
    target.rl_record = finder.<RelativeLayout>castView(view, R.id.rl_record, "field 'rl_record'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tv_point'");
    target.tv_point = finder.<TextView>castView(view, R.id.tv_point, "field 'tv_point'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.<XListView>castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.rl_record = null;
    target.tv_point = null;
    target.listView = null;
  }
}
