/*
 * Binds CaseFragment's five view fields to their layout ids and clears them again. bind looks up
 * each id as a required view and casts it to the field's type; the quoted field name goes into the
 * error when a view is missing or has the wrong type. unbind sets every field back to null, so the
 * fragment keeps no view references after teardown.
 */
package com.brilanix.mobile.drummond_doctor.core.home.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class CaseFragment$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.home.fragment.CaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found and cast in turn, so the first failing id stops binding and the later
    // fields stay unset.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.tv_title = null;
    target.img_add = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
