/*
 * Holds two String fields, one untyped Object field and one double, each with a plain getter and
 * setter and no conversion between them.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class DoctorMoneyInfoBean extends BaseBean {

    private String WITHDRAW_STATUS;
    /**
     * Typed as Object, so readers must check its runtime type before casting; a wrong cast throws
     * ClassCastException.
     */
    private Object DOCTOR_ALIPAY_ACCOUNT;
    private String DOCTOR_FREE;
    /**
     * A double defaulting to 0.0; binary floating point makes 0.1 + 0.2 come out as
     * 0.30000000000000004, so sums and equality checks on it can differ in the last digits.
     */
    private double DOCTOR_MONEY;

    public String getWITHDRAW_STATUS() {
        return WITHDRAW_STATUS;
    }

    public void setWITHDRAW_STATUS(String WITHDRAW_STATUS) {
        this.WITHDRAW_STATUS = WITHDRAW_STATUS;
    }

    public Object getDOCTOR_ALIPAY_ACCOUNT() {
        return DOCTOR_ALIPAY_ACCOUNT;
    }

    public void setDOCTOR_ALIPAY_ACCOUNT(Object DOCTOR_ALIPAY_ACCOUNT) {
        this.DOCTOR_ALIPAY_ACCOUNT = DOCTOR_ALIPAY_ACCOUNT;
    }

    public String getDOCTOR_FREE() {
        return DOCTOR_FREE;
    }

    public void setDOCTOR_FREE(String DOCTOR_FREE) {
        this.DOCTOR_FREE = DOCTOR_FREE;
    }

    public double getDOCTOR_MONEY() {
        return DOCTOR_MONEY;
    }

    public void setDOCTOR_MONEY(double DOCTOR_MONEY) {
        this.DOCTOR_MONEY = DOCTOR_MONEY;
    }
}
