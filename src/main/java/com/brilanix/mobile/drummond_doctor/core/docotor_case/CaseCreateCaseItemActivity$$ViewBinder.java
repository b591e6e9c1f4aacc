/*
 * Fills the activity's six view fields from its layout and clears them again. bind looks up each
 * required id in source through the finder, casts the view to the field's declared type and
 * assigns it to target. unbind sets the same six fields to null, so target must not use them after
 * unbind until bind runs again.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.wiget.NoScrollGridView;
import com.brilanix.mobile.drummond_doctor.R;

public class CaseCreateCaseItemActivity$$ViewBinder<T extends CaseCreateCaseItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted field description is what the finder reports if the
    // id is absent from source.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    target.tv_fuction_title = finder.castView(view, R.id.tv_fuction_title, "field 'tv_fuction_title'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    view = finder.findRequiredView(source, R.id.img_camera, "field 'img_camera'");
    target.img_camera = finder.castView(view, R.id.img_camera, "field 'img_camera'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  /**
   * Clears exactly the fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.tv_title = null;
    target.tv_fuction_title = null;
    target.edit_content = null;
    target.img_camera = null;
    target.gridView = null;
  }
}
