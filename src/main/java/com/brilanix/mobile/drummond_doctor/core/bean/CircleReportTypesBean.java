/*
 * Wraps a list of report-type entries, each pairing an id String with a NAME String, through plain
 * accessors.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

public class CircleReportTypesBean extends BaseBean {

    /**
     * Null until setReportTypes is called; the getter hands back the same list object, so changes
     * made through it are seen by every holder of this bean.
     */
    private List<ReportTypesBean> reportTypes;

    public List<ReportTypesBean> getReportTypes() {
        return reportTypes;
    }

    public void setReportTypes(List<ReportTypesBean> reportTypes) {
        this.reportTypes = reportTypes;
    }

    public static class ReportTypesBean {
        private String BBSREPORTTYPE_ID;
        private String NAME;

        public String getBBSREPORTTYPE_ID() {
            return BBSREPORTTYPE_ID;
        }

        public void setBBSREPORTTYPE_ID(String BBSREPORTTYPE_ID) {
            this.BBSREPORTTYPE_ID = BBSREPORTTYPE_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
