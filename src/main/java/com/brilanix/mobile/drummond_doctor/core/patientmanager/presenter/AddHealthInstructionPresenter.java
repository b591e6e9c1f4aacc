/*
 * Sends a doctor's health instruction for one patient's measurement record and reports the result:
 * success calls the view's actionAddGuidance, failure shows a toast.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.presenter;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 给患者添加健康指导
 */

public class AddHealthInstructionPresenter extends BasePresenter {


    PatientInfoView.AddHealthGuidanceView view;

    /**
     * Stores baseView in the field from BasePresenter and keeps the specific view for the success
     * callback.
     */
    public AddHealthInstructionPresenter(BaseView baseView, PatientInfoView.AddHealthGuidanceView view) {
        this.baseView=baseView;
        this.view = view;
    }

    @Override
    protected void onFail(String requestCode, RequestMode mode) {
        if("addHealthInstruction".equals(requestCode)){
            ToastUtils.showLong("添加失败");

        }
    }

    @Override
    protected void onAllSuccess(Object result, String requestCode) {
        if("addHealthInstruction".equals(requestCode)){
            view.actionAddGuidance();

        }
    }


    /**
     * Only "addHealthInstruction" maps to a service call; any other request code gets null.
     */
    @Override
    protected Observable getObservable(Map<String, String> params, String requestCode) {
        if("addHealthInstruction".equals(requestCode)){
            return mService.addHealthInstruction(params);

        }
        return null;
    }

    /**
     * Builds the form: FKEY from the field name DOCTOR_ID, the doctor id from saved preferences,
     * and the patient id, record id and text passed in.
     */
    public void addHealthInstruction(String content,String patientID,String EXAMINATION_ID){
        Map<String, String> parameters = new HashMap<>();
        String fkey = Globals.getFKEY("DOCTOR_ID");
        parameters.put("FKEY", fkey);
        parameters.put("DOCTOR_ID", getSpfManager().getDOCTOR_ID());
        parameters.put("HY_APP_USER_ID", patientID );
        parameters.put("EXAMINATION_ID", EXAMINATION_ID);
        parameters.put("CONTENT", content);

        // The code "addHealthInstruction" is the string that getObservable and both callbacks
        // match; a different code would make getObservable return null.
        requestDate(parameters, RequestMode.FRIST, "addHealthInstruction");
    }
}
