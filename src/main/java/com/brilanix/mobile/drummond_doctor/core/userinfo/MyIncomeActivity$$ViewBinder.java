/*
 * Copies each view from the layout into the matching field of a MyIncomeActivity, and later clears
 * those fields. bind looks up ten views by id through the given finder. The lookup fails with the
 * quoted field name when a view is absent. Each found view is then cast to its field's declared
 * type. unbind sets the same ten fields back to null.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class MyIncomeActivity$$ViewBinder<T extends MyIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field goes through the same two steps. The string argument only labels the field in any
   * error message. castView narrows the found View to the type the field declares, such as
   * RelativeLayout for titleBtn and Button for btn_connected.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.tv_collsulation, "field 'tv_collsulation'");
    target.tv_collsulation = finder.castView(view, R.id.tv_collsulation, "field 'tv_collsulation'");
    view = finder.findRequiredView(source, R.id.tv_dollar, "field 'tv_dollar'");
    target.tv_dollar = finder.castView(view, R.id.tv_dollar, "field 'tv_dollar'");
    view = finder.findRequiredView(source, R.id.tv_withdrawals, "field 'tv_withdrawals'");
    target.tv_withdrawals = finder.castView(view, R.id.tv_withdrawals, "field 'tv_withdrawals'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.img_personal, "field 'img_personal'");
    target.img_personal = finder.castView(view, R.id.img_personal, "field 'img_personal'");
    view = finder.findRequiredView(source, R.id.rl_income, "field 'rl_income'");
    target.rl_income = finder.castView(view, R.id.rl_income, "field 'rl_income'");
    view = finder.findRequiredView(source, R.id.rl_network_error, "field 'rl_network_error'");
    target.rl_network_error = finder.castView(view, R.id.rl_network_error, "field 'rl_network_error'");
    view = finder.findRequiredView(source, R.id.btn_connected, "field 'btn_connected'");
    target.btn_connected = finder.castView(view, R.id.btn_connected, "field 'btn_connected'");
  }

  /**
   * Clears exactly the fields that bind filled, in the same order, so any later use of them on
   * target sees null.
   */
  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.tv_collsulation = null;
    target.tv_dollar = null;
    target.tv_withdrawals = null;
    target.tv_message = null;
    target.img_personal = null;
    target.rl_income = null;
    target.rl_network_error = null;
    target.btn_connected = null;
  }
}
