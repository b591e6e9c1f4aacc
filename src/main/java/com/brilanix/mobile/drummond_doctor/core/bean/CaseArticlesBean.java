/*
 * Data holder for a list of article summaries. The outer class carries one list, and each nested
 * ArticlesBean carries the text and count fields of a single entry through plain getters and
 * setters. Nothing here validates, copies or computes: every value comes back exactly as it was
 * set. The outer class adds only the articles list to whatever its BaseBean parent holds.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CaseArticlesBean extends BaseBean{

    /**
     * Null until setArticles is called; an empty list and a null list are different states, and
     * readers must handle both.
     */
    private List<ArticlesBean> articles;

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getArticles.
     */
    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }

    /**
     * Implements Serializable, and every field is a String or an int, so an instance can go
     * through Java serialization without extra handling.
     */
    public static class ArticlesBean implements Serializable{
        private String ARTICLE_ID;
        private String TITLE;
        private String BBS_USER_ID;
        /**
         * The three counts are primitive int, so a count that was never set reads as 0 rather than
         * null, and a missing count cannot be told apart from a real zero.
         */
        private int COMMENT_COUNT;
        private int COLLECTION_COUNT;
        private int POINT_COUNT;
        private String CONTENT_IMAGE;
        private String LAST_UPDATE_TIME;
        private String USER_NAME;
        private String TX;
        private String DOCTOR_ZC;
        private String HOSPITAL_NAME;
        public int getCOLLECTION_COUNT() {
            return COLLECTION_COUNT;
        }

        public void setCOLLECTION_COUNT(int COLLECTION_COUNT) {
            this.COLLECTION_COUNT = COLLECTION_COUNT;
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

        public int getCOMMENT_COUNT() {
            return COMMENT_COUNT;
        }

        public void setCOMMENT_COUNT(int COMMENT_COUNT) {
            this.COMMENT_COUNT = COMMENT_COUNT;
        }

        public int getPOINT_COUNT() {
            return POINT_COUNT;
        }

        public void setPOINT_COUNT(int POINT_COUNT) {
            this.POINT_COUNT = POINT_COUNT;
        }

        public String getLAST_UPDATE_TIME() {
            return LAST_UPDATE_TIME;
        }

        public void setLAST_UPDATE_TIME(String LAST_UPDATE_TIME) {
            this.LAST_UPDATE_TIME = LAST_UPDATE_TIME;
        }

        public String getBBS_USER_ID() {
            return BBS_USER_ID;
        }

        public void setBBS_USER_ID(String BBS_USER_ID) {
            this.BBS_USER_ID = BBS_USER_ID;
        }

        public String getCONTENT_IMAGE() {
            return CONTENT_IMAGE;
        }

        public void setCONTENT_IMAGE(String CONTENT_IMAGE) {
            this.CONTENT_IMAGE = CONTENT_IMAGE;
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
    }
}
