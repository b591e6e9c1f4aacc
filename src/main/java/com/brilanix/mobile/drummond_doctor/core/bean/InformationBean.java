/*
 * A page of banner entries: an int totalPage plus a list of BannerListBean. Each entry holds seven
 * string fields and one int, TYPE, with plain getters and setters. The strings read null when
 * unset, while TYPE and totalPage read 0. Nothing here chooses between links or validates values.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

public class InformationBean extends BaseBean {


    private int totalPage;
    /**
     * bannerList is null until set. The setter keeps the given list reference, so later changes to
     * that list show through getBannerList.
     */
    private List<BannerListBean> bannerList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * One banner entry. Unlike the row classes in EvaluateEntity and ExaminationBean, it does not
     * implement Serializable.
     */
    public static class BannerListBean {

        private String LINK_URL;
        private String PATH;
        /**
         * Both LINK_URL and OUTER_LINK are stored here. This class never picks between them, so
         * any choice is left to the code that reads the entry.
         */
        private String OUTER_LINK;
        private String UPDATE_TIME;
        private String BZ;
        private String PICTURES_ID;
        /**
         * TYPE is an int, unlike every other field, so a missing value reads 0 and cannot be told
         * apart from an explicit 0.
         */
        private int TYPE;
        private String TITLE;

        public String getLINK_URL() {
            return LINK_URL;
        }

        public void setLINK_URL(String LINK_URL) {
            this.LINK_URL = LINK_URL;
        }

        public String getPATH() {
            return PATH;
        }

        public void setPATH(String PATH) {
            this.PATH = PATH;
        }

        public String getOUTER_LINK() {
            return OUTER_LINK;
        }

        public void setOUTER_LINK(String OUTER_LINK) {
            this.OUTER_LINK = OUTER_LINK;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public String getBZ() {
            return BZ;
        }

        public void setBZ(String BZ) {
            this.BZ = BZ;
        }

        public String getPICTURES_ID() {
            return PICTURES_ID;
        }

        public void setPICTURES_ID(String PICTURES_ID) {
            this.PICTURES_ID = PICTURES_ID;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }
    }
}
