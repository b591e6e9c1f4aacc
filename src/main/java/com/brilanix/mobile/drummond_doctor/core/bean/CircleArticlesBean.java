/*
 * A response page of articles that adds the result code and message from BaseBean. Each
 * ArticlesBean field has exactly the name of its upper-case response key.
 */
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

    /**
     * Serializable, so a single article can go into a Bundle or Intent as a Serializable extra.
     */
    public static class ArticlesBean implements Serializable {
        private String ARTICLE_ID;
        private String BBS_USER_ID;
        private String TITLE;
        private String CONTENT;
        private List<String> CONTENT_IMAGE;
        /**
         * The counts are int, so an article whose counts were never filled reads 0 rather than
         * null.
         */
        private int POINT_COUNT;
        private int COMMENT_COUNT;
        /**
         * Kept as the string it arrives as; no parsing happens here.
         */
        private String LAST_UPDATE_TIME;
        private String USER_NAME;
        private String TX;

        public String getTITLE() {
            return TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public List<String> getCONTENT_IMAGE() {
            return CONTENT_IMAGE;
        }

        public int getPOINT_COUNT() {
            return POINT_COUNT;
        }

        public int getCOMMENT_COUNT() {
            return COMMENT_COUNT;
        }

        public String getLAST_UPDATE_TIME() {
            return LAST_UPDATE_TIME;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public String getTX() {
            return TX;
        }
    }
}
