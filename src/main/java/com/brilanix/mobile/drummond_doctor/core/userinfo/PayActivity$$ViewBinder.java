/*
 * Binds the nine view fields of PayActivity to its layout: the title bar, two amount labels, the
 * two payment rows, their selection icons and the confirm button. bind looks up each id in source
 * and casts the view. A missing id or a view of the wrong class makes it fail with the quoted
 * field name in the message. unbind sets the same nine fields back to null.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
    target.titleBtn = finder.<RelativeLayout>castView(view, R.id.titleBtn, "field 'titleBtn'");
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.<TextView>castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.tv_pay_account, "field 'tv_pay_account'");
    target.tv_pay_account = finder.<TextView>castView(view, R.id.tv_pay_account, "field 'tv_pay_account'");
    view = finder.findRequiredView(source, R.id.tv_pay_account2, "field 'tv_pay_account2'");
    target.tv_pay_account2 = finder.<TextView>castView(view, R.id.tv_pay_account2, "field 'tv_pay_account2'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat'");
    target.rl_wechat = finder.<RelativeLayout>castView(view, R.id.rl_wechat, "field 'rl_wechat'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rl_alipay'");
    target.rl_alipay = finder.<RelativeLayout>castView(view, R.id.rl_alipay, "field 'rl_alipay'");
    view = finder.findRequiredView(source, R.id.img_wechat_icon, "field 'img_wechat_icon'");
    target.img_wechat_icon = finder.<ImageView>castView(view, R.id.img_wechat_icon, "field 'img_wechat_icon'");
    view = finder.findRequiredView(source, R.id.img_alipay_icon, "field 'img_alipay_icon'");
    target.img_alipay_icon = finder.<ImageView>castView(view, R.id.img_alipay_icon, "field 'img_alipay_icon'");
    view = finder.findRequiredView(source, R.id.tv_sure_pay, "field 'tv_sure_pay'");
    target.tv_sure_pay = finder.<TextView>castView(view, R.id.tv_sure_pay, "field 'tv_sure_pay'");
  }

  @Override public void unbind(T target) {
    target.titleBtn = null;
    target.titleTxt = null;
    target.tv_pay_account = null;
    target.tv_pay_account2 = null;
    target.rl_wechat = null;
    target.rl_alipay = null;
    target.img_wechat_icon = null;
    target.img_alipay_icon = null;
    target.tv_sure_pay = null;
  }
}
