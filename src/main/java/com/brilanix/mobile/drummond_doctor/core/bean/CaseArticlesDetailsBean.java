/*
 * Data holder for article detail records: the outer class carries a list of nested ArticlesBean
 * entries. Each entry splits its body into four parallel pairs, a text field and an image list for
 * each of the ZS, CT, ZD and SF prefixes, alongside author fields and two status strings. All
 * members are plain accessors that store and return references as given, with no checks or
 * defaults beyond Java's null.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CaseArticlesDetailsBean extends BaseBean{

    /**
     * Keeps every record in one list, so callers picking an entry must first check for a null or
     * empty list.
     */
    private List<ArticlesBean> articles;

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }

    /**
     * Unlike the summary class of the same name in CaseArticlesBean, this one is not Serializable,
     * so it cannot be written by Java serialization as it stands. The two nested classes are
     * distinct types despite sharing a simple name.
     */
    public static class ArticlesBean {
        private String ARTICLE_ID;
        private String TITLE;
        /**
         * Each of the four *_CONTENT strings pairs with the *_CONTENT_IMAGE list that shares its
         * prefix, so code adding a section must add both fields and their accessors.
         */
        private String ZS_CONTENT;
        private String CT_CONTENT;
        private String ZD_CONTENT;
        private String SF_CONTENT;
        private String BBS_USER_ID;
        /**
         * Both status fields are kept as String, so comparisons must use equals on the exact text;
         * an unset status is null.
         */
        private String ATTENTION_STATUS;
        private String COLLECTION_STATUS;
        private String USER_NAME;
        private String TX;
        private String DOCTOR_ZC;
        private String HOSPITAL_NAME;
        /**
         * Declared as ArrayList rather than List, so the setters accept only ArrayList instances,
         * and a caller holding some other List must copy it first.
         */
        private ArrayList<String> ZS_CONTENT_IMAGE;
        private ArrayList<String> CT_CONTENT_IMAGE;
        private ArrayList<String> ZD_CONTENT_IMAGE;
        private ArrayList<String> SF_CONTENT_IMAGE;

        /**
         * Declared apart from the other scalar fields but accessed the same way; null until set.
         */
        private String CREATE_TIME;

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getARTICLE_ID() {
            return ARTICLE_ID;
        }

        public void setARTICLE_ID(String ARTICLE_ID) {
            this.ARTICLE_ID = ARTICLE_ID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getBBS_USER_ID() {
            return BBS_USER_ID;
        }

        public void setBBS_USER_ID(String BBS_USER_ID) {
            this.BBS_USER_ID = BBS_USER_ID;
        }

        public String getZS_CONTENT() {
            return ZS_CONTENT;
        }

        public void setZS_CONTENT(String ZS_CONTENT) {
            this.ZS_CONTENT = ZS_CONTENT;
        }

        public String getCT_CONTENT() {
            return CT_CONTENT;
        }

        public void setCT_CONTENT(String CT_CONTENT) {
            this.CT_CONTENT = CT_CONTENT;
        }

        public String getZD_CONTENT() {
            return ZD_CONTENT;
        }

        public void setZD_CONTENT(String ZD_CONTENT) {
            this.ZD_CONTENT = ZD_CONTENT;
        }

        public String getSF_CONTENT() {
            return SF_CONTENT;
        }

        public void setSF_CONTENT(String SF_CONTENT) {
            this.SF_CONTENT = SF_CONTENT;
        }

        public String getATTENTION_STATUS() {
            return ATTENTION_STATUS;
        }

        public void setATTENTION_STATUS(String ATTENTION_STATUS) {
            this.ATTENTION_STATUS = ATTENTION_STATUS;
        }

        public String getCOLLECTION_STATUS() {
            return COLLECTION_STATUS;
        }

        public void setCOLLECTION_STATUS(String COLLECTION_STATUS) {
            this.COLLECTION_STATUS = COLLECTION_STATUS;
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

        /**
         * Returns the stored list itself, so adding or removing images through the result changes
         * this bean; returns null when no list was set.
         */
        public ArrayList<String> getZS_CONTENT_IMAGE() {
            return ZS_CONTENT_IMAGE;
        }

        public void setZS_CONTENT_IMAGE(ArrayList<String> ZS_CONTENT_IMAGE) {
            this.ZS_CONTENT_IMAGE = ZS_CONTENT_IMAGE;
        }

        public ArrayList<String> getCT_CONTENT_IMAGE() {
            return CT_CONTENT_IMAGE;
        }

        public void setCT_CONTENT_IMAGE(ArrayList<String> CT_CONTENT_IMAGE) {
            this.CT_CONTENT_IMAGE = CT_CONTENT_IMAGE;
        }

        public ArrayList<String> getZD_CONTENT_IMAGE() {
            return ZD_CONTENT_IMAGE;
        }

        public void setZD_CONTENT_IMAGE(ArrayList<String> ZD_CONTENT_IMAGE) {
            this.ZD_CONTENT_IMAGE = ZD_CONTENT_IMAGE;
        }

        public ArrayList<String> getSF_CONTENT_IMAGE() {
            return SF_CONTENT_IMAGE;
        }

        public void setSF_CONTENT_IMAGE(ArrayList<String> SF_CONTENT_IMAGE) {
            this.SF_CONTENT_IMAGE = SF_CONTENT_IMAGE;
        }
    }
}
