/*
 * Wraps a single UserBean that holds twelve string fields, each with a getter and setter. No field
 * has a default, so each reads null until set, and user itself is null until set. Values pass
 * through unchanged, with no validation or formatting.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class PatientInfoEntity extends BaseBean {
    /**
     * user is null until set, so a chain like getUser().getXM() throws NullPointerException if it
     * is called before setUser.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Neither extends BaseBean nor implements Serializable. It is reached only through the
     * enclosing entity's user field.
     */
    public static class UserBean {

        private String CSRQ;
        private String GRADE_ID;
        /**
         * HEALTH_RECORDS is held as a single String. This class does not split, parse or check it.
         */
        private String HEALTH_RECORDS;
        private String HX_ID;
        private String HY_APP_USER_ID;
        private String INTRODUCER;
        private String LOGIN_NAME;
        private String SJHM;
        private String TX;
        private String USER_ID;
        private String XB;
        private String XM;

        /**
         * Accessors are ordered differently from the fields, but each one reads or writes only its
         * same-named field.
         */
        public String getXB() {
            return XB;
        }

        public void setXB(String XB) {
            this.XB = XB;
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
