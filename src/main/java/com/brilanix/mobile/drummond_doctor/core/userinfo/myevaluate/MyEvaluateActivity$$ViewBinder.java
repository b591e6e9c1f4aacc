/*
 * Binds the six views that MyEvaluateActivity declares with @Bind to its fields, and clears them
 * again. bind looks up each id in source and casts the view to the field's type. unbind sets the
 * same fields to null, so any use of them after unbinding meets null.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.myevaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;

public class MyEvaluateActivity$$ViewBinder<T extends MyEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so every id
    // listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.userHeadImg, "field 'userHeadImg'");
    target.userHeadImg = finder.castView(view, R.id.userHeadImg, "field 'userHeadImg'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userHospitalName, "field 'userHospitalName'");
    target.userHospitalName = finder.castView(view, R.id.userHospitalName, "field 'userHospitalName'");
    view = finder.findRequiredView(source, R.id.lvEvaluate, "field 'lvEvaluate'");
    target.lvEvaluate = finder.castView(view, R.id.lvEvaluate, "field 'lvEvaluate'");
  }

  /**
   * Sets each field bound above to null, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.userHeadImg = null;
    target.userName = null;
    target.userHospitalName = null;
    target.lvEvaluate = null;
  }
}
