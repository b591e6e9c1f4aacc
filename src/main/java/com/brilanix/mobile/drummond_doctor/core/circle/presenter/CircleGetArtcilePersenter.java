/*
 * Loads the list of case articles. The one supported flag, getDoctorCaseArticles, becomes a
 * service call, a CaseArticlesBean result is passed to the view, and failures go to the base view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleGetArtcileView;

import java.util.Map;

import rx.Observable;

public class CircleGetArtcilePersenter extends BasePresenter {
    private CircleGetArtcileView view;

    public CircleGetArtcilePersenter(BaseView v, CircleGetArtcileView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("getDoctorCaseArticles".equals(apiFlag)) {
            // Anything other than a CaseArticlesBean is dropped without a callback, and so is any
            // other flag.
            if (obj instanceof CaseArticlesBean) {
                view.actionGetCircleArticles((CaseArticlesBean) obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getDoctorCaseArticles".equals(apiFlag)) {

            // The request map goes to the service as given, so the caller must set every parameter
            // the endpoint needs.
            return mService.getDoctorCaseArticles(maps);
        } else {
            // Any other flag yields null instead of an Observable.
            return null;
        }
    }
}
