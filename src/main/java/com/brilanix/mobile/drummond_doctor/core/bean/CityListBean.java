/*
 * Holds a city list answer: varList carries one VarListBean per city, each giving the city's id,
 * its display name and the id of the province it belongs to, all read through getters.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.util.List;

/**
 * The cities of one province, same shape as ProvinceBean.
 */
public class CityListBean extends BaseBean {

    private List<VarListBean> varList;

    /**
     * Returns the stored list as it is, or null if nothing ever filled it, because no code in this
     * class assigns the field.
     */
    public List<VarListBean> getVarList() {
        return varList;
    }

    public static class VarListBean {
        private String CITY_ID;
        private String CITY_NAME;
        private String PROVINCE_ID;

        public String getCITY_ID() {
            return CITY_ID;
        }

        public String getCITY_NAME() {
            return CITY_NAME;
        }

        public String getPROVINCE_ID() {
            return PROVINCE_ID;
        }
    }
}
