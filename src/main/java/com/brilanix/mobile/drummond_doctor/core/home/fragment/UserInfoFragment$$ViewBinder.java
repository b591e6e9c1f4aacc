/*
 * Copies view references from the inflated layout into the fields of a UserInfoFragment, and
 * clears them again. bind looks up each of 23 ids through the ButterKnife Finder and puts the cast
 * view into the matching field. unbind sets those same fields back to null. bind has to run before
 * the fragment reads any of these fields, and unbind only after it stops using them, because
 * unbind leaves every field null.
 */
package com.brilanix.mobile.drummond_doctor.core.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

/**
 * The type parameter lets one binder fill UserInfoFragment or a subclass of it. The fields are
 * written directly, which works because they have package access and this class is in the same
 * package.
 */
public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source for each id, and the lookups run in field order. The first id that
   * is absent makes findRequiredView throw. Binding then stops: fields earlier in the list are
   * already set and later ones stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two calls. findRequiredView fetches the view, and castView turns it into
    // the field's declared type, here RelativeLayout, TextView or ImageView. The quoted text names
    // the field and is used only in the failure message.
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.menuText, "field 'menuText'");
    target.menuText = finder.castView(view, R.id.menuText, "field 'menuText'");
    view = finder.findRequiredView(source, R.id.imgUserHead, "field 'imgUserHead'");
    target.imgUserHead = finder.castView(view, R.id.imgUserHead, "field 'imgUserHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tv_department'");
    target.tv_department = finder.castView(view, R.id.tv_department, "field 'tv_department'");
    view = finder.findRequiredView(source, R.id.tvUserHospitalName, "field 'tvUserHospitalName'");
    target.tvUserHospitalName = finder.castView(view, R.id.tvUserHospitalName, "field 'tvUserHospitalName'");
    view = finder.findRequiredView(source, R.id.tvUserVacancy, "field 'tvUserVacancy'");
    target.tvUserVacancy = finder.castView(view, R.id.tvUserVacancy, "field 'tvUserVacancy'");
    view = finder.findRequiredView(source, R.id.myInformation, "field 'myInformation'");
    target.myInformation = finder.castView(view, R.id.myInformation, "field 'myInformation'");
    view = finder.findRequiredView(source, R.id.QRcode, "field 'QRcode'");
    target.QRcode = finder.castView(view, R.id.QRcode, "field 'QRcode'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_update_pwd, "field 'tv_update_pwd'");
    target.tv_update_pwd = finder.castView(view, R.id.tv_update_pwd, "field 'tv_update_pwd'");
    view = finder.findRequiredView(source, R.id.tv_update_phone, "field 'tv_update_phone'");
    target.tv_update_phone = finder.castView(view, R.id.tv_update_phone, "field 'tv_update_phone'");
    // img_message_point is bound like the rest, although the fragment only ever changes its
    // visibility.
    view = finder.findRequiredView(source, R.id.img_message_point, "field 'img_message_point'");
    target.img_message_point = finder.castView(view, R.id.img_message_point, "field 'img_message_point'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'");
    target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tv_about'");
    target.tv_about = finder.castView(view, R.id.tv_about, "field 'tv_about'");
    view = finder.findRequiredView(source, R.id.exitLogin, "field 'exitLogin'");
    target.exitLogin = finder.castView(view, R.id.exitLogin, "field 'exitLogin'");
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback'");
    target.tv_feedback = finder.castView(view, R.id.tv_feedback, "field 'tv_feedback'");
    view = finder.findRequiredView(source, R.id.tv_mine_point, "field 'tv_mine_point'");
    target.tv_mine_point = finder.castView(view, R.id.tv_mine_point, "field 'tv_mine_point'");
    view = finder.findRequiredView(source, R.id.tv_mine_income, "field 'tv_mine_income'");
    target.tv_mine_income = finder.castView(view, R.id.tv_mine_income, "field 'tv_mine_income'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend'");
    target.tv_recommend = finder.castView(view, R.id.tv_recommend, "field 'tv_recommend'");
    view = finder.findRequiredView(source, R.id.tv_docotor_certification, "field 'tv_docotor_certification'");
    target.tv_docotor_certification = finder.castView(view, R.id.tv_docotor_certification, "field 'tv_docotor_certification'");
    // rl_push_message is the last required view. An id missing from the layout anywhere in this
    // list makes bind fail instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.rl_push_message, "field 'rl_push_message'");
    target.rl_push_message = finder.castView(view, R.id.rl_push_message, "field 'rl_push_message'");
  }

  /**
   * Nulls the same 23 fields that bind sets, in the same order, so the fragment no longer holds
   * references to those views. Code that reaches these fields after this call finds null.
   */
  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.menuText = null;
    target.imgUserHead = null;
    target.tvUserName = null;
    target.tv_department = null;
    target.tvUserHospitalName = null;
    target.tvUserVacancy = null;
    target.myInformation = null;
    target.QRcode = null;
    target.tv_evaluate = null;
    target.tv_update_pwd = null;
    target.tv_update_phone = null;
    target.img_message_point = null;
    target.tv_service = null;
    target.tv_about = null;
    target.exitLogin = null;
    target.tv_feedback = null;
    target.tv_mine_point = null;
    target.tv_mine_income = null;
    target.tv_recommend = null;
    target.tv_docotor_certification = null;
    target.rl_push_message = null;
  }
}
