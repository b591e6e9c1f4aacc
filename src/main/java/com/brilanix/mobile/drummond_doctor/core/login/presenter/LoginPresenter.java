/*
 * Maps two request IDs to service calls and routes their successful results. A doctorLogin result
 * is saved through spfManager and then passed to LoginView. An initDoctorInfo result first records
 * the BBS user ID on the application singleton, then goes to the view. Failures produce no
 * callback.
 */
package com.brilanix.mobile.drummond_doctor.core.login.presenter;

import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.DocotorInfoBean;
import com.brilanix.mobile.drummond_doctor.core.login.bean.LoginBean;
import com.brilanix.mobile.drummond_doctor.core.login.view.LoginView;

import java.util.Map;

import rx.Observable;

public class LoginPresenter extends BasePresenter {
    private LoginView loginView;

    public LoginPresenter(BaseView baseView, LoginView view) {
        this.baseView = baseView;
        loginView = view;

    }

    /**
     * The IDs are compared exactly, so any other ID, including a different casing, yields null.
     */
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

    /**
     * Left empty, so neither request tells the view when it fails.
     */
    @Override
    protected void onFail(String requestID, RequestMode model) {

    }

    /**
     * A result whose type does not match its request ID, for example a DocotorInfoBean arriving
     * under doctorLogin, is dropped without any callback.
     */
    @Override
    protected void onAllSuccess(Object obj, String requestID) {

        if ("doctorLogin".equals(requestID)) {
            if (obj instanceof LoginBean) {

                // User info must be saved before actionLogin, because its chat login reads HX_ID
                // back from spfManager, not from the bean.
                spfManager.saveUserInfo(((LoginBean) obj).getSC(),
                        ((LoginBean) obj).getHOSPITAL_NAME(),
                        ((LoginBean) obj).getDOCTOR_ID(), ((LoginBean) obj).getHX_ID(),
                        ((LoginBean) obj).getHOSPITAL_ID(), ((LoginBean) obj).getTX(),
                        ((LoginBean) obj).getZC(), ((LoginBean) obj).getJS(),
                        ((LoginBean) obj).getXM());


                loginView.actionLogin((LoginBean) obj);
            }
        } else if ("initDoctorInfo".equals(requestID)) {
            if (obj instanceof DocotorInfoBean) {
                // Set before the callback, so the value is already on the application object when
                // actionGetBbsUserID runs.
                DrummondApplication.getDrummondApplication().setBbs_userId(((DocotorInfoBean) obj).getBBS_USER_ID());

                loginView.actionGetBbsUserID((DocotorInfoBean) obj);
            }
        }


    }
}
