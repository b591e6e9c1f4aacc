/*
 * Result holder for a created case article. It carries an article id, a NUM string, and four ids
 * whose ZS, CT, ZD and SF prefixes match the four content sections of
 * CaseArticlesDetailsBean.ArticlesBean, each with a plain getter and setter.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class CaseCreateSucessedBean extends BaseBean{
    /**
     * The four prefixed ids are independent fields, and any of them is null if its value was never
     * set.
     */
    private String ZS_ARTICLE_DOCTOR_ID;
    /**
     * Kept as String, so any arithmetic needs parsing; Integer.parseInt throws
     * NumberFormatException for null or non-numeric text.
     */
    private String NUM;
    private String CT_ARTICLE_DOCTOR_ID;
    private String ARTICLE_ID;
    private String ZD_ARTICLE_DOCTOR_ID;
    private String SF_ARTICLE_DOCTOR_ID;

    public String getZS_ARTICLE_DOCTOR_ID() {
        return ZS_ARTICLE_DOCTOR_ID;
    }

    public void setZS_ARTICLE_DOCTOR_ID(String ZS_ARTICLE_DOCTOR_ID) {
        this.ZS_ARTICLE_DOCTOR_ID = ZS_ARTICLE_DOCTOR_ID;
    }

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM;
    }

    public String getCT_ARTICLE_DOCTOR_ID() {
        return CT_ARTICLE_DOCTOR_ID;
    }

    public void setCT_ARTICLE_DOCTOR_ID(String CT_ARTICLE_DOCTOR_ID) {
        this.CT_ARTICLE_DOCTOR_ID = CT_ARTICLE_DOCTOR_ID;
    }

    public String getARTICLE_ID() {
        return ARTICLE_ID;
    }

    public void setARTICLE_ID(String ARTICLE_ID) {
        this.ARTICLE_ID = ARTICLE_ID;
    }

    public String getZD_ARTICLE_DOCTOR_ID() {
        return ZD_ARTICLE_DOCTOR_ID;
    }

    public void setZD_ARTICLE_DOCTOR_ID(String ZD_ARTICLE_DOCTOR_ID) {
        this.ZD_ARTICLE_DOCTOR_ID = ZD_ARTICLE_DOCTOR_ID;
    }

    public String getSF_ARTICLE_DOCTOR_ID() {
        return SF_ARTICLE_DOCTOR_ID;
    }

    public void setSF_ARTICLE_DOCTOR_ID(String SF_ARTICLE_DOCTOR_ID) {
        this.SF_ARTICLE_DOCTOR_ID = SF_ARTICLE_DOCTOR_ID;
    }
}
