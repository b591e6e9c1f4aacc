/*
 * Connects the exchange-record screen to network requests keyed by a request ID string.
 * getObservable turns "doctorExchangeCommondityList" and its parameter map into the matching
 * mService call. onAllSuccess passes an ExchangeGoodsBean result for that ID on to myExchangeView,
 * and onFail forwards every failure to baseView.showNetError. A new request has to be added to
 * both methods under the same ID.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.ExchangeGoodsBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.MyExchangeView;

import java.util.Map;

import rx.Observable;

public class MyExchangePresenter extends BasePresenter{

    private MyExchangeView myExchangeView;

    /**
     * Leaves baseView and myExchangeView unassigned; only the two-argument constructor sets them.
     */
    public MyExchangePresenter() {
    }

    public MyExchangePresenter(BaseView baseView, MyExchangeView myExchangeView) {
        this.baseView = baseView;
        this.myExchangeView = myExchangeView;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {
        baseView.showNetError(requestID, model);
    }

    @Override
    protected void onAllSuccess(Object resultBean, String requestID) {
        if ("doctorExchangeCommondityList".equals(requestID)){
            if (resultBean instanceof ExchangeGoodsBean){
                myExchangeView.actionGetExchangeRecord((ExchangeGoodsBean) resultBean);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> paramsMap, String requestID) {
        if ("doctorExchangeCommondityList".equals(requestID)){
            return mService.doctorExchangeCommondityList(paramsMap);
        }else {
            // Any other request ID gets null instead of an Observable.
            return null;
        }
    }
}
