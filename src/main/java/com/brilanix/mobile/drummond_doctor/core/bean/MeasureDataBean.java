/*
 * Wraps one measurement record in a nested class named ExaminationBean. This nested class is
 * distinct from the top-level ExaminationBean in the same package. Every string field of the
 * nested record starts as "", so its getters return "" rather than null until set. The outer
 * examination field has no default and stays null until set.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class MeasureDataBean extends BaseBean {

    /**
     * Inside this file, the name ExaminationBean refers to the nested
     * MeasureDataBean.ExaminationBean, because a member class shadows the same-named top-level
     * class. Code elsewhere must name MeasureDataBean.ExaminationBean to reach this type.
     */
    private ExaminationBean examination;

    public ExaminationBean getExamination() {
        return examination;
    }

    public void setExamination(ExaminationBean examination) {
        this.examination = examination;
    }

    /**
     * Several field names are shared with ExaminationBean.ListBean, such as EXAMINATION_ID,
     * START_TIME and HYPOXIA. The two types are unrelated, so values must be copied field by field
     * to move between them. This one does not implement Serializable.
     */
    public static class ExaminationBean {

        private String UPLOAD_USER_ID = "";
        private String EQUIPMENT_ID = "";
        private String EXAMINATION_ID = "";
        private String ANALYSIS = "";
        private String USER_ID = "";
        private String HYPOXIA = "";
        /**
         * SPO2_RESULT and PULSE_RATE_RESULT are kept as strings. Any numeric use requires parsing
         * by the caller, and the "" default has to be handled there.
         */
        private String SPO2_RESULT = "";
        private String PULSE_RATE_RESULT = "";
        private String START_TIME = "";
        private String END_TIME = "";

        public String getUPLOAD_USER_ID() {
            return UPLOAD_USER_ID;
        }

        public void setUPLOAD_USER_ID(String UPLOAD_USER_ID) {
            this.UPLOAD_USER_ID = UPLOAD_USER_ID;
        }

        public String getEQUIPMENT_ID() {
            return EQUIPMENT_ID;
        }

        public void setEQUIPMENT_ID(String EQUIPMENT_ID) {
            this.EQUIPMENT_ID = EQUIPMENT_ID;
        }

        public String getEXAMINATION_ID() {
            return EXAMINATION_ID;
        }

        public void setEXAMINATION_ID(String EXAMINATION_ID) {
            this.EXAMINATION_ID = EXAMINATION_ID;
        }

        public String getANALYSIS() {
            return ANALYSIS;
        }

        public void setANALYSIS(String ANALYSIS) {
            this.ANALYSIS = ANALYSIS;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getHYPOXIA() {
            return HYPOXIA;
        }

        public void setHYPOXIA(String HYPOXIA) {
            this.HYPOXIA = HYPOXIA;
        }

        public String getSPO2_RESULT() {
            return SPO2_RESULT;
        }

        public void setSPO2_RESULT(String SPO2_RESULT) {
            this.SPO2_RESULT = SPO2_RESULT;
        }

        public String getPULSE_RATE_RESULT() {
            return PULSE_RATE_RESULT;
        }

        public void setPULSE_RATE_RESULT(String PULSE_RATE_RESULT) {
            this.PULSE_RATE_RESULT = PULSE_RATE_RESULT;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }
    }
}
