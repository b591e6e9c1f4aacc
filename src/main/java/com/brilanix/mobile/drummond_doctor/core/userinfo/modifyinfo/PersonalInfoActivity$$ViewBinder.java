/*
 * Connects the personal-info screen's seven view fields to their layout views and clears them
 * again. bind looks up each view by ID in the source and casts it to the field's type. A missing
 * view makes findRequiredView fail with a message naming the field. unbind sets every field back
 * to null so the screen stops holding its views.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.modifyinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.menuText, "field 'menuText'");
    target.menuText = finder.castView(view, R.id.menuText, "field 'menuText'");
    view = finder.findRequiredView(source, R.id.rlSelectImg, "field 'rlSelectImg'");
    target.rlSelectImg = finder.castView(view, R.id.rlSelectImg, "field 'rlSelectImg'");
    view = finder.findRequiredView(source, R.id.userHeadImg, "field 'userHeadImg'");
    target.userHeadImg = finder.castView(view, R.id.userHeadImg, "field 'userHeadImg'");
    view = finder.findRequiredView(source, R.id.editGoodField, "field 'editGoodField'");
    target.editGoodField = finder.castView(view, R.id.editGoodField, "field 'editGoodField'");
    view = finder.findRequiredView(source, R.id.editCurriculumVitae, "field 'editCurriculumVitae'");
    target.editCurriculumVitae = finder.castView(view, R.id.editCurriculumVitae, "field 'editCurriculumVitae'");
  }

  @Override
  public void unbind(T target) {
    // Must list the same fields that bind assigns; a field added there but not here would keep its
    // view after unbinding.
    target.titleBtn = null;
    target.titleTxt = null;
    target.menuText = null;
    target.rlSelectImg = null;
    target.userHeadImg = null;
    target.editGoodField = null;
    target.editCurriculumVitae = null;
  }
}
