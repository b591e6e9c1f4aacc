/*
 * Data holder for a list of user entries kept in the UserAttentions field. Each entry is a nested
 * UserAttentionsBean holding id, name, TX, INTRO, ATTENTION_STATUS, DOCTOR_ZC and HOSPITAL_NAME
 * strings, and the accessors store and return values unchanged.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

public class CircleGetAttentionBean extends BaseBean{

    /**
     * The field name starts with an upper-case letter, while its accessors imply the bean property
     * userAttentions. Anything that binds by field name matches UserAttentions, and anything that
     * binds by accessor matches userAttentions, so renaming either side changes which one matches.
     */
    private List<UserAttentionsBean> UserAttentions;

    public List<UserAttentionsBean> getUserAttentions() {
        return UserAttentions;
    }

    public void setUserAttentions(List<UserAttentionsBean> UserAttentions) {
        this.UserAttentions = UserAttentions;
    }

    public static class UserAttentionsBean {
        /**
         * Spelled BBSUSER_ID here, a different name from the BBS_USER_ID field in the other beans,
         * so copying ids between them must go explicitly through getBBSUSER_ID.
         */
        private String BBSUSER_ID;
        private String USER_NAME;
        private String TX;
        private String INTRO;
        /**
         * Kept as String, so callers compare it by exact text with equals; it is null when never
         * set.
         */
        private String ATTENTION_STATUS;
        private String DOCTOR_ZC;
        private String HOSPITAL_NAME;

        public String getHOSPITAL_NAME() {
            return HOSPITAL_NAME;
        }

        public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
            this.HOSPITAL_NAME = HOSPITAL_NAME;
        }

        public String getDOCTOR_ZC() {
            return DOCTOR_ZC;
        }

        public void setDOCTOR_ZC(String DOCTOR_ZC) {
            this.DOCTOR_ZC = DOCTOR_ZC;
        }

        public String getATTENTION_STATUS() {
            return ATTENTION_STATUS;
        }

        public void setATTENTION_STATUS(String ATTENTION_STATUS) {
            this.ATTENTION_STATUS = ATTENTION_STATUS;
        }

        public String getTX() {
            return TX;
        }

        public void setTX(String TX) {
            this.TX = TX;
        }

        public String getINTRO() {
            return INTRO;
        }

        public void setINTRO(String INTRO) {
            this.INTRO = INTRO;
        }

        public String getBBSUSER_ID() {
            return BBSUSER_ID;
        }

        public void setBBSUSER_ID(String BBSUSER_ID) {
            this.BBSUSER_ID = BBSUSER_ID;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }
    }
}
