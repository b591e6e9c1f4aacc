/*
 * Wraps a nested DoctorBean record beside one String field, DOCTOR_FREE, all reached through plain
 * getters and setters. DoctorBean holds twenty-one String fields and one boolean, with no logic
 * beyond storing and returning them. The outer bean only keeps a reference to the nested record.
 * Reading through getDoctor() before setDoctor() has run, or after null was set, fails with a
 * NullPointerException on the first chained call.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class DoctotEntiry extends BaseBean {

    private DoctorBean doctor;
    /**
     * Held apart from the nested record; DoctorMoneyInfoBean declares a field of the same name,
     * but nothing here keeps the two in step.
     */
    private String DOCTOR_FREE;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public String getDOCTOR_FREE() {
        return DOCTOR_FREE;
    }

    public void setDOCTOR_FREE(String DOCTOR_FREE) {
        this.DOCTOR_FREE = DOCTOR_FREE;
    }

    /**
     * Static nested, so it can be created without an outer instance; its getters appear in a
     * different order from the field declarations, which has no effect on behaviour.
     */
    public static class DoctorBean {
        private String XM;
        private String PWD;
        private String SJHM;
        private String ZC;
        private String DOCTOR_ID;
        private String XB;
        private String HX_ID;
        private String TX;
        private String SSKS_NAME;
        private String SSKS;
        private String ZCSJ;
        private String SC;
        private String CREATE_BY;
        private String HOSPITAL_ID;
        private String LOGIN_NAME;
        private String CERTIFICATION_STATUS;
        /**
         * The only non-String field; it defaults to false, so an unset value reads the same as an
         * explicit false.
         */
        private boolean IS_SIGN;
        private String STATUS;
        private String JS;
        /**
         * Stored as a String even though IS_SIGN nearby is a boolean, so its values must be
         * compared as text, with equals rather than ==.
         */
        private String IS_FREEZE;
        private String DOCTOR_NO;
        private String HOSPITAL_NAME;

        /**
         * HOSPITAL_ID and HOSPITAL_NAME are set separately; changing one leaves the other as it
         * was.
         */
        public String getHOSPITAL_ID() {
            return HOSPITAL_ID;
        }

        public void setHOSPITAL_ID(String HOSPITAL_ID) {
            this.HOSPITAL_ID = HOSPITAL_ID;
        }

        public String getHOSPITAL_NAME() {
            return HOSPITAL_NAME;
        }

        public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
            this.HOSPITAL_NAME = HOSPITAL_NAME;
        }

        public String getIS_FREEZE() {
            return IS_FREEZE;
        }

        public void setIS_FREEZE(String IS_FREEZE) {
            this.IS_FREEZE = IS_FREEZE;
        }

        public String getDOCTOR_NO() {
            return DOCTOR_NO;
        }

        public void setDOCTOR_NO(String DOCTOR_NO) {
            this.DOCTOR_NO = DOCTOR_NO;
        }

        public String getTX() {
            return TX;
        }

        public void setTX(String TX) {
            this.TX = TX;
        }

        /**
         * SSKS_NAME and SSKS are likewise independent fields; neither setter updates the other.
         */
        public String getSSKS_NAME() {
            return SSKS_NAME;
        }

        public void setSSKS_NAME(String SSKS_NAME) {
            this.SSKS_NAME = SSKS_NAME;
        }

        public String getZCSJ() {
            return ZCSJ;
        }

        public void setZCSJ(String ZCSJ) {
            this.ZCSJ = ZCSJ;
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

        public String getXB() {
            return XB;
        }

        public void setXB(String XB) {
            this.XB = XB;
        }

        public String getHX_ID() {
            return HX_ID;
        }

        public void setHX_ID(String HX_ID) {
            this.HX_ID = HX_ID;
        }

        public String getSSKS() {
            return SSKS;
        }

        public void setSSKS(String SSKS) {
            this.SSKS = SSKS;
        }

        public String getSC() {
            return SC;
        }

        public void setSC(String SC) {
            this.SC = SC;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        /**
         * Separate from the field of the same name in DoctorCertificationBean; setting one does
         * not update the other.
         */
        public String getCERTIFICATION_STATUS() {
            return CERTIFICATION_STATUS;
        }

        public void setCERTIFICATION_STATUS(String CERTIFICATION_STATUS) {
            this.CERTIFICATION_STATUS = CERTIFICATION_STATUS;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        /**
         * Uses the is prefix, the JavaBeans form for a boolean getter, unlike the get prefix on
         * every other accessor here.
         */
        public boolean isIS_SIGN() {
            return IS_SIGN;
        }

        public void setIS_SIGN(boolean IS_SIGN) {
            this.IS_SIGN = IS_SIGN;
        }

        public String getDOCTOR_ID() {
            return DOCTOR_ID;
        }

        public void setDOCTOR_ID(String DOCTOR_ID) {
            this.DOCTOR_ID = DOCTOR_ID;
        }

        public String getSJHM() {
            return SJHM;
        }

        public void setSJHM(String SJHM) {
            this.SJHM = SJHM;
        }

        /**
         * Returns the stored String as given; this class applies no encoding or masking to it.
         */
        public String getPWD() {
            return PWD;
        }

        public void setPWD(String PWD) {
            this.PWD = PWD;
        }

        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public void setLOGIN_NAME(String LOGIN_NAME) {
            this.LOGIN_NAME = LOGIN_NAME;
        }
    }
}
