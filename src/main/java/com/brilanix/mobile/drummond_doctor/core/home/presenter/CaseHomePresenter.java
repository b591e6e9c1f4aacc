/*
 * Loads the list of case sections, keeps it on the application object and passes it to
 * CaseHomeView. getObservable maps the getSectionList ID to the service call, and onAllSuccess
 * handles the result under the same ID. Failures are ignored.
 */
package com.brilanix.mobile.drummond_doctor.core.home.presenter;

import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseSectionListBean;
import com.brilanix.mobile.drummond_doctor.core.home.view.CaseHomeView;

import java.util.Map;

import rx.Observable;

public class CaseHomePresenter extends BasePresenter {
    private CaseHomeView caseHomeView;
    public CaseHomePresenter(){}
    public CaseHomePresenter(BaseView baseView,CaseHomeView caseHomeView){
        this.baseView=baseView;
        this.caseHomeView=caseHomeView;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {

    }

    @Override
    protected void onAllSuccess(Object jsonObject, String requestID) {
        if("getSectionList".equals(requestID)){
            if(jsonObject instanceof CaseSectionListBean){
                // The section list is saved on the application object before the view is told, so
                // it is already stored when the view callback runs.
                DrummondApplication.getDrummondApplication().setCaseSectionList(((CaseSectionListBean)jsonObject).getSectionList());
                caseHomeView.actionGetSectionList((CaseSectionListBean)jsonObject);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> parame, String requestID) {
        if("getSectionList".equals(requestID)){
            return mService.getSectionList(parame);
        }
        // Any other ID gets null instead of an Observable.
        return null;
    }
}
