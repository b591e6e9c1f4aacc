/*
 * Holds two String values with plain accessors and implements Serializable directly, so it can
 * pass through Java serialization.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.io.Serializable;

public class DoctorCertificationBean extends BaseBean implements Serializable {
    /**
     * These fields have package-private access, so other classes in this package can read or write
     * them without going through the setters.
     */
    String CERTIFICATION_IMAGE;
    String CERTIFICATION_STATUS;

    public String getCERTIFICATION_IMAGE() {
        return CERTIFICATION_IMAGE;
    }

    public void setCERTIFICATION_IMAGE(String CERTIFICATION_IMAGE) {
        this.CERTIFICATION_IMAGE = CERTIFICATION_IMAGE;
    }

    public String getCERTIFICATION_STATUS() {
        return CERTIFICATION_STATUS;
    }

    public void setCERTIFICATION_STATUS(String CERTIFICATION_STATUS) {
        this.CERTIFICATION_STATUS = CERTIFICATION_STATUS;
    }
}
