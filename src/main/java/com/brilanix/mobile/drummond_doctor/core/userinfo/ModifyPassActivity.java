/*
 * Runs the change-password screen: it requests a verification code, checks the typed old password
 * against the stored one, validates the new password and code, and asks ModifyInfoPresenter to
 * change the password for the stored phone number. Clicks reach onClick, and presenter results
 * return through the ModifyInfoView callbacks. verifyPhoneNumber(true) starts the same one-second
 * countdown on the get-code text that the forgot-password screen uses. On success an
 * application-wide flag is set before the screen jumps to LoginActivity.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.login.LoginActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.ModifyInfoPresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.ModifyInfoView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码
 */
public class ModifyPassActivity extends BaseActivity implements ModifyInfoView {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.editOldPass)
    EditText editOldPass;//旧密码
    @Bind(R.id.editVerificationCode)
    EditText editVerificationCode;//验证码
    @Bind(R.id.tvGetVerifyCode)
    TextView tvGetVerifyCode;//获取验证码
    @Bind(R.id.editSetNewPass)
    EditText editSetNewPass;//设置新密码
    @Bind(R.id.editConfirmNewPass)
    EditText editConfirmNewPass;//确认密码
    @Bind(R.id.btnModifyPass)
    TextView btnModifyPass;//修改密码
    /**
     * Shared with the UI runnable, which cancels this task when countDown reaches 0; onDestroy
     * also cancels it.
     */
    TimerTask validateTask = null;
    int countDown = 59;
    Timer validateTimer = new Timer();


    @Override
    public int getLayoutId() {
        return R.layout.layout_modifypass;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    protected ModifyInfoPresenter getChildPresenter() {
        return new ModifyInfoPresenter(this, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText(R.string.modify_password);
        titleBtn.setOnClickListener(this);
        tvGetVerifyCode.setOnClickListener(this);
        btnModifyPass.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Unlike the forgot-password screen, super.onClick runs first and for every click, and no
        // branch returns early.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            case R.id.tvGetVerifyCode:
                // No phone number is taken from the screen: an empty string goes with type 2, and
                // the countdown starts only if verifyPhoneNumber(true) comes back.
                getChildPresenter().getSecurityCode("", 2);
                break;
            case R.id.btnModifyPass:
                String oldPassWord = editOldPass.getText().toString().trim();
                String verifyCode = editVerificationCode.getText().toString().trim();
                String newPassWord = editSetNewPass.getText().toString().trim();
                String cofirmPassWord = editConfirmNewPass.getText().toString().trim();
                // The typed old password goes through Globals.getSHA256 and is compared with the
                // stored password, so the stored value must be in the form getSHA256 produces. An
                // empty old password is passed through too, not rejected up front.
                if (!Globals.getSHA256(oldPassWord).equals(getChildPresenter().getSpfManager().getPassWord())) {
                    ToastUtils.showLong(R.string.old_pass_error);
                } else {
                    // Checks run in the order old password, both new fields present, new fields
                    // equal, code present. For example, a correct old password with new "abc1" and
                    // confirm "abc2" shows passnoagree and sends nothing.
                    if (TextUtils.isEmpty(newPassWord) || TextUtils.isEmpty(cofirmPassWord)) {
                        ToastUtils.showLong(R.string.old_pass_noNull);
                    } else {
                        if (!newPassWord.equals(cofirmPassWord)) {
                            ToastUtils.showLong(R.string.passnoagree);
                        } else {
                            if (TextUtils.isEmpty(verifyCode)) {
                                ToastUtils.showLong(R.string.verification_code_nonull);
                            } else {
                                // The phone number comes from stored preferences because this
                                // screen has no phone field.
                                String phoneNum = getChildPresenter().getSpfManager().getPhoneNumber();
                                getChildPresenter().modifyPassWord(phoneNum, verifyCode, newPassWord);
                            }
                        }
                    }
                }
                break;
        }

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
     * Works like the forgot-password countdown: it ticks every 1000 ms from now and shows 59 down
     * to 1 with the text disabled. On the tick that finds 0, it re-enables the text, restores the
     * label and cancels the task.
     */
    private void setValidateCodeTime() {
        validateTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countDown <= 0) {
                            tvGetVerifyCode.setEnabled(true);
                            tvGetVerifyCode.setText("获取验证码");
                            validateTask.cancel();
                        } else {
                            tvGetVerifyCode.setEnabled(false);
                            tvGetVerifyCode.setText(countDown + "\tS");
                        }
                        countDown--;
                    }
                });
            }
        };
        countDown = 59;
        validateTimer.schedule(validateTask, 0, 1000);
    }

    @Override
    public void actionSecurityCode() {

    }

    @Override
    public void verifyPhoneNumber(boolean verity) {
        // A false result does nothing here, while the forgot-password screen shows a toast.
        if (verity) {
            setValidateCodeTime();
        }
    }

    @Override
    public void modifyPhoneNum(boolean modify) {

    }

    @Override
    public void modifyPassWord(boolean modify) {
        if (modify) {
            // The application-wide flag is set before the jump so it is already true when
            // LoginActivity is requested.
            DrummondApplication.getDrummondApplication().setUpdatePwd(true);
            ToastUtils.showLong(R.string.modify_success);
            jump(LoginActivity.class, true);
        } else {
            ToastUtils.showLong("修改失败!!!");
        }
    }
}
