/*
 * Flat record of six String fields and two int counters, with plain getters and setters and no
 * derived values or checks.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class CircleUserInfoBean extends BaseBean {

    private String DOCTOR_ZC;
    private String HOSPITAL_NAME;
    private String TX;
    private String USER_NAME;
    /**
     * Both int counters default to 0 when never set, so a zero here cannot be told apart from a
     * missing value.
     */
    private int POINT_COUNT;
    private String INTRO;
    private int BEEN_POINT_COUNT;
    /**
     * A String, not a boolean; its content must be compared with equals, since == on Strings tests
     * identity, and a null value must be handled before any method is called on it.
     */
    private String ATTENTION_STATUS;

    public String getDOCTOR_ZC() {
        return DOCTOR_ZC;
    }

    public void setDOCTOR_ZC(String DOCTOR_ZC) {
        this.DOCTOR_ZC = DOCTOR_ZC;
    }

    public String getHOSPITAL_NAME() {
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
    }

    public String getTX() {
        return TX;
    }

    public void setTX(String TX) {
        this.TX = TX;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public int getPOINT_COUNT() {
        return POINT_COUNT;
    }

    public void setPOINT_COUNT(int POINT_COUNT) {
        this.POINT_COUNT = POINT_COUNT;
    }

    public String getINTRO() {
        return INTRO;
    }

    public void setINTRO(String INTRO) {
        this.INTRO = INTRO;
    }

    /**
     * Read independently of getPOINT_COUNT; no sum or relation between the two counters is
     * computed here.
     */
    public int getBEEN_POINT_COUNT() {
        return BEEN_POINT_COUNT;
    }

    public void setBEEN_POINT_COUNT(int BEEN_POINT_COUNT) {
        this.BEEN_POINT_COUNT = BEEN_POINT_COUNT;
    }

    public String getATTENTION_STATUS() {
        return ATTENTION_STATUS;
    }

    public void setATTENTION_STATUS(String ATTENTION_STATUS) {
        this.ATTENTION_STATUS = ATTENTION_STATUS;
    }
}
