/*
 * Fills the title button, title text and list fields of a MyMessagesActivity from its layout, and
 * clears them on unbind. The layout id listview is stored in the field listView. A missing view
 * fails the lookup with the field name in the message.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class MyMessagesActivity$$ViewBinder<T extends MyMessagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.listView = null;
  }
}
