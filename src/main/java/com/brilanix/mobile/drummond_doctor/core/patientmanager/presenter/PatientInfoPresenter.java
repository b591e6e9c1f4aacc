/*
 * Loads three things about a patient: basic info by mobile number, and disease history and ESS
 * data by user id. Each result goes to the matching PatientInfoView callback. Each public method
 * builds a parameter map with an FKEY and one identifying field, then issues the request under its
 * own code string. getObservable and onAllSuccess dispatch on that same string, so all three must
 * stay in step; failures are ignored for all three.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.ESSBean;
import com.brilanix.mobile.drummond_doctor.core.bean.HistoryDiseaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientInfoEntity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 患者信息界面p
 */

public class PatientInfoPresenter extends BasePresenter {

    /**
     * Receives actionPatientInfo, actionPatientHistoryDisease and actionEss, one for each request
     * code.
     */
    PatientInfoView view;

    public PatientInfoPresenter(BaseView baseView, PatientInfoView view) {
        this.baseView = baseView;
        this.view = view;
    }

    /**
     * Every branch is empty, so a failed request gets no callback and shows nothing.
     */
    @Override
    protected void onFail(String requestCode, RequestMode mode) {
        if ("getUserInfo".equals(requestCode)) {

        } else if ("getUserHistoryDisease".equals(requestCode)) {

        } else if ("getESS".equals(requestCode)) {

        }

    }

    /**
     * Each cast expects the type that the request code's service call returns; a mismatch throws
     * ClassCastException.
     */
    @Override
    protected void onAllSuccess(Object result, String requestCode) {
        if ("getUserInfo".equals(requestCode)) {
            PatientInfoEntity patientInfoEntity = (PatientInfoEntity) result;
            view.actionPatientInfo(patientInfoEntity);
        } else if ("getUserHistoryDisease".equals(requestCode)) {
            HistoryDiseaseBean historydiseaseEntity = (HistoryDiseaseBean) result;
            view.actionPatientHistoryDisease(historydiseaseEntity);
        } else if ("getESS".equals(requestCode)) {
            ESSBean essEntity = (ESSBean) result;
            view.actionEss(essEntity);
        }
    }


    @Override
    protected Observable getObservable(Map<String, String> params, String requestCode) {
        if ("getUserInfo".equals(requestCode)) {
            return mService.getUserInfo(params);
        } else if ("getUserHistoryDisease".equals(requestCode)) {
            return mService.getUserHistoryDisease(params);
        } else if ("getESS".equals(requestCode)) {
            return mService.getESS(params);
        }
        return null;
    }

    /**
     * FKEY is derived from the field name SJHM here, matching the phone number sent under that
     * name.
     */
    public void getUserInfo(String phone) {
        Map<String, String> parameters = new HashMap<>();
        String fkey = Globals.getFKEY("SJHM");
        parameters.put("FKEY", fkey);
        parameters.put("SJHM", phone);
        requestDate(parameters, RequestMode.FRIST, "getUserInfo");
    }

    /**
     * getUserHistoryDisease and getESS send the same parameters and differ only in request code,
     * which picks the service call in getObservable.
     */
    public void getUserHistoryDisease(String patientID) {
        Map<String, String> parameters = new HashMap<>();
        String fkey = Globals.getFKEY("HY_APP_USER_ID");
        parameters.put("FKEY", fkey);
        parameters.put("HY_APP_USER_ID", patientID);
        requestDate(parameters, RequestMode.FRIST, "getUserHistoryDisease");
    }

    public void getESS(String patientID) {
        Map<String, String> parameters = new HashMap<>();
        String fkey = Globals.getFKEY("HY_APP_USER_ID");
        parameters.put("FKEY", fkey);
        parameters.put("HY_APP_USER_ID", patientID);
        requestDate(parameters, RequestMode.FRIST, "getESS");
    }
}
