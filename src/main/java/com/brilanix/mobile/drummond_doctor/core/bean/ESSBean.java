/*
 * Holds a single string, ESS, through a plain getter and setter on top of BaseBean; it reads null
 * until set.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class ESSBean extends BaseBean {

    private String ESS;

    public String getESS() {
        return ESS;
    }

    public void setESS(String ESS) {
        this.ESS = ESS;
    }
}
