/*
 * Lets a doctor sign in with a phone number and password, then loads the doctor's profile before
 * it opens the home screen. A tap on the login button runs doctorLogin, which checks the input and
 * sends a "doctorLogin" request through mPresenter. getRequestParams builds each request from the
 * fields phoneNumber, password and doctorID, so those must be set before it is called. On success
 * actionLogin saves the credentials, calls HxRequest.excuteHxLogin, keeps the returned doctor ID
 * and sends "initDoctorInfo"; actionGetBbsUserID then opens HomeActivity. The back key needs two
 * presses within two seconds to exit.
 */
package com.brilanix.mobile.drummond_doctor.core.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.DocotorInfoBean;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;
import com.brilanix.mobile.drummond_doctor.core.hxchat.HxRequest;
import com.brilanix.mobile.drummond_doctor.core.login.bean.LoginBean;
import com.brilanix.mobile.drummond_doctor.core.login.presenter.LoginPresenter;
import com.brilanix.mobile.drummond_doctor.core.login.view.LoginView;
import com.brilanix.mobile.drummond_doctor.core.userinfo.ForgotPwdActivity;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements LoginView {
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.txtPhoneNumber)
    TextView txtPhoneNumber;
    @Bind(R.id.editLoginPhoneNumber)
    EditText teditLoginPhoneNumber;
    @Bind(R.id.rlDeleteBtn)
    RelativeLayout rlDeleteBtn;
    @Bind(R.id.editUserPass)
    EditText editUserPass;
    @Bind(R.id.btnLogin)
    TextView btnLogin;
    @Bind(R.id.txtForgetPass)
    TextView txtForgetPass;


    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always just shows the toast.
     */
    private long exitTime = 0;

    /**
     * Filled from the login reply in actionLogin, and read by getRequestParams for
     * "initDoctorInfo".
     */
    private String doctorID;
    private String phoneNumber;
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText(R.string.login);
        titleBtn.setVisibility(View.GONE);
        rlDeleteBtn.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        txtForgetPass.setOnClickListener(this);
    }


    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // Replaces the params map on each call; a requestID other than the two handled gives back
        // an empty map.
        params = new HashMap<>();
        // FKEY is read once and added to both kinds of request.
        String fkey = Globals.getFKEY("FKEY");
        if ("doctorLogin".equals(requestID)) {
            params.put("SJHM", phoneNumber);
            params.put("PWD", password);
            params.put("FKEY", fkey);
        } else if ("initDoctorInfo".equals(requestID)) {
            params.put("DOCTOR_ID", doctorID);
            params.put("FKEY", fkey);
        }
        return params;
    }

    @Override
    protected LoginPresenter getChildPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rlDeleteBtn:
                teditLoginPhoneNumber.setText("");
                editUserPass.setText("");

                // Focus is cleared and then requested again, so the phone field takes focus anew
                // after both fields are emptied.
                teditLoginPhoneNumber.setFocusable(true);
                teditLoginPhoneNumber.setFocusableInTouchMode(true);
                teditLoginPhoneNumber.clearFocus();
                teditLoginPhoneNumber.requestFocus();
                break;
            case R.id.btnLogin:
                doctorLogin();
                break;
            case R.id.txtForgetPass:
                jump(ForgotPwdActivity.class, false);
                break;
        }
    }

    /* 登录 */
    public void doctorLogin() {
        // Both values are trimmed and kept in fields, because getRequestParams and actionLogin
        // read them later.
        phoneNumber = teditLoginPhoneNumber.getText().toString().trim();
        password = editUserPass.getText().toString().trim();
        boolean isCorrect = CheckUtils.isMobileNO(phoneNumber);
        if (!isCorrect) {
            ToastUtils.showLong("手机号码不合法!");
        } else if (password == null || "".equals(password)) {
            ToastUtils.showLong(getResources().getString(R.string.pass_nonull));
        } else {
            mPresenter.requestDate(getRequestParams("doctorLogin"), BasePresenter.RequestMode.FRIST, "doctorLogin");
        }
    }


    // 点击两次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a first press at time t shows the toast and sets exitTime to t; a press
            // at t+1500 ms finishes and exits the app, while a press at t+2500 only shows the
            // toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();

            } else {
                finish();
                DrummondApplication.getApplication().exit();
            }
        } else {
            // The back key never reaches super.onKeyDown, so the default back handling is skipped
            // and the method returns false.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /* 登录回调 */
    @Override
    public void actionLogin(LoginBean loginBean) {
        // Saves the trimmed credentials that doctorLogin stored before it sent the request.
        getChildPresenter().getSpfManager().setPhoneNumber(phoneNumber);
        getChildPresenter().getSpfManager().setPassWord(password);
        HxRequest.excuteHxLogin(getChildPresenter().getSpfManager().getHX_ID(), password, this);
        // doctorID must be set before the next line, because getRequestParams("initDoctorInfo")
        // reads it.
        doctorID = loginBean.getDOCTOR_ID();
        mPresenter.requestDate(getRequestParams("initDoctorInfo"), BasePresenter.RequestMode.FRIST, "initDoctorInfo");
    }

    /* 登录成功获取医生信息回调 */
    @Override
    public void actionGetBbsUserID(DocotorInfoBean docotorInfoBean) {
        jump(HomeActivity.class,true);
    }

}
