/*
 * Maps the "getExaminationList" request code to its service call and passes the parsed
 * ExaminationBean to the measured-data view.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;

import java.util.Map;

import rx.Observable;

/**
 * 测量数据
 */

public class MeasuredDataPresenter extends BasePresenter {

    /**
     * Gets the data on success; failures go to baseView instead.
     */
    PatientInfoView.MeasuredDataView view;

    public MeasuredDataPresenter(BaseView baseView, PatientInfoView.MeasuredDataView view) {
        this.baseView = baseView;
        this.view = view;

    }

    @Override
    protected void onFail(String requestCode, RequestMode mode) {
        // A failed getExaminationList lets the view close its list indicator and step its page back.
        if ("getExaminationList".equals(requestCode)) {
            baseView.showNetError(requestCode, mode);
        }

    }

    @Override
    protected void onAllSuccess(Object result, String requestCode) {

        if ("getExaminationList".equals(requestCode)) {
            // The cast expects the result for this code to be an ExaminationBean; any other type
            // throws ClassCastException here.
            ExaminationBean measuredDataEntity = (ExaminationBean) result;
            view.actionMeasuredData(measuredDataEntity);
        }
    }


    /**
     * Only this one code is served; any other returns null.
     */
    @Override
    protected Observable getObservable(Map<String, String> params, String requestCode) {
        if ("getExaminationList".equals(requestCode)) {
            return mService.getExaminationList(params);
        }
        return null;
    }

}
