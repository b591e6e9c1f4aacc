/*
 * Lets the user replace the account's stored phone number after confirming it with an SMS code.
 * initView shows the current number, read from the presenter's stored preferences. onClick sends
 * the trimmed new number to the presenter to request a code, or sends the number and the code to
 * change it. The presenter answers through the ModifyInfoView callbacks: a successful number check
 * starts a one-second countdown on the code button through the shared Timer. A successful change
 * writes the new number back to preferences and closes the screen, and onDestroy cancels both the
 * task and the timer.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.ModifyInfoPresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.ModifyInfoView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改手机号码
 */
public class ModifyPhoneNumActivity extends BaseActivity implements ModifyInfoView{

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.textBindingPhone)
    TextView textBindingPhone;
    @Bind(R.id.editModifyPhone)
    EditText editModifyPhone;
    @Bind(R.id.editVerifyCode)
    EditText editVerifyCode;
    @Bind(R.id.tvGetVerifyCode)
    TextView tvGetVerifyCode;
    @Bind(R.id.btnModify)
    TextView btnModify;

    /**
     * validateTask and countDown are shared between setValidateCodeTime and its timer callbacks;
     * countDown is the value shown on the code button before the next tick.
     */
    TimerTask validateTask = null;
    int countDown = 59;
    Timer validateTimer = new Timer(); //定时器

    @Override
    public int getLayoutId() {
        return R.layout.layout_modify_phone;
    }

    @Override
    public int getLayoutStyle() {
        return BaseActivity.STYLE_CONTETN_NORAML;
    }

    @Override
    protected ModifyInfoPresenter getChildPresenter() {
        return new ModifyInfoPresenter(this, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText(R.string.modify_phone);

        titleBtn.setOnClickListener(this);
        tvGetVerifyCode.setOnClickListener(this);
        btnModify.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        // The label is the binding_phone string followed directly by the stored number, with
        // nothing between them.
        textBindingPhone.setText(getResources().getString(R.string.binding_phone) + getChildPresenter().getSpfManager().getPhoneNumber());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The number is read once before the switch so the code request and the change both use
        // the same text, with leading and trailing spaces removed.
        String newPhoneNum = editModifyPhone.getText().toString().trim();

        switch (v.getId()) {
            case R.id.titleBtn:

                finish();
                break;

            case R.id.tvGetVerifyCode:

                getChildPresenter().getSecurityCode(newPhoneNum, 1);
                break;

            case R.id.btnModify:

                String verifyCode = editVerifyCode.getText().toString().trim();
                getChildPresenter().modifyPhoneNum(newPhoneNum, verifyCode);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling both stops the task from posting UI updates after the activity is gone, and
        // Timer.cancel also ends the timer's background thread.
        if (validateTask != null) {
            validateTask.cancel();
        }
        if (validateTimer != null) {
            validateTimer.cancel();
        }
    }

    private void setValidateCodeTime() {
        validateTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread, so every tick moves to the UI
                // thread before touching the button.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trace: countDown starts at 59, so the first tick shows "59\tS" with the
                        // button disabled. After 59 ticks it reaches 0, and the 60th tick, about
                        // 59 seconds later, re-enables the button, restores its text and cancels
                        // the task.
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
        // Resetting to 59 means every successful check counts down from the start; a delay of 0
        // runs the first tick at once, and the period is 1000 ms.
        countDown = 59;
        validateTimer.schedule(validateTask, 0, 1000);
    }

    @Override
    public void actionSecurityCode() {

    }

    @Override
    public void verifyPhoneNumber(boolean isSuccess) {

        // Only a successful number check starts the countdown, so after a rejected number the
        // button stays usable.
        if (isSuccess) {
            setValidateCodeTime();
        } else {
            ToastUtils.showLong("手机号码不合法!!!");
        }
    }

    @Override
    public void modifyPhoneNum(boolean isSuccess) {

        if (isSuccess) {
            ToastUtils.showLong(R.string.modify_success);

            // The field's current text becomes the stored number, which initView will show the
            // next time this screen opens.
            String newPhoneNum = editModifyPhone.getText().toString().trim();
            getChildPresenter().getSpfManager().setPhoneNumber(newPhoneNum);

            finish();
        } else {
            ToastUtils.showLong("修改失败!!!");
        }
    }

    @Override
    public void modifyPassWord(boolean isSuccess) {

    }
}
