/*
 * Wraps a list of user entries whose nested type, UserListBean, is a flat record of seven String
 * fields with plain accessors. The nested type implements Serializable, so a single entry can be
 * put into an Intent extra or Bundle or written with Java serialization. The outer class adds no
 * interface of its own beyond what BaseBean provides.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleUsersBean extends BaseBean {

    /**
     * Null until setUserList runs; the getter returns the stored list itself, not a copy.
     */
    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing fields changes it, and entries serialized under the old shape then fail to
     * deserialize with InvalidClassException.
     */
    public static class UserListBean implements Serializable {

        private String DOCTOR_ZC;
        private String HOSPITAL_NAME;
        private String INTRO;
        private String BBSUSER_ID;
        private String ATTENTION_STATUS;
        private String TX;
        private String USER_NAME;

        public String getDOCTOR_ZC() {
            return DOCTOR_ZC;
        }

        public void setDOCTOR_ZC(String DOCTOR_ZC) {
            this.DOCTOR_ZC = DOCTOR_ZC;
        }

        public String getHOSPITAL_NAME() {
            return HOSPITAL_NAME;
        }

        public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
            this.HOSPITAL_NAME = HOSPITAL_NAME;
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

        public String getATTENTION_STATUS() {
            return ATTENTION_STATUS;
        }

        public void setATTENTION_STATUS(String ATTENTION_STATUS) {
            this.ATTENTION_STATUS = ATTENTION_STATUS;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getTX() {
            return TX;
        }

        public void setTX(String TX) {
            this.TX = TX;
        }
    }
}
