/*
 * Data holder for a list of user records: the outer class keeps one list, and each nested ListBean
 * groups identifier, contact and profile strings plus a numeric AGE. The accessors only store and
 * return values. No field is derived from another, so related values are never checked against
 * each other here.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

public class ChatBean extends BaseBean{


    /**
     * Null until setList is called; the setter keeps the given list reference, so outside changes
     * to it show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field except AGE is a String, so values that look numeric must be parsed by the reader
     * before any arithmetic.
     */
    public static class ListBean {
        private String USER_ID;
        private String TX;
        private String SJHM;
        private String LOGIN_NAME;
        private String CSRQ;
        /**
         * HX_ID, USER_ID and HY_APP_USER_ID are three separate identifier fields with no link kept
         * between them here; setting one never fills another.
         */
        private String HX_ID;
        private String GRADE_ID;
        private String HY_APP_USER_ID;
        private String HEALTH_RECORDS;
        private String XM;
        private String INTRODUCER;
        private String XB;
        /**
         * A double, so an age stored as 30 is read back as 30.0, and String.valueOf(getAGE())
         * yields "30.0". Display code that wants whole numbers must convert, for example (int)
         * 30.0 gives 30. An unset age reads 0.0.
         */
        private double AGE;

        public String getXB() {
            return XB;
        }

        public void setXB(String XB) {
            this.XB = XB;
        }

        public double getAGE() {
            return AGE;
        }

        public void setAGE(double AGE) {
            this.AGE = AGE;
        }

        public String getHEALTH_RECORDS() {
            return HEALTH_RECORDS;
        }

        public void setHEALTH_RECORDS(String HEALTH_RECORDS) {
            this.HEALTH_RECORDS = HEALTH_RECORDS;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getINTRODUCER() {
            return INTRODUCER;
        }

        public void setINTRODUCER(String INTRODUCER) {
            this.INTRODUCER = INTRODUCER;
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

        public String getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(String GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public String getSJHM() {
            return SJHM;
        }

        public void setSJHM(String SJHM) {
            this.SJHM = SJHM;
        }

        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public void setLOGIN_NAME(String LOGIN_NAME) {
            this.LOGIN_NAME = LOGIN_NAME;
        }

        public String getCSRQ() {
            return CSRQ;
        }

        public void setCSRQ(String CSRQ) {
            this.CSRQ = CSRQ;
        }

        public String getHY_APP_USER_ID() {
            return HY_APP_USER_ID;
        }

        public void setHY_APP_USER_ID(String HY_APP_USER_ID) {
            this.HY_APP_USER_ID = HY_APP_USER_ID;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }
    }
}
