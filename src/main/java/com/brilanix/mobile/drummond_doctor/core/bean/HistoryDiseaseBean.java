/*
 * Carries a single string, HISTORY_DISEASE, with a getter and setter on top of BaseBean; it reads
 * null until set.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class HistoryDiseaseBean extends BaseBean {

    private String HISTORY_DISEASE;

    public String getHISTORY_DISEASE() {
        return HISTORY_DISEASE;
    }

    public void setHISTORY_DISEASE(String HISTORY_DISEASE) {
        this.HISTORY_DISEASE = HISTORY_DISEASE;
    }

}
