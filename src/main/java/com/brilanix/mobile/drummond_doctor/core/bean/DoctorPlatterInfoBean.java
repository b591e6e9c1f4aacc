/*
 * Holds six String values, arranged as a DEFAULT_ and a CUSTOM_ variant for each of three periods,
 * MOUNTH, HALF_YEAR and YEAR, each with a plain getter and setter. No field is derived from
 * another, so a default and its custom counterpart can differ, or be null, independently.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class DoctorPlatterInfoBean extends BaseBean {

    /**
     * All six are Strings, so turning one into a number needs parsing; Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on text such as "abc".
     */
    private String DEFAULT_MOUNTH;
    private String DEFAULT_YEAR;
    private String CUSTOM_MOUNTH;
    private String DEFAULT_HALF_YEAR;
    private String CUSTOM_HALF_YEAR;
    private String CUSTOM_YEAR;

    public String getDEFAULT_MOUNTH() {
        return DEFAULT_MOUNTH;
    }

    public void setDEFAULT_MOUNTH(String DEFAULT_MOUNTH) {
        this.DEFAULT_MOUNTH = DEFAULT_MOUNTH;
    }

    public String getDEFAULT_YEAR() {
        return DEFAULT_YEAR;
    }

    public void setDEFAULT_YEAR(String DEFAULT_YEAR) {
        this.DEFAULT_YEAR = DEFAULT_YEAR;
    }

    public String getCUSTOM_MOUNTH() {
        return CUSTOM_MOUNTH;
    }

    public void setCUSTOM_MOUNTH(String CUSTOM_MOUNTH) {
        this.CUSTOM_MOUNTH = CUSTOM_MOUNTH;
    }

    public String getDEFAULT_HALF_YEAR() {
        return DEFAULT_HALF_YEAR;
    }

    public void setDEFAULT_HALF_YEAR(String DEFAULT_HALF_YEAR) {
        this.DEFAULT_HALF_YEAR = DEFAULT_HALF_YEAR;
    }

    public String getCUSTOM_HALF_YEAR() {
        return CUSTOM_HALF_YEAR;
    }

    public void setCUSTOM_HALF_YEAR(String CUSTOM_HALF_YEAR) {
        this.CUSTOM_HALF_YEAR = CUSTOM_HALF_YEAR;
    }

    public String getCUSTOM_YEAR() {
        return CUSTOM_YEAR;
    }

    public void setCUSTOM_YEAR(String CUSTOM_YEAR) {
        this.CUSTOM_YEAR = CUSTOM_YEAR;
    }
}
