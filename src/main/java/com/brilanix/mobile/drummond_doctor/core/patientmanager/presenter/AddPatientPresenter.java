/*
 * Adds a patient to the current doctor's list by mobile number and, on success, calls the view's
 * actionAddpatient.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AddPatientPresenter extends BasePresenter {
    /**
     * Receives only the success callback; failures reach neither this view nor baseView.
     */
    PatientInfoView.AddPatient view;

    public AddPatientPresenter(BaseView baseView, PatientInfoView.AddPatient view) {
        this.baseView = baseView;
        this.view = view;
    }

    /**
     * A failed addPatient request gives the user no feedback, because this branch is empty.
     */
    @Override
    protected void onFail(String requestCode, RequestMode mode) {
        if ("addPatient".equals(requestCode)) {

        }

    }

    @Override
    protected void onAllSuccess(Object result, String requestCode) {
        if ("addPatient".equals(requestCode)) {
            view.actionAddpatient();
        }
    }


    /**
     * Only "addPatient" maps to a service call; any other code yields null.
     */
    @Override
    protected Observable getObservable(Map<String, String> params, String requestCode) {
        if ("addPatient".equals(requestCode)) {
            return mService.addPatient(params);
        }
        return null;
    }

    /**
     * The patient's mobile number is sent as SJHM. FKEY is keyed to DOCTOR_ID, not to SJHM.
     */
    public void addpatient(String phone) {
        // The doctor id comes from saved preferences; the request code below must match the string
        // tested in getObservable and onAllSuccess.
        Map<String, String> parameters = new HashMap<>();
        String fkey = Globals.getFKEY("DOCTOR_ID");
        parameters.put("FKEY", fkey);
        parameters.put("DOCTOR_ID", getSpfManager().getDOCTOR_ID());
        parameters.put("SJHM", phone);
        requestDate(parameters, RequestMode.FRIST, "addPatient");
    }
}
