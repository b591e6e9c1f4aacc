/*
 * Finds the seven views of CirclePulishDynamicActivity in the given source by resource ID and
 * stores them in the target's fields, then nulls the same seven fields on unbind. findRequiredView
 * throws when an ID is absent, naming the quoted field, and castView turns each found view into
 * its field's type.
 */
package com.brilanix.mobile.drummond_doctor.core.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class CirclePulishDynamicActivity$$ViewBinder<T extends CirclePulishDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    target.tv_fuction_title = finder.castView(view, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    view = finder.findRequiredView(source, R.id.edit_article_title, "field 'edit_article_title'");
    target.edit_article_title = finder.castView(view, R.id.edit_article_title, "field 'edit_article_title'");
    view = finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
    // line_view is declared as a plain View, so it is assigned directly without castView.
    target.line_view = view;
    view = finder.findRequiredView(source, R.id.edit_article_content, "field 'edit_article_content'");
    target.edit_article_content = finder.castView(view, R.id.edit_article_content, "field 'edit_article_content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity keeps no references to its views; bind must run again before any
    // of these fields is used.
    target.img_back = null;
    target.tv_title = null;
    target.tv_fuction_title = null;
    target.edit_article_title = null;
    target.line_view = null;
    target.edit_article_content = null;
    target.gridView = null;
  }
}
