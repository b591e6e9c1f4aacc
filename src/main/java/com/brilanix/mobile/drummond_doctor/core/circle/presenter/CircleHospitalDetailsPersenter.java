/*
 * Loads doctor articles for the hospital-details view. getDoctorArticles is the single flag,
 * mapped to a service call whose CircleArticlesBean result reaches the view, and errors go to the
 * base view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleHospitalDetailsView;

import java.util.Map;

import rx.Observable;

public class CircleHospitalDetailsPersenter extends BasePresenter {
    private CircleHospitalDetailsView view;

    public CircleHospitalDetailsPersenter(BaseView v, CircleHospitalDetailsView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        // CircleUserSpacePersenter uses the same flag and service call, so any difference in
        // results between the two comes only from the parameter map.
        if ("getDoctorArticles".equals(apiFlag)) {
            if (obj instanceof CircleArticlesBean) {
                view.actionGetUserCircleArticles((CircleArticlesBean) obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getDoctorArticles".equals(apiFlag)) {

            return mService.getDoctorArticles(maps);
        } else {
            // Any other flag yields null instead of an Observable.
            return null;
        }
    }
}
