/*
 * Loads user info for the mine view. getDoctorInfo is mapped to a service call, a
 * CircleUserInfoBean result is passed to the view's callback, and failures go to the base view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUserInfoBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleMineView;

import java.util.Map;

import rx.Observable;

public class CircleMinePersenter extends BasePresenter {
    private CircleMineView view;

    public CircleMinePersenter(BaseView v, CircleMineView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("getDoctorInfo".equals(apiFlag)) {
            // CircleUserSpacePersenter shares this flag and service call, so what comes back
            // depends only on the map the caller passes.
            if (obj instanceof CircleUserInfoBean) {
                view.actionGetCircleUserInfo((CircleUserInfoBean) obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getDoctorInfo".equals(apiFlag)) {
            return mService.getDoctorInfo(maps);
        } else {
            // Any flag other than getDoctorInfo yields null.
            return null;
        }
    }
}
