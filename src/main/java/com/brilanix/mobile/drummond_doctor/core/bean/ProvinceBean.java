/*
 * Wraps a list of province entries, each holding three String fields, in a BaseBean subclass. The
 * list is exposed through a plain getter and setter, with no copying or null handling.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

public class ProvinceBean extends BaseBean {

    private List<VarListBean> varList;

    public List<VarListBean> getVarList() {
        return varList;
    }

    public void setVarList(List<VarListBean> varList) {
        this.varList = varList;
    }

    /**
     * Unlike the patient entry type, this class does not implement Serializable, so an entry can't
     * be put whole into a Bundle as a Serializable value.
     */
    public static class VarListBean {

        private String P_NO;
        private String PROVINCE_NAME;
        private String PROVINCE_ID;

        public String getP_NO() {
            return P_NO;
        }

        public void setP_NO(String P_NO) {
            this.P_NO = P_NO;
        }

        public String getPROVINCE_NAME() {
            return PROVINCE_NAME;
        }

        public void setPROVINCE_NAME(String PROVINCE_NAME) {
            this.PROVINCE_NAME = PROVINCE_NAME;
        }

        public String getPROVINCE_ID() {
            return PROVINCE_ID;
        }

        public void setPROVINCE_ID(String PROVINCE_ID) {
            this.PROVINCE_ID = PROVINCE_ID;
        }
    }
}
