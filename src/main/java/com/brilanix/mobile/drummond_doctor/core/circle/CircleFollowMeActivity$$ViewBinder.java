package com.brilanix.mobile.drummond_doctor.core.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;

public class CircleFollowMeActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.circle.CircleFollowMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    target.tv_fuction_title = (TextView) finder.castView(view, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the view references so the activity no longer holds them. Touching these fields after
    // unbind throws NullPointerException.
    target.img_back = null;
    target.tv_title = null;
    target.tv_fuction_title = null;
    target.listView = null;
  }
}
