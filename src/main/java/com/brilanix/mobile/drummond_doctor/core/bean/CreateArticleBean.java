/*
 * Carries two String values, NUM and ARTICLE_ID, through plain accessors; both start null, and
 * nothing parses NUM into a number.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class CreateArticleBean extends BaseBean {
    private String NUM;
    private String ARTICLE_ID;

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM;
    }

    public String getARTICLE_ID() {
        return ARTICLE_ID;
    }

    public void setARTICLE_ID(String ARTICLE_ID) {
        this.ARTICLE_ID = ARTICLE_ID;
    }
}
