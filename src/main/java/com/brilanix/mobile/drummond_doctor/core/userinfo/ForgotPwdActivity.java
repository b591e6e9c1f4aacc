/*
 * Runs the forgot-password screen: it prefills the saved phone number, requests a verification
 * code, checks the entered phone, code and new password, and asks ModifyInfoPresenter to reset the
 * password. Clicks on the bound views arrive at onClick, which sends requests through a presenter,
 * and results come back through the ModifyInfoView callbacks. verifyPhoneNumber(true) starts a
 * one-second Timer countdown that disables the get-code text. countDown and validateTask are
 * shared between that Timer's task and the UI thread, and onDestroy cancels both the task and the
 * timer.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.login.LoginActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.ModifyInfoPresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.ModifyInfoView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.drummond_doctor.utils.CustomScrollView;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgotPwdActivity extends BaseActivity implements ModifyInfoView {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.forgetPassScrollview)
    CustomScrollView scrollview;
    @Bind(R.id.editTxPhoneNumber)
    EditText editPhoneNumber;//手机号
    @Bind(R.id.rlDeleteBtn)
    RelativeLayout rlDeleteBtn;//删除键
    @Bind(R.id.editVerificationCode)
    EditText editVerificationCode;//验证码
    @Bind(R.id.textGetVerificationCode)
    TextView textGetVerificationCode;//获取验证码
    @Bind(R.id.editSetNewPass)
    EditText editSetNewPass;//新密码
    @Bind(R.id.editConfirmNewPass)
    EditText editConfirmNewPass;//确认密码
    @Bind(R.id.btnSubmit)
    TextView btnSubmit;//提交按钮
    /**
     * The task reads this field to cancel itself, and onDestroy cancels it through this field as
     * well.
     */
    TimerTask validateTask = null;
    int countDown = 59;
    /**
     * Created with the activity and reused for each countdown; once onDestroy cancels it, it
     * accepts no new tasks.
     */
    Timer validateTimer = new Timer();

    @Override
    public int getLayoutId() {
        return R.layout.layout_forget_pass;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initView() {
        super.initView();
        titleTxt.setText(R.string.forget_pass);

    }

    @Override
    public void initListener() {
        super.initListener();
        titleBtn.setOnClickListener(this);
        textGetVerificationCode.setOnClickListener(this);
        rlDeleteBtn.setOnClickListener(this);
        // editVerificationCode has no case in onClick, so its clicks only reach super.onClick.
        editVerificationCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
    super.initData();
        // getChildPresenter builds a new presenter on each call, here only to read the stored
        // phone number.
        String phoneNumber = getChildPresenter().getSpfManager().getPhoneNumber();
        editPhoneNumber.setText(phoneNumber);
    }

    @Override
    protected ModifyInfoPresenter getChildPresenter() {
        return new ModifyInfoPresenter(this, this);
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        return super.getRequestParams(requestID);
    }

    @Override
    public void onClick(View view) {
        // The phone number is read before the switch because both the get-code and submit branches
        // use it. Each validation failure in the submit branch returns early and so skips the
        // super.onClick call at the end; the other branches and a successful submit reach it.
        String phoneNumber = editPhoneNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            case R.id.textGetVerificationCode:
                // The number is sent without a local format check; the countdown starts only if
                // verifyPhoneNumber(true) is called back.
                getChildPresenter().getSecurityCode(phoneNumber, 3);
                break;
            case R.id.btnSubmit:
                String verifyCode = editVerificationCode.getText().toString().trim();
                String newPass = editSetNewPass.getText().toString().trim();
                String confirmPass = editConfirmNewPass.getText().toString().trim();
                // Checks run in the order phone format, both passwords present, passwords equal,
                // code present. For example, new "abc1" with confirm "abc2" and an empty code
                // shows passnoagree, not the empty-code message.
                boolean isCorrect = CheckUtils.isMobileNO(phoneNumber);
                if (!isCorrect) {
                    // Passing false reuses the callback to show the invalid-number toast.
                    verifyPhoneNumber(false);
                    return;
                } else {
                    if (!TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(confirmPass)) {

                        if (!newPass.equals(confirmPass)) {
                            ToastUtils.showLong(R.string.passnoagree);
                            return;
                        }
                        if (TextUtils.isEmpty(verifyCode)) {
                            ToastUtils.showLong(R.string.verification_code_nonull);
                            return;
                        }
                        getChildPresenter().modifyPassWord(phoneNumber, verifyCode, newPass);

                    } else {
                        ToastUtils.showLong(R.string.old_pass_noNull);
                        return;
                    }
                }
                break;
            case R.id.rlDeleteBtn:
                editSetNewPass.setText("");
                editConfirmNewPass.setText("");
                editVerificationCode.setText("");
                editPhoneNumber.setText("");
                // Focus is cleared and then requested again so the cursor returns to the emptied
                // phone field.
                editPhoneNumber.setFocusable(true);
                editPhoneNumber.setFocusableInTouchMode(true);
                editPhoneNumber.clearFocus();
                editPhoneNumber.requestFocus();
                break;
        }
        super.onClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (validateTask != null) {
            validateTask.cancel();
        }
        if (validateTimer != null) {
            validateTimer.cancel();
        }

    }

    /**
     * Runs the task every 1000 ms starting at once, and each tick posts to the UI thread because
     * the Timer thread must not touch views. Trace: tick 1 shows 59 and disables the text, tick 59
     * shows 1, and tick 60 sees 0, re-enables the text, restores the label and cancels the task,
     * leaving countDown at -1.
     */
    private void setValidateCodeTime() {
        validateTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countDown <= 0) {
                            textGetVerificationCode.setEnabled(true);
                            textGetVerificationCode.setText("获取验证码");
                            validateTask.cancel();
                        } else {
                            textGetVerificationCode.setEnabled(false);
                            textGetVerificationCode.setText(countDown + "\tS");
                        }
                        countDown--;
                    }
                });
            }
        };
        // Reset before scheduling so each countdown starts from 59, even after a finished run left
        // it at -1.
        countDown = 59;
        validateTimer.schedule(validateTask, 0, 1000);
    }

    @Override
    public void actionSecurityCode() {

    }

    @Override
    public void verifyPhoneNumber(boolean verity) {
        if (verity) {
            setValidateCodeTime();
        } else {
            ToastUtils.showLong("手机号码不合法!!!");
        }
    }

    @Override
    public void modifyPhoneNum(boolean modify) {

    }

    @Override
    public void modifyPassWord(boolean modify) {
        if (modify) {
            ToastUtils.showLong(R.string.modify_success);
            jump(LoginActivity.class,true);
        } else {
            ToastUtils.showLong("修改失败!!!");
        }
    }
}
