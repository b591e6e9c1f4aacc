/*
 * Drives the points screen through two requests, getDoctorIntegralList and
 * doctorExchangeCommondity. getObservable picks the mService call for each ID. onAllSuccess sends
 * the typed result back to myPointView through the callback for the same ID. onFail passes every
 * failure to baseView.showNetError.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.presenter;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorIntegralBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.MyPointView;

import java.util.Map;

import rx.Observable;

public class MyPointPresenter extends BasePresenter{

    private MyPointView myPointView;

    /**
     * Leaves both views unassigned; the two-argument constructor is the one that sets baseView and
     * myPointView.
     */
    public MyPointPresenter() {
    }

    public MyPointPresenter(BaseView baseView, MyPointView myPointView) {
        this.baseView = baseView;
        this.myPointView = myPointView;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {
        baseView.showNetError(requestID, model);
    }

    @Override
    protected void onAllSuccess(Object resultBean, String requestID) {
        // Results reach myPointView only when their type matches the branch. The exchange
        // reply is accepted as any BaseBean.
        if ("getDoctorIntegralList".equals(requestID)){
            if (resultBean instanceof DoctorIntegralBean){
                myPointView.actionGetDoctorIntegralList((DoctorIntegralBean) resultBean);
            }
        }else if ("doctorExchangeCommondity".equals(requestID)){
            if (resultBean instanceof BaseBean){
                myPointView.actionDoctorExchangeCommondity((BaseBean) resultBean);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> paramsMap, String requestID) {
        // Each ID here needs a matching branch in onAllSuccess, or its result never reaches
        // myPointView. Unknown IDs return null.
        if ("getDoctorIntegralList".equals(requestID)){
            return mService.getDoctorIntegralList(paramsMap);
        }else if ("doctorExchangeCommondity".equals(requestID)){
            return mService.doctorExchangeCommondity(paramsMap);
        }else {
            return null;
        }
    }
}
