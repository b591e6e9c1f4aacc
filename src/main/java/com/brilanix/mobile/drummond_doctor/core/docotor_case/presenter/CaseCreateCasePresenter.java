/*
 * Turns the request id "createDoctorCaseArticle" into a call on mService and hands a matching
 * successful result to CaseCreateCaseView. getObservable and onAllSuccess compare against the same
 * literal, so renaming it in one place but not the other breaks the round trip.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseCreateSucessedBean;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.view.CaseCreateCaseView;

import java.util.Map;

import rx.Observable;

/**
 * 创建病例的Presenter
 */
public class CaseCreateCasePresenter extends BasePresenter {
    private CaseCreateCaseView caseCreateCaseView;
    /**
     * Only this constructor sets the view that onAllSuccess calls; baseView is a field inherited
     * from BasePresenter.
     */
    public CaseCreateCasePresenter(BaseView baseView, CaseCreateCaseView caseCreateCaseView) {
        this.baseView = baseView;
        this.caseCreateCaseView = caseCreateCaseView;
    }

    public CaseCreateCasePresenter() {
        super();
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {

    }

    @Override
    protected void onAllSuccess(Object result, String requestID) {
        if ("createDoctorCaseArticle".equals(requestID)){
            // A result of any other type is dropped without reaching the view.
            if (result instanceof CaseCreateSucessedBean){
                caseCreateCaseView.actionCreateCase((CaseCreateSucessedBean)result);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> optionsMapParams, String requestID) {
        Observable observable = null;
        if ("createDoctorCaseArticle".equals(requestID)){
            observable = mService.createDoctorCaseArticle(optionsMapParams);
        }

        return observable;
    }

}
