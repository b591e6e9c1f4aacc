/*
 * Data holder that pairs a totalPage count with varList, a list of nested VarListBean entries.
 * Each entry holds a hospital's identifier, location, contact and descriptive strings. No code
 * here pages, filters or checks values; it only stores what is set and returns it unchanged.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleHospitalListBean extends BaseBean{

    /**
     * A primitive int, so it reads 0 when never set; a loop such as for (int p = 1; p <=
     * totalPage; p++) then runs zero times rather than failing.
     */
    private int totalPage;

    /**
     * Null until setVarList is called. An empty list and a null list both leave nothing to read,
     * but iterating the null one directly throws NullPointerException.
     */
    private List<VarListBean> varList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<VarListBean> getVarList() {
        return varList;
    }

    public void setVarList(List<VarListBean> varList) {
        this.varList = varList;
    }

    /**
     * Serializable with only String fields, so an entry can be written by Java serialization as it
     * is. Because no serialVersionUID is declared, the runtime computes one from the class shape,
     * and adding or removing fields changes that value.
     */
    public static class VarListBean implements Serializable {
        private String HOSPITAL_ID;
        private String HOSPITAL_ALIAS;
        private String HOSPITAL_NAME;
        private String TYPE_ID;
        /**
         * CITY_ID and TYPE_ID are kept as strings, separate from the CITY_NAME and PROVINCE_NAME
         * strings; nothing here keeps an id and a name in step.
         */
        private String CITY_ID;
        private String STATUS;
        private String CREATRE_TIME;
        private String CITY_NAME;
        private String ADDRESS;
        private String PROVINCE_NAME;
        private String TELEPHONE;
        private String GUIDE;
        private String MEDICARE_TYPE_ID;
        private String INTRODUCE;
        private String RANK;
        private String WAY;
        /**
         * Unlike the int counts in CaseArticlesBean, this count is a String, so numeric use needs
         * Integer.parseInt. That call turns "12" into 12 but throws NumberFormatException on null
         * or non-numeric text.
         */
        private String DOCTOR_COUNT;

        /**
         * The accessors follow a different order from the field declarations; each getter and
         * setter touches only the field of the same name.
         */
        public String getDOCTOR_COUNT() {
            return DOCTOR_COUNT;
        }

        public void setDOCTOR_COUNT(String DOCTOR_COUNT) {
            this.DOCTOR_COUNT = DOCTOR_COUNT;
        }

        public String getHOSPITAL_NAME() {
            return HOSPITAL_NAME;
        }

        public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
            this.HOSPITAL_NAME = HOSPITAL_NAME;
        }

        public String getRANK() {
            return RANK;
        }

        public void setRANK(String RANK) {
            this.RANK = RANK;
        }

        public String getCITY_ID() {
            return CITY_ID;
        }

        public void setCITY_ID(String CITY_ID) {
            this.CITY_ID = CITY_ID;
        }

        public String getGUIDE() {
            return GUIDE;
        }

        public void setGUIDE(String GUIDE) {
            this.GUIDE = GUIDE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getWAY() {
            return WAY;
        }

        public void setWAY(String WAY) {
            this.WAY = WAY;
        }

        public String getINTRODUCE() {
            return INTRODUCE;
        }

        public void setINTRODUCE(String INTRODUCE) {
            this.INTRODUCE = INTRODUCE;
        }

        public String getPROVINCE_NAME() {
            return PROVINCE_NAME;
        }

        public void setPROVINCE_NAME(String PROVINCE_NAME) {
            this.PROVINCE_NAME = PROVINCE_NAME;
        }

        public String getHOSPITAL_ALIAS() {
            return HOSPITAL_ALIAS;
        }

        public void setHOSPITAL_ALIAS(String HOSPITAL_ALIAS) {
            this.HOSPITAL_ALIAS = HOSPITAL_ALIAS;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getTELEPHONE() {
            return TELEPHONE;
        }

        public void setTELEPHONE(String TELEPHONE) {
            this.TELEPHONE = TELEPHONE;
        }

        public String getCITY_NAME() {
            return CITY_NAME;
        }

        public void setCITY_NAME(String CITY_NAME) {
            this.CITY_NAME = CITY_NAME;
        }

        public String getTYPE_ID() {
            return TYPE_ID;
        }

        public void setTYPE_ID(String TYPE_ID) {
            this.TYPE_ID = TYPE_ID;
        }

        public String getHOSPITAL_ID() {
            return HOSPITAL_ID;
        }

        public void setHOSPITAL_ID(String HOSPITAL_ID) {
            this.HOSPITAL_ID = HOSPITAL_ID;
        }

        public String getMEDICARE_TYPE_ID() {
            return MEDICARE_TYPE_ID;
        }

        public void setMEDICARE_TYPE_ID(String MEDICARE_TYPE_ID) {
            this.MEDICARE_TYPE_ID = MEDICARE_TYPE_ID;
        }

        public String getCREATRE_TIME() {
            return CREATRE_TIME;
        }

        public void setCREATRE_TIME(String CREATRE_TIME) {
            this.CREATRE_TIME = CREATRE_TIME;
        }
    }
}
