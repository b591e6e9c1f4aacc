/*
 * Holder for a single NUM string with one getter and setter, on top of BaseBean.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class CircleCreateUserCommentBean extends BaseBean {
    private String NUM;

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM;
    }
}
