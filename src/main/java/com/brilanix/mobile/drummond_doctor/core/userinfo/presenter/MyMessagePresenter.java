/*
 * Loads the doctor's notice messages for the message screen. getObservable maps
 * "getDoctorNoticeMessage" to mService.getDoctorNoticeMessage with the given parameters.
 * onAllSuccess passes a MyMessagesBean result for that ID to myMessageView, and onFail reports any
 * failure through baseView.showNetError.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.MyMessagesBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.MyMessageView;

import java.util.Map;

import rx.Observable;

public class MyMessagePresenter extends BasePresenter{

    private MyMessageView myMessageView;

    /**
     * Assigns neither baseView nor myMessageView, unlike the two-argument constructor.
     */
    public MyMessagePresenter() {
    }

    public MyMessagePresenter(BaseView baseView, MyMessageView myMessageView) {
        this.baseView = baseView;
        this.myMessageView = myMessageView;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {
        baseView.showNetError(requestID, model);
    }

    @Override
    protected void onAllSuccess(Object resultBean, String requestID) {
        if ("getDoctorNoticeMessage".equals(requestID)){
            if (resultBean instanceof MyMessagesBean){
                myMessageView.actionGetMyMessages((MyMessagesBean) resultBean);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> paramsMap, String requestID) {
        if ("getDoctorNoticeMessage".equals(requestID)){
            return mService.getDoctorNoticeMessage(paramsMap);
        }else {
            // Any other request ID gets null instead of an Observable.
            return null;
        }
    }
}
