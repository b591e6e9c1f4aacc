package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

/**
 * The cities of one province, same shape as ProvinceBean.
 */
public class CityListBean extends BaseBean {

    private List<VarListBean> varList;

    public List<VarListBean> getVarList() {
        return varList;
    }

    public void setVarList(List<VarListBean> varList) {
        this.varList = varList;
    }

    public static class VarListBean {
        private String CITY_ID;
        private String CITY_NAME;
        private String PROVINCE_ID;

        public String getCITY_ID() {
            return CITY_ID;
        }

        public void setCITY_ID(String CITY_ID) {
            this.CITY_ID = CITY_ID;
        }

        public String getCITY_NAME() {
            return CITY_NAME;
        }

        public void setCITY_NAME(String CITY_NAME) {
            this.CITY_NAME = CITY_NAME;
        }

        public String getPROVINCE_ID() {
            return PROVINCE_ID;
        }

        public void setPROVINCE_ID(String PROVINCE_ID) {
            this.PROVINCE_ID = PROVINCE_ID;
        }
    }
}
