/*
 * Serves the personal page. It fetches the latest system notice message count, the doctor's
 * certification status and the doctor's profile, and hands each to UserInfoView. A request ID
 * string links the two hooks: getObservable chooses the service call for it and onAllSuccess
 * chooses the view callback. Failures are not handled.
 */
package com.brilanix.mobile.drummond_doctor.core.home.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorCertificationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctotEntiry;
import com.brilanix.mobile.drummond_doctor.core.bean.SystemMessageBean;
import com.brilanix.mobile.drummond_doctor.core.home.view.UserInfoView;

import java.util.Map;

import rx.Observable;

/**
 * 我的页面的presenter
 */

public class UserInfoPresenter extends BasePresenter {
    private UserInfoView userInfoView;
    public UserInfoPresenter(){}
    /**
     * Keeps both views for the callbacks; the no-argument constructor leaves them unset.
     */
    public UserInfoPresenter(BaseView baseView,UserInfoView userInfoView){
        this.baseView=baseView;
        this.userInfoView=userInfoView;
    }

    @Override
    protected void onAllSuccess(Object jsonObject, String requestID) {
        // Each branch forwards the result only when it is an instance of the bean expected for
        // that ID; other objects are dropped.
        if("getLastDoctorNoticeMessageCount".equals(requestID)){
            if(jsonObject instanceof SystemMessageBean){
                userInfoView.actionGetSystemMessage((SystemMessageBean)jsonObject);
            }
        }else if("getDoctorCertification".equals(requestID)){
            if(jsonObject instanceof DoctorCertificationBean){
                userInfoView.actionGetDoctorCertification((DoctorCertificationBean)jsonObject);
            }
        }
        else if("getDoctorInfo".equals(requestID)){
            if(jsonObject instanceof DoctotEntiry){
                userInfoView.actionGetDoctorInfo((DoctotEntiry)jsonObject);
            }
        }
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {

    }

    @Override
    protected Observable getObservable(Map<String, String> parame, String requestID) {
        if("getLastDoctorNoticeMessageCount".equals(requestID)){
            return mService.getLastDoctorNoticeMessageCount(parame);
        }else if("getDoctorCertification".equals(requestID)){
            return mService.getDoctorCertification(parame);
        }else if("getDoctorInfo".equals(requestID)){
            // The getDoctorInfo ID is served by the service method getDoctorInfoMessage, so the ID
            // and the method name differ.
            return mService.getDoctorInfoMessage(parame);
        }
        // IDs not listed above get null.
        return null;
    }
}
