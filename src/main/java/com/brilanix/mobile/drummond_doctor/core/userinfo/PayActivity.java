/*
 * Screen with WeChat and Alipay rows for an amount passed in as PAY_NUM; it returns a result to
 * the calling activity. Clicks on the two rows update payFlag and swap the selected and unselected
 * icons. The confirm button calls paySure, which puts select_result into a result Intent with
 * RESULT_OK and finishes.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity {

    /**
     * Values for payFlag and the select_result extra: 1 goes with the WeChat row and 2 with the
     * Alipay row.
     */
    public static final int WECHAT_FALG = 1;
    public static final int ALIPAY_FALG = 2;

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.tv_pay_account)
    TextView tv_pay_account;
    @Bind(R.id.tv_pay_account2)
    TextView tv_pay_account2;
    @Bind(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @Bind(R.id.rl_alipay)
    RelativeLayout rl_alipay;
    @Bind(R.id.img_wechat_icon)
    ImageView img_wechat_icon;
    @Bind(R.id.img_alipay_icon)
    ImageView img_alipay_icon;

    @Bind(R.id.tv_sure_pay)
    TextView tv_sure_pay;

    /**
     * Starts at 1, the WECHAT_FALG value, before any row is clicked.
     */
    private int payFlag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("支付");
        titleBtn.setOnClickListener(this);
        rl_alipay.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        tv_sure_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_wechat:
                payFlag = WECHAT_FALG;
                // Each choice sets its own icon to selected and the other to unselected, so only
                // one row shows as chosen.
                img_wechat_icon.setImageResource(R.mipmap.icon_pay_selected);
                img_alipay_icon.setImageResource(R.mipmap.icon_pay_unselected);
                break;
            case R.id.rl_alipay:
                payFlag = ALIPAY_FALG;
                img_alipay_icon.setImageResource(R.mipmap.icon_pay_selected);
                img_wechat_icon.setImageResource(R.mipmap.icon_pay_unselected);
                break;
            case R.id.tv_sure_pay://确认支付
                paySure();
                break;
            case R.id.titleBtn:
                finish();
                break;
        }
    }

    public void paySure() {
        payFlag = ALIPAY_FALG;
        Intent data = new Intent();
        data.putExtra("select_result",payFlag);
        // The caller gets RESULT_OK and this Intent in onActivityResult and reads select_result as
        // an int.
        setResult(Activity.RESULT_OK,data);
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        // PAY_NUM is read as a string and shown unchanged with a 元 suffix in both labels, so "50"
        // becomes "50元". The caller must supply it.
        String price = getIntent().getStringExtra("PAY_NUM");
        tv_pay_account.setText(price + "元");
        tv_pay_account2.setText(price + "元");
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        params = new HashMap<>();
        CheckUtils.getFKEY("FKEY");

        return params;
    }

}
