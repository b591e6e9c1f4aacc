/*
 * Connects the views of the case activity's layout to its annotated fields, and releases them
 * again. bind looks up each id in the given source, casts the view to the field's type and stores
 * it on the target. unbind sets the same thirteen fields back to null. bind has to run before the
 * activity touches any of these fields, and after unbind any use of them meets null.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class CaseMineActivity$$ViewBinder<T extends CaseMineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail instead of
   * leaving a field null. The quoted field name only labels that error. Ids map to fields one to
   * one, including collapsing_toolbar to collapsing_toolbar_layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and only carries the found view into castView.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar_layout'");
    target.collapsing_toolbar_layout = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar_layout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_user_message, "field 'tv_user_message'");
    target.tv_user_message = finder.castView(view, R.id.tv_user_message, "field 'tv_user_message'");
    view = finder.findRequiredView(source, R.id.tv_user_hospital, "field 'tv_user_hospital'");
    target.tv_user_hospital = finder.castView(view, R.id.tv_user_hospital, "field 'tv_user_hospital'");
    view = finder.findRequiredView(source, R.id.tv_point_value, "field 'tv_point_value'");
    target.tv_point_value = finder.castView(view, R.id.tv_point_value, "field 'tv_point_value'");
    view = finder.findRequiredView(source, R.id.tv_fans_value, "field 'tv_fans_value'");
    target.tv_fans_value = finder.castView(view, R.id.tv_fans_value, "field 'tv_fans_value'");
    view = finder.findRequiredView(source, R.id.rl_point, "field 'rl_point'");
    target.rl_point = finder.castView(view, R.id.rl_point, "field 'rl_point'");
    view = finder.findRequiredView(source, R.id.rl_fans, "field 'rl_fans'");
    target.rl_fans = finder.castView(view, R.id.rl_fans, "field 'rl_fans'");
    view = finder.findRequiredView(source, R.id.img_personal, "field 'img_personal'");
    target.img_personal = finder.castView(view, R.id.img_personal, "field 'img_personal'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Drops every reference taken in bind so the target stops holding the view hierarchy. A field
   * added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.appbar = null;
    target.tabs = null;
    target.tv_username = null;
    target.tv_user_message = null;
    target.tv_user_hospital = null;
    target.tv_point_value = null;
    target.tv_fans_value = null;
    target.rl_point = null;
    target.rl_fans = null;
    target.img_personal = null;
    target.viewpager = null;
  }
}
