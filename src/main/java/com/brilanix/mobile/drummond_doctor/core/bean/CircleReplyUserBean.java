/*
 * Flat record of eight String fields with one getter and one setter each and no logic between
 * them. Every field starts null, and each setter stores its argument as given, so null or blank
 * values pass through untouched.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class CircleReplyUserBean extends BaseBean {
    /**
     * Kept as a String rather than a number, so numeric use needs parsing; Integer.parseInt throws
     * NumberFormatException on null or on text such as "abc".
     */
    private String NUM;
    /**
     * Held independently of BBS_USER_ID and REPLY_USER_NAME; no setter touches any other field, so
     * related values stay consistent only if callers set them together.
     */
    private String REPLY_BBS_USER_ID;
    private String BBS_USER_ID;
    private String COMMENT_ID;
    private String CONTENT;
    private String USER_NAME;
    private String CREATE_TIME;
    private String REPLY_USER_NAME;

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM;
    }

    public String getREPLY_BBS_USER_ID() {
        return REPLY_BBS_USER_ID;
    }

    public void setREPLY_BBS_USER_ID(String REPLY_BBS_USER_ID) {
        this.REPLY_BBS_USER_ID = REPLY_BBS_USER_ID;
    }

    public String getBBS_USER_ID() {
        return BBS_USER_ID;
    }

    public void setBBS_USER_ID(String BBS_USER_ID) {
        this.BBS_USER_ID = BBS_USER_ID;
    }

    public String getCOMMENT_ID() {
        return COMMENT_ID;
    }

    public void setCOMMENT_ID(String COMMENT_ID) {
        this.COMMENT_ID = COMMENT_ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getREPLY_USER_NAME() {
        return REPLY_USER_NAME;
    }

    public void setREPLY_USER_NAME(String REPLY_USER_NAME) {
        this.REPLY_USER_NAME = REPLY_USER_NAME;
    }
}
