/*
 * Carries the result of the doctorLogin request as nine plain strings, each with a getter and
 * setter and no validation. LoginPresenter reads every getter to persist the values through
 * spfManager.saveUserInfo, then hands this same bean to LoginView.actionLogin.
 */
package com.brilanix.mobile.drummond_doctor.core.login.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class LoginBean extends BaseBean {

    private String HOSPITAL_NAME;

    private String DOCTOR_ID;

    private String HX_ID;

    private String HOSPITAL_ID;

    private String TX;

    private String ZC;

    private String JS;

    private String XM;

    private String SC;

    /**
     * SC is declared last but is the first argument LoginPresenter passes to saveUserInfo. The
     * argument order there is SC, HOSPITAL_NAME, DOCTOR_ID, HX_ID, HOSPITAL_ID, TX, ZC, JS, XM,
     * not the order of declaration, so changing fields here needs a matching check of that call.
     */
    public String getSC() {
        return SC;
    }

    public void setSC(String SC) {
        this.SC = SC;
    }

    public String getHOSPITAL_NAME() {
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
    }

    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public String getHX_ID() {
        return HX_ID;
    }

    public void setHX_ID(String HX_ID) {
        this.HX_ID = HX_ID;
    }

    public String getHOSPITAL_ID() {
        return HOSPITAL_ID;
    }

    public void setHOSPITAL_ID(String HOSPITAL_ID) {
        this.HOSPITAL_ID = HOSPITAL_ID;
    }

    public String getTX() {
        return TX;
    }

    public void setTX(String TX) {
        this.TX = TX;
    }

    public String getZC() {
        return ZC;
    }

    public void setZC(String ZC) {
        this.ZC = ZC;
    }

    public String getJS() {
        return JS;
    }

    public void setJS(String JS) {
        this.JS = JS;
    }

    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }


}
