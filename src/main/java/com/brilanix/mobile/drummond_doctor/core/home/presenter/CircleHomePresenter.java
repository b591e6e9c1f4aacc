/*
 * Loads the doctor's circle home page data and the circle article list, and sends each result to
 * CircleHomeView. An ID string names each request. getObservable turns it into the matching
 * service call, and onAllSuccess uses it to choose actionGetCircleHomeData or
 * actionGetCircleArticle. Failures get no handling here.
 */
package com.brilanix.mobile.drummond_doctor.core.home.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleDoctorIndexBean;
import com.brilanix.mobile.drummond_doctor.core.home.view.CircleHomeView;

import java.util.Map;

import rx.Observable;

/**
 * 圈子首页的presenter
 */

public class CircleHomePresenter extends BasePresenter {
    private CircleHomeView circleHomeView;
    public CircleHomePresenter(){}
    public CircleHomePresenter(BaseView baseView,CircleHomeView circleHomeView){
        this.baseView=baseView;
        this.circleHomeView=circleHomeView;
    }
    @Override
    protected void onFail(String requestID, RequestMode model) {

    }

    @Override
    protected void onAllSuccess(Object jsonObject, String requestID) {
        // A result is passed on only after an instanceof check against the bean expected for that
        // ID, so a mismatched object never reaches the view.
        if("getDoctorIndexPageInfo".equals(requestID)){
            if(jsonObject instanceof CircleDoctorIndexBean){
                circleHomeView.actionGetCircleHomeData((CircleDoctorIndexBean)jsonObject);
            }
        }else if("getDoctorArticles".equals(requestID)){
            if(jsonObject instanceof CircleArticlesBean){
                circleHomeView.actionGetCircleArticle((CircleArticlesBean)jsonObject);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> parame, String requestID) {
        if("getDoctorIndexPageInfo".equals(requestID)){
            return mService.getDoctorIndexPageInfo(parame);
        }else if("getDoctorArticles".equals(requestID)){
            return mService.getDoctorArticles(parame);
        }
        // An unrecognised ID yields null instead of an Observable.
        return null;
    }
}
