/*
 * Wraps a list of exchange commodity entries, each a small set of string fields with getters and
 * setters. Neither the list nor any entry field has a default, so every value reads null until
 * something sets it. Nothing is validated or converted on the way in or out.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

public class ExchangeGoodsBean extends BaseBean {

    /**
     * exchangeCommoditys is null until set. The setter keeps the given list reference rather than
     * a copy.
     */
    private List<ExchangeCommoditysBean> exchangeCommoditys;

    public List<ExchangeCommoditysBean> getExchangeCommoditys() {
        return exchangeCommoditys;
    }

    public void setExchangeCommoditys(List<ExchangeCommoditysBean> exchangeCommoditys) {
        this.exchangeCommoditys = exchangeCommoditys;
    }

    /**
     * One commodity entry. It neither extends BaseBean nor implements Serializable.
     */
    public static class ExchangeCommoditysBean {

        private String COMMODITY_ID;
        private String NAME;
        private String IMAGE_URL;
        private String SHORT_DESCRIPTION;
        /**
         * STATUS is held as a String, not a number, so any check against it is a string
         * comparison.
         */
        private String STATUS;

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

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }
    }
}
