/*
 * Holds one page of a patient list: a total page count plus a list of patient entries. Each entry
 * is a flat record of mostly String fields and two int fields, reached only through plain getters
 * and setters. Nothing here checks, converts or copies values, so whatever fills the bean decides
 * their format.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 就诊人列表的实例化类
 *
 */

public class PatientListBean extends BaseBean {

    /**
     * Primitive int, so it reads 0 until set, and an unset count can't be told apart from a real
     * zero.
     */
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list reference directly, so a caller that changes the list changes this
     * bean. It is null until setVarList or whatever fills the bean supplies one.
     */
    public List<VarListBean> getVarList() {
        return varList;
    }

    public void setVarList(List<VarListBean> varList) {
        this.varList = varList;
    }

    /**
     * Declared below its accessors; where a field sits in the class body makes no difference to
     * Java.
     */
    private List<VarListBean> varList;

    /**
     * One patient entry. It implements Serializable, so an entry can be stored as a Serializable
     * extra. With no serialVersionUID declared, the JVM derives one from the class shape, and
     * adding or removing fields changes it.
     */
    public static class VarListBean implements Serializable{

        /**
         * All fields except IS_OPENSERVICE and SOURCE_TAG are Strings, so values such as AGE or
         * the dates stay as text and any parsing is left to callers.
         */
        private String USER_ID;
        private String AGE;
        private String DOCTOR_ID;
        private String HISTORY_DISEASE;
        private String UPLOAD_TIME;
        private String LOGIN_NAME;
        private String HY_APP_USER_ID;
        private String CSRQ;
        private String XM;
        private String DPRELATIONSHIP_ID;
        private String XB;
        /**
         * IS_OPENSERVICE and SOURCE_TAG are primitive ints: they can't hold null and read 0 until
         * set.
         */
        private int IS_OPENSERVICE;
        private String HYPOXIA;
        private int SOURCE_TAG;
        private String HX_ID;
        private String TX;
        private String SJHM;
        private String CREATE_DATE;

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getAGE() {
            return AGE;
        }

        public void setAGE(String AGE) {
            this.AGE = AGE;
        }

        public String getDOCTOR_ID() {
            return DOCTOR_ID;
        }

        public void setDOCTOR_ID(String DOCTOR_ID) {
            this.DOCTOR_ID = DOCTOR_ID;
        }

        public String getHISTORY_DISEASE() {
            return HISTORY_DISEASE;
        }

        public void setHISTORY_DISEASE(String HISTORY_DISEASE) {
            this.HISTORY_DISEASE = HISTORY_DISEASE;
        }

        public String getUPLOAD_TIME() {
            return UPLOAD_TIME;
        }

        public void setUPLOAD_TIME(String UPLOAD_TIME) {
            this.UPLOAD_TIME = UPLOAD_TIME;
        }

        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public void setLOGIN_NAME(String LOGIN_NAME) {
            this.LOGIN_NAME = LOGIN_NAME;
        }

        public String getHY_APP_USER_ID() {
            return HY_APP_USER_ID;
        }

        public void setHY_APP_USER_ID(String HY_APP_USER_ID) {
            this.HY_APP_USER_ID = HY_APP_USER_ID;
        }

        public String getCSRQ() {
            return CSRQ;
        }

        public void setCSRQ(String CSRQ) {
            this.CSRQ = CSRQ;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getDPRELATIONSHIP_ID() {
            return DPRELATIONSHIP_ID;
        }

        public void setDPRELATIONSHIP_ID(String DPRELATIONSHIP_ID) {
            this.DPRELATIONSHIP_ID = DPRELATIONSHIP_ID;
        }

        public String getXB() {
            return XB;
        }

        public void setXB(String XB) {
            this.XB = XB;
        }

        /**
         * Returns the raw int with no range check; the meaning of each value is not defined in
         * this class.
         */
        public int getIS_OPENSERVICE() {
            return IS_OPENSERVICE;
        }

        public void setIS_OPENSERVICE(int IS_OPENSERVICE) {
            this.IS_OPENSERVICE = IS_OPENSERVICE;
        }

        public String getHYPOXIA() {
            return HYPOXIA;
        }

        public void setHYPOXIA(String HYPOXIA) {
            this.HYPOXIA = HYPOXIA;
        }

        public int getSOURCE_TAG() {
            return SOURCE_TAG;
        }

        public void setSOURCE_TAG(int SOURCE_TAG) {
            this.SOURCE_TAG = SOURCE_TAG;
        }

        public String getHX_ID() {
            return HX_ID;
        }

        public void setHX_ID(String HX_ID) {
            this.HX_ID = HX_ID;
        }

        public String getTX() {
            return TX;
        }

        public void setTX(String TX) {
            this.TX = TX;
        }

        public String getSJHM() {
            return SJHM;
        }

        public void setSJHM(String SJHM) {
            this.SJHM = SJHM;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }
    }
}
