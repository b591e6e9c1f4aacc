/*
 * Carries a list of notice messages; each MessagesBean exposes its title, body text and creation
 * time through getters for the list that displays them.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

/**
 * A page (up to 20) of the doctor's notice messages, newest first.
 */
public class MyMessagesBean extends BaseBean {

    /**
     * Null until filled from outside, since this class never assigns it.
     */
    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean {
        private String MESSAGE_ID;
        private String TITLE;
        private String CONTENT;
        /**
         * Kept as the server's text, not parsed into a date, so it is shown exactly as it arrives.
         */
        private String CREATE_TIME;

        public String getTITLE() {
            return TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }
    }
}
