/*
 * A response page of comments, where each comment carries its replies as a list of
 * ChirldCommentBean. Comment fields can only be read here, while reply fields also have setters,
 * so a reply can be built in code one field at a time and added to a comment's list. Neither class
 * declares a constructor, so both start with every field null.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

/**
 * A page of comments on an article, each with its replies (JSON key chirldComment).
 * comments must not be null: readers call size() on it.
 */
public class CircleCommendBean extends BaseBean {

    /**
     * getComments() returns this same list object, so a caller that changes it changes the bean.
     */
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public static class CommentsBean {
        private String COMMENT_ID;
        private String BBS_USER_ID;
        private String USER_NAME;
        private String TX;
        private String CONTENT;
        private String CREATE_TIME;
        /**
         * getChirldComment() also returns this list itself; appending a new reply to it updates
         * the comment as shown.
         */
        private List<ChirldCommentBean> chirldComment;

        public String getCOMMENT_ID() {
            return COMMENT_ID;
        }

        public String getBBS_USER_ID() {
            return BBS_USER_ID;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public String getTX() {
            return TX;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public List<ChirldCommentBean> getChirldComment() {
            return chirldComment;
        }

        /**
         * A reply under a comment. Also built locally (public no-arg constructor) when a reply
         * is sent, from the server's CircleReplyUserBean.
         */
        public static class ChirldCommentBean {
            private String USER_NAME;
            private String REPLY_USER_NAME;
            private String BBS_USER_ID;
            /**
             * Has a setter but no getter, so this class can store it but never read it back.
             */
            private String REPLY_BBS_USER_ID;
            private String CONTENT;
            private String CREATE_TIME;

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }

            public String getREPLY_USER_NAME() {
                return REPLY_USER_NAME;
            }

            public void setREPLY_USER_NAME(String REPLY_USER_NAME) {
                this.REPLY_USER_NAME = REPLY_USER_NAME;
            }

            public String getBBS_USER_ID() {
                return BBS_USER_ID;
            }

            public void setBBS_USER_ID(String BBS_USER_ID) {
                this.BBS_USER_ID = BBS_USER_ID;
            }

            /**
             * Fills a field that nothing in this class reads back.
             */
            public void setREPLY_BBS_USER_ID(String REPLY_BBS_USER_ID) {
                this.REPLY_BBS_USER_ID = REPLY_BBS_USER_ID;
            }

            public String getCONTENT() {
                return CONTENT;
            }

            public void setCONTENT(String CONTENT) {
                this.CONTENT = CONTENT;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }
        }
    }
}
