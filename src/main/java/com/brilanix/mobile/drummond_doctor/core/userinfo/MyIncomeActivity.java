/*
 * Shows the doctor's income screen and drives the withdrawal flow. It loads the balance and
 * withdrawal state, then switches between the income panel and consultation link and a
 * network-error panel. Each request goes through mPresenter.requestDate with an id string;
 * getRequestParams builds the map for that id, and replies return through the MyIncomeView
 * callback for that id. With no stored account, a withdrawal opens the bind-account screen; its
 * result is saved with editDoctorInfo, and that success sends doctorWithdraw. With an account, a
 * dialog either withdraws at once or rebinds. aliAccount is shared state, filled from the server
 * reply or the bind result and read when building editDoctorInfo parameters.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorMoneyInfoBean;
import com.brilanix.mobile.drummond_doctor.core.login.bean.LoginBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.MyIncomePresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.DialogSelectedAccount;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.MyIncomeView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class MyIncomeActivity extends BaseActivity<MyIncomePresenter> implements MyIncomeView, DialogSelectedAccount.IBindAccountListener {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.tv_collsulation)
    TextView tv_collsulation;
    @Bind(R.id.tv_dollar)
    TextView tv_dollar;
    @Bind(R.id.tv_withdrawals)
    TextView tv_withdrawals;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.img_personal)
    ImageView img_personal;
    @Bind(R.id.rl_income)
    RelativeLayout rl_income;
    @Bind(R.id.rl_network_error)
    RelativeLayout rl_network_error;
    @Bind(R.id.btn_connected)
    Button btn_connected;
    /**
     * Balance from the last getDoctorMoneyInfo reply; it is compared with zero to decide whether
     * the withdraw button shows.
     */
    private Double income;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    protected MyIncomePresenter getChildPresenter() {
        return new MyIncomePresenter(this, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("我的收入");
        titleBtn.setOnClickListener(this);
        tv_collsulation.setOnClickListener(this);
        tv_withdrawals.setOnClickListener(this);
        btn_connected.setOnClickListener(this);
    }

    /**
     * 绑定完提现账户回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the bind-account screen is handled, so cancelling leaves
        // aliAccount unchanged and sends nothing. The chosen account is stored before
        // getRequestParams runs, because editDoctorInfo puts aliAccount into ALIPAY_ACCOUNT.
        if (requestCode == REQUEST_BIND_PAY_ACCOUNT && resultCode == Activity.RESULT_OK) {
            aliAccount = data.getStringExtra("select_result").toString();
            mPresenter.requestDate(getRequestParams("editDoctorInfo"), BasePresenter.RequestMode.FRIST, "editDoctorInfo");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_withdrawals://去提现
                withDrawals();
                break;
            case R.id.tv_collsulation:
                jump(MyCollsulationActivity.class, false);
                break;
            // The retry button on the error panel repeats what initData does: it reloads the
            // avatar and requests getDoctorMoneyInfo again. A successful reply then hides the
            // error panel.
            case R.id.btn_connected:
                GlideUtil.loadCircleImage(MyIncomeActivity.this, "http://img.example:8001/" + getChildPresenter().getSpfManager().getTX(), img_personal);
                mPresenter.requestDate(getRequestParams("getDoctorMoneyInfo"), BasePresenter.RequestMode.FRIST, "getDoctorMoneyInfo");
                break;
            case R.id.titleBtn:
                finish();
                break;
        }
    }

    /**
     * Account to withdraw to; null or empty means none is bound, which sends withDrawals to the
     * bind screen.
     */
    private String aliAccount;
    /**
     * True when the server's DOCTOR_FREE flag is "1", in which case the consultation link is
     * hidden.
     */
    private boolean isFree;

    /**
     * 提现
     */
    public void withDrawals() {
        // TextUtils.isEmpty treats both null and "" as no account.
        if (TextUtils.isEmpty(aliAccount)) {
            jump(BindWithDrawAccountActivity.class, REQUEST_BIND_PAY_ACCOUNT);
        } else {
            // This activity registers itself as the dialog's listener, so the dialog answers
            // through selectedHadBindAccount or updatedOtherAccount.
            DialogSelectedAccount dialogSelectedAccount = DialogSelectedAccount.getInstance(this);
            dialogSelectedAccount.setAccount(aliAccount);
            dialogSelectedAccount.setiBindAccountListener(this);
            dialogSelectedAccount.show(getFragmentManager(), "DialogSelectedAccount");
        }
    }

    @Override
    public void initData() {
        super.initData();
        GlideUtil.loadCircleImage(MyIncomeActivity.this, "http://img.example:8001/" + getChildPresenter().getSpfManager().getTX(), img_personal);
        mPresenter.requestDate(getRequestParams("getDoctorMoneyInfo"), BasePresenter.RequestMode.FRIST, "getDoctorMoneyInfo");
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // A fresh map on each call, so keys from an earlier request id never carry over. An id
        // other than the three handled ones yields an empty map.
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("FKEY");
        // Loading the balance and withdrawing need only the doctor id and FKEY. editDoctorInfo
        // also resends the stored SC and JS values along with the new account.
        if ("getDoctorMoneyInfo".equals(requestID) || "doctorWithdraw".equals(requestID)) {
            params.put("DOCTOR_ID", mPresenter.getSpfManager().getDOCTOR_ID());
            params.put("FKEY", fkey);
        } else if ("editDoctorInfo".equals(requestID)) {
            params.put("DOCTOR_ID", mPresenter.getSpfManager().getDOCTOR_ID());
            params.put("FKEY", fkey);
            params.put("SC", mPresenter.getSpfManager().getSC());
            params.put("JS", mPresenter.getSpfManager().getJS());
            params.put("ALIPAY_ACCOUNT", aliAccount);
        }
        return params;
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        // Only a failed income load swaps in the error panel with its retry button. Failures of
        // editDoctorInfo or doctorWithdraw get only what the base class shows.
        if (requestID.equals("getDoctorMoneyInfo")) {
            rl_income.setVisibility(View.GONE);
            tv_collsulation.setVisibility(View.GONE);
            rl_network_error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code used by both routes into the bind-account screen and matched in
     * onActivityResult.
     */
    public final static int REQUEST_BIND_PAY_ACCOUNT = 1000;

    @Override
    public void actionGetDoctorMoneyInfo(DoctorMoneyInfoBean bean) {
        rl_income.setVisibility(View.VISIBLE);
        tv_collsulation.setVisibility(View.VISIBLE);
        rl_network_error.setVisibility(View.GONE);
        income = bean.getDOCTOR_MONEY();
        isFree = (bean.getDOCTOR_FREE()).equals("1");
        aliAccount = (String) bean.getDOCTOR_ALIPAY_ACCOUNT();
        String status = bean.getWITHDRAW_STATUS();
        tv_dollar.setText("我的收入：￥" + income);
        // For example, a balance of 0.0 hides the withdraw button, while 12.5 shows it and
        // tv_dollar reads 我的收入：￥12.5.
        if (income > 0) tv_withdrawals.setVisibility(View.VISIBLE);//去提现Button是否可以显示
        else tv_withdrawals.setVisibility(View.GONE);
        if (isFree) tv_collsulation.setVisibility(View.GONE);//我的医术是否可以显示
        else tv_collsulation.setVisibility(View.VISIBLE);

        // Status sets the button background and the message. "0" hides the message; "1" and "2"
        // show success or failure text in their own colours; "3" uses the unable background and
        // disables the button. Any other value changes neither.
        if (status.equals("0")) {//未提现：初始状态
            tv_withdrawals.setBackgroundResource(R.drawable.shape_income_bg);
            tv_message.setVisibility(View.GONE);
        } else if (status.equals("1")) {//已提现
            tv_withdrawals.setBackgroundResource(R.drawable.shape_income_bg);
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText("已成功提现到您的账号");
            tv_message.setTextColor(Color.parseColor("#fdb323"));
        } else if (status.equals("2")) {//提现失败
            tv_withdrawals.setBackgroundResource(R.drawable.shape_income_bg);
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText("提现失败，请重新提现");
            tv_message.setTextColor(Color.parseColor("#fb3500"));
        } else if (status.equals("3")) {//提现中
            tv_withdrawals.setBackgroundResource(R.drawable.shape_income_unable_bg);
            tv_withdrawals.setEnabled(false);
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText("正在提现，请耐心等待");
            tv_message.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void actionWithdraw(BaseBean bean) {
        // Once the server accepts the withdrawal, a long toast says the payout takes three to five
        // working days, and the screen closes.
        ToastUtils.showLong("交易已发送给服务器，大概3-5个工作日後即可返现给指定账号");
        finish();
    }

    @Override
    public void actionEditDoctorInfo(LoginBean bean) {
        // Second step of the bind-then-withdraw chain: once the new account is saved, the
        // withdrawal request is sent.
        mPresenter.requestDate(getRequestParams("doctorWithdraw"), BasePresenter.RequestMode.FRIST, "doctorWithdraw");
    }

    @Override
    public void selectedHadBindAccount() {
        // The user kept the stored account, so the withdrawal is sent at once without saving
        // anything first.
        mPresenter.requestDate(getRequestParams("doctorWithdraw"), BasePresenter.RequestMode.FRIST, "doctorWithdraw");

    }

    @Override
    public void updatedOtherAccount() {
        // Choosing another account reuses the bind screen. Its result flows through
        // onActivityResult into editDoctorInfo and then doctorWithdraw.
        jump(BindWithDrawAccountActivity.class, REQUEST_BIND_PAY_ACCOUNT);
    }
}
