/*
 * Data holder for a list of user entries. Each entry is a nested IndexStarUsersBean with an id, a
 * name, a TX string and an ATTENTION_STATUS string, and the plain accessors store and return these
 * values unchanged.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleDoctorIndexBean extends BaseBean{
    /**
     * Null until setIndexStarUsers is called; the setter keeps the caller's list without copying
     * it.
     */
    private List<IndexStarUsersBean> indexStarUsers;

    public List<IndexStarUsersBean> getIndexStarUsers() {
        return indexStarUsers;
    }

    public void setIndexStarUsers(List<IndexStarUsersBean> indexStarUsers) {
        this.indexStarUsers = indexStarUsers;
    }

    /**
     * Serializable with only String fields, so entries can be written by Java serialization
     * without further setup.
     */
    public static class IndexStarUsersBean implements Serializable{
        private String BBS_USER_ID;
        private String ATTENTION_STATUS;
        private String USER_NAME;
        private String TX;

        public String getBBS_USER_ID() {
            return BBS_USER_ID;
        }

        public void setBBS_USER_ID(String BBS_USER_ID) {
            this.BBS_USER_ID = BBS_USER_ID;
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
