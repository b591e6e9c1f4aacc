/*
 * Pairs one String value with a list of item entries; each entry, a static nested
 * UserIntegralsBean, holds five String fields with plain accessors. Nothing links the two, since
 * the top-level value is not computed from the list.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

public class DoctorIntegralBean extends BaseBean {

    /**
     * Stored as a String, so any numeric comparison with an entry's INTEGRAL_NUM needs both sides
     * parsed first; "100".compareTo("90") is negative because Strings compare character by
     * character.
     */
    private String doctorIntegral;
    /**
     * Null until setUserIntegrals runs; the getter returns that same list, not a copy.
     */
    private List<UserIntegralsBean> userIntegrals;

    public String getDoctorIntegral() {
        return doctorIntegral;
    }

    public void setDoctorIntegral(String doctorIntegral) {
        this.doctorIntegral = doctorIntegral;
    }

    public List<UserIntegralsBean> getUserIntegrals() {
        return userIntegrals;
    }

    public void setUserIntegrals(List<UserIntegralsBean> userIntegrals) {
        this.userIntegrals = userIntegrals;
    }

    public static class UserIntegralsBean {

        private String COMMODITY_ID;
        private String NAME;
        private String INTEGRAL_NUM;
        /**
         * Kept as raw text; no check is made that it parses as a URL.
         */
        private String IMAGE_URL;
        private String SHORT_DESCRIPTION;

        public String getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(String COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getINTEGRAL_NUM() {
            return INTEGRAL_NUM;
        }

        public void setINTEGRAL_NUM(String INTEGRAL_NUM) {
            this.INTEGRAL_NUM = INTEGRAL_NUM;
        }

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public void setIMAGE_URL(String IMAGE_URL) {
            this.IMAGE_URL = IMAGE_URL;
        }

        public String getSHORT_DESCRIPTION() {
            return SHORT_DESCRIPTION;
        }

        public void setSHORT_DESCRIPTION(String SHORT_DESCRIPTION) {
            this.SHORT_DESCRIPTION = SHORT_DESCRIPTION;
        }
    }
}
