/*
 * Builds the same two service calls as the login presenter, but handles only initDoctorInfo
 * results. For those it stores the BBS user ID on the application singleton and passes the bean to
 * SplashView. A doctorLogin request can still be issued from here, yet nothing handles its result,
 * and failures do nothing.
 */
package com.brilanix.mobile.drummond_doctor.core.login.presenter;

import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.DocotorInfoBean;
import com.brilanix.mobile.drummond_doctor.core.login.view.SplashView;

import java.util.Map;

import rx.Observable;

public class SplashPresenter extends BasePresenter {

    private SplashView splashView;

    public SplashPresenter(BaseView baseView, SplashView view) {
        this.baseView = baseView;
        splashView = view;

    }

    @Override
    protected Observable getObservable(Map<String, String> param, String requestID) {

        Observable observable = null;

        if ("doctorLogin".equals(requestID)) {
            observable = mService.login(param);
        } else if ("initDoctorInfo".equals(requestID)) {
            observable = mService.initDoctorInfo(param);
        }
        return observable;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {

    }

    /**
     * With requestID "doctorLogin" neither branch matches, so no user info is saved and SplashView
     * gets no call.
     */
    @Override
    protected void onAllSuccess(Object obj, String requestID) {


        if ("initDoctorInfo".equals(requestID)) {
            if (obj instanceof DocotorInfoBean) {
                DrummondApplication.getDrummondApplication().setBbs_userId(((DocotorInfoBean) obj).getBBS_USER_ID());

                splashView.actionGetBbsUserID((DocotorInfoBean) obj);
            }
        }


    }
}
