/*
 * Fetches the hospital list. The getHospitalList flag becomes a service call, a
 * CircleHospitalListBean result is passed to the view, and failures are reported through the base
 * view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleHospitalListBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleGetHosptitalListView;

import java.util.Map;

import rx.Observable;

public class CircleGetHospitalPersenter extends BasePresenter {
    private CircleGetHosptitalListView view;

    public CircleGetHospitalPersenter(BaseView v, CircleGetHosptitalListView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        // The flag is forwarded so the base view can tell which request failed.
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("getHospitalList".equals(apiFlag)) {
            // Results of any other type, and any other flag, produce no callback.
            if (obj instanceof CircleHospitalListBean) {
                view.actionGetHospitalList((CircleHospitalListBean) obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getHospitalList".equals(apiFlag)) {

            return mService.getHospitalList(maps);
        } else {
            // Any flag except getHospitalList yields null.
            return null;
        }
    }
}
