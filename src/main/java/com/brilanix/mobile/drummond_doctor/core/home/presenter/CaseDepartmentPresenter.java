/*
 * Fetches a list of doctors and a list of case articles for the case section screens, and hands
 * each result to CaseDepartmentView. Each request is named by an ID string. getObservable picks
 * the service call for that ID, and onAllSuccess uses the same ID to pick the view callback.
 * Failures get no handling here.
 */
package com.brilanix.mobile.drummond_doctor.core.home.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.home.view.CaseDepartmentView;

import java.util.Map;

import rx.Observable;

public class CaseDepartmentPresenter extends BasePresenter {
    private CaseDepartmentView caseDepartmentView;
    public CaseDepartmentPresenter(){}
    public CaseDepartmentPresenter(BaseView baseView,CaseDepartmentView caseDepartmentView){
        this.baseView=baseView;
        this.caseDepartmentView=caseDepartmentView;
    }
    @Override
    protected void onFail(String requestID, RequestMode model) {

    }

    @Override
    protected void onAllSuccess(Object jsonObject, String requestID) {
        // A result reaches the view only if it is the bean type expected for its ID; any other
        // object is dropped without notice.
        if("getDoctorBySectionList".equals(requestID)){
            if(jsonObject instanceof CircleUsersBean){
                caseDepartmentView.actionGetDocotorList((CircleUsersBean)jsonObject);
            }
        }else if("getDoctorCaseArticles".equals(requestID)){
            if(jsonObject instanceof CaseArticlesBean){
                caseDepartmentView.actionGetCaseArticle((CaseArticlesBean) jsonObject);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> parame, String requestID) {
        if("getDoctorBySectionList".equals(requestID)){
            return mService.getDoctorBySectionList(parame);
        }else if("getDoctorCaseArticles".equals(requestID)){
            return mService.getDoctorCaseArticles(parame);
        }
        // Any ID not listed above gets null rather than a service call.
        return null;
    }
}
