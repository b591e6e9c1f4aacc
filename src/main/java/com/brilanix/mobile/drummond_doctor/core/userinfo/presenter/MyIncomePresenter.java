/*
 * Backs the income screen with three requests keyed by ID: getDoctorMoneyInfo, doctorWithdraw and
 * editDoctorInfo. getObservable chooses the mService call for an ID, and onAllSuccess routes each
 * result to the matching myIncomeView callback by the same ID. onFail hands every failure to
 * baseView.showNetError. The ID strings in the two methods must match exactly, since equals is
 * case-sensitive.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.presenter;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorMoneyInfoBean;
import com.brilanix.mobile.drummond_doctor.core.login.bean.LoginBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.MyIncomeView;

import java.util.Map;

import rx.Observable;

public class MyIncomePresenter extends BasePresenter{

    private MyIncomeView myIncomeView;

    public MyIncomePresenter() {
    }

    public MyIncomePresenter(BaseView baseView, MyIncomeView myIncomeView) {
        this.baseView = baseView;
        this.myIncomeView = myIncomeView;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {
        baseView.showNetError(requestID, model);
    }

    @Override
    protected void onAllSuccess(Object resultBean, String requestID) {
        // A result whose type does not match the bean expected for its ID is dropped without
        // calling the view. For example, editDoctorInfo reports only a LoginBean.
        if ("getDoctorMoneyInfo".equals(requestID)){
            if (resultBean instanceof DoctorMoneyInfoBean){
                myIncomeView.actionGetDoctorMoneyInfo((DoctorMoneyInfoBean) resultBean);
            }
        }else if ("doctorWithdraw".equals(requestID)){
            if (resultBean instanceof BaseBean){
                myIncomeView.actionWithdraw((BaseBean) resultBean);
            }
        }else if ("editDoctorInfo".equals(requestID)){
            if (resultBean instanceof LoginBean){
                myIncomeView.actionEditDoctorInfo((LoginBean) resultBean);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> paramsMap, String requestID) {
        if ("getDoctorMoneyInfo".equals(requestID)){
            return mService.getDoctorMoneyInfo(paramsMap);
        }else if ("doctorWithdraw".equals(requestID)){
            return mService.doctorWithdraw(paramsMap);
        }else if ("editDoctorInfo".equals(requestID)){
            return mService.editDoctorInfo(paramsMap);
        }else {
            // Unknown IDs return null rather than a request.
            return null;
        }
    }
}
