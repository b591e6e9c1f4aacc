/*
 * Decides which screen comes first at launch. initData asks the presenter whether this is a first
 * launch and, if so, opens GuideActivity. Otherwise, when a login is stored, it reads the saved
 * doctor ID and requests "initDoctorInfo", and the actionGetBbsUserID callback then opens
 * HomeActivity; with no stored login it opens LoginActivity. getRequestParams builds that single
 * request from the doctorID field and the FKEY value.
 */
package com.brilanix.mobile.drummond_doctor.core.login;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.DocotorInfoBean;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;
import com.brilanix.mobile.drummond_doctor.core.login.presenter.SplashPresenter;
import com.brilanix.mobile.drummond_doctor.core.login.view.SplashView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

/**
 * 欢迎界面, 引导界面, 登陆判断
 */
public class SplashActivity extends BaseActivity implements SplashView {
    /**
     * Set in initData from the stored preferences before getRequestParams reads it.
     */
    private String doctorID;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new SplashPresenter(this, this);
    }


    @Override
    public void initData() {
        super.initData();
        boolean isFirstLogin = getChildPresenter().isFirstLogin();
        if (isFirstLogin) {
            jump(GuideActivity.class, false);
        } else {
            boolean isLogin = getChildPresenter().isLogin();
            if (isLogin) {
                // The ID must be read before the request line below, because getRequestParams puts
                // doctorID into the form.
                doctorID = getChildPresenter().getSpfManager().getDOCTOR_ID();
                getChildPresenter().requestDate(getRequestParams("initDoctorInfo"), BasePresenter.RequestMode.FRIST, "initDoctorInfo");
            } else {
                jump(LoginActivity.class, true);
            }
        }
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // Only "initDoctorInfo" fills the map; any other id gives back an empty map.
        params = new HashMap<>();
        String fkey = Globals.getFKEY("FKEY");
        if ("initDoctorInfo".equals(requestID)) {
            params.put("DOCTOR_ID", doctorID);
            params.put("FKEY", fkey);
        }
        return params;
    }

    /* 登录成功获取医生信息回调 */
    @Override
    public void actionGetBbsUserID(DocotorInfoBean docotorInfoBean) {
        jump(HomeActivity.class, true);
    }
}
