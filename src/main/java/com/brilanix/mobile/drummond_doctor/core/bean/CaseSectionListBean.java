/*
 * Data holder for a list of sections, each a nested SectionListBean pairing a SECTION_ID with a
 * NAME; it only stores and returns what is set.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

public class CaseSectionListBean extends BaseBean {


    /**
     * Null until setSectionList is called, and the setter stores the given list without copying
     * it.
     */
    private List<SectionListBean> sectionList;

    public List<SectionListBean> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<SectionListBean> sectionList) {
        this.sectionList = sectionList;
    }

    public static class SectionListBean {
        private String SECTION_ID;
        private String NAME;

        public String getSECTION_ID() {
            return SECTION_ID;
        }

        public void setSECTION_ID(String SECTION_ID) {
            this.SECTION_ID = SECTION_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
