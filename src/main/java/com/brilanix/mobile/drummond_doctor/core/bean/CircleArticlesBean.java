package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of circle articles. Unlike CaseArticlesBean.ArticlesBean, an article here has its text
 * (CONTENT) and a list of image paths (CONTENT_IMAGE), relative to the image host.
 */
public class CircleArticlesBean extends BaseBean {

    private List<ArticlesBean> articles;

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }

    public static class ArticlesBean implements Serializable {
        private String ARTICLE_ID;
        private String BBS_USER_ID;
        private String TITLE;
        private String CONTENT;
        private List<String> CONTENT_IMAGE;
        private int POINT_COUNT;
        private int COMMENT_COUNT;
        private String LAST_UPDATE_TIME;
        private String USER_NAME;
        private String TX;

        public String getARTICLE_ID() {
            return ARTICLE_ID;
        }

        public void setARTICLE_ID(String ARTICLE_ID) {
            this.ARTICLE_ID = ARTICLE_ID;
        }

        public String getBBS_USER_ID() {
            return BBS_USER_ID;
        }

        public void setBBS_USER_ID(String BBS_USER_ID) {
            this.BBS_USER_ID = BBS_USER_ID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public List<String> getCONTENT_IMAGE() {
            return CONTENT_IMAGE;
        }

        public void setCONTENT_IMAGE(List<String> CONTENT_IMAGE) {
            this.CONTENT_IMAGE = CONTENT_IMAGE;
        }

        public int getPOINT_COUNT() {
            return POINT_COUNT;
        }

        public void setPOINT_COUNT(int POINT_COUNT) {
            this.POINT_COUNT = POINT_COUNT;
        }

        public int getCOMMENT_COUNT() {
            return COMMENT_COUNT;
        }

        public void setCOMMENT_COUNT(int COMMENT_COUNT) {
            this.COMMENT_COUNT = COMMENT_COUNT;
        }

        public String getLAST_UPDATE_TIME() {
            return LAST_UPDATE_TIME;
        }

        public void setLAST_UPDATE_TIME(String LAST_UPDATE_TIME) {
            this.LAST_UPDATE_TIME = LAST_UPDATE_TIME;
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
