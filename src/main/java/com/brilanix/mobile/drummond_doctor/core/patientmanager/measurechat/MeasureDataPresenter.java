/*
 * Requests one examination's measurement data and hands the parsed result to the chart screen.
 * getExaminationInfo builds the parameters and calls requestDate with the id "getExaminationInfo".
 * getObservable maps that same id to the service call, and onAllSuccess matches it before passing
 * the result on. Any other id gets a null observable from getObservable.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.MeasureDataBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MeasureDataPresenter extends BasePresenter {

    PatientInfoView.MeasureData view;

    /**
     * Both chart activities pass themselves for both roles: baseView for the base class, view for
     * the data callback.
     */
    public MeasureDataPresenter(BaseView baseView, PatientInfoView.MeasureData view) {
        this.baseView = baseView;
        this.view = view;
    }

    @Override
    protected void onFail(String requestID, RequestMode mode) {
        if ("getExaminationInfo".equals(requestID)) {

        }
    }

    @Override
    protected void onAllSuccess(Object result, String requestID) {
        if ("getExaminationInfo".equals(requestID)) {
            // For this request id, the result must be a MeasureDataBean, or this cast throws.
            MeasureDataBean data = (MeasureDataBean) result;
            view.actionMeasureData(data);
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String requestID) {
        if ("getExaminationInfo".equals(requestID)) {
            return mService.getExaminationInfo(params);
        }
        return null;
    }

    public void getExaminationInfo(String EXAMINATION_ID) {
        Map<String, String> parameters = new HashMap<>();
        // The request sends the value Globals derives for "EXAMINATION_ID" as FKEY, alongside the
        // examination id itself.
        String              fkey       = Globals.getFKEY("EXAMINATION_ID");
        parameters.put("FKEY", fkey);
        parameters.put("EXAMINATION_ID", EXAMINATION_ID);
        requestDate(parameters, RequestMode.FRIST, "getExaminationInfo");
    }
}
