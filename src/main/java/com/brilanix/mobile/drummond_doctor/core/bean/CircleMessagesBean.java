/*
 * Holds a list of message entries, each a flat record of Strings plus one int, reached through
 * plain getters and setters with no checks or conversion. The outer bean only wraps the list.
 * Every entry is a static nested MessagesBean, so entries can be built on their own without an
 * outer instance. Nothing here sorts, filters or copies: the list that is set is the one returned.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

public class CircleMessagesBean extends BaseBean {

    /**
     * Stays null until setMessages runs, so callers iterating getMessages() need a null check; a
     * null list and an empty list are different states here.
     */
    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
    }

    public static class MessagesBean {
        private String TX;
        private String USER_NAME;
        private String USER_TYPE_NAME;
        private String BBSUSER_ID;
        /**
         * The only non-String field; it defaults to 0 when never set, so a 0 here cannot be told
         * apart from a missing value.
         */
        private int TYPE;
        private String LAST_UPDATE_TIME;
        private String CONTENT;
        private String MY_COMMENT;

        public String getTX() {
            return TX;
        }

        public void setTX(String TX) {
            this.TX = TX;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getUSER_TYPE_NAME() {
            return USER_TYPE_NAME;
        }

        public void setUSER_TYPE_NAME(String USER_TYPE_NAME) {
            this.USER_TYPE_NAME = USER_TYPE_NAME;
        }

        public String getBBSUSER_ID() {
            return BBSUSER_ID;
        }

        public void setBBSUSER_ID(String BBSUSER_ID) {
            this.BBSUSER_ID = BBSUSER_ID;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getLAST_UPDATE_TIME() {
            return LAST_UPDATE_TIME;
        }

        public void setLAST_UPDATE_TIME(String LAST_UPDATE_TIME) {
            this.LAST_UPDATE_TIME = LAST_UPDATE_TIME;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getMY_COMMENT() {
            return MY_COMMENT;
        }

        public void setMY_COMMENT(String MY_COMMENT) {
            this.MY_COMMENT = MY_COMMENT;
        }
    }
}
