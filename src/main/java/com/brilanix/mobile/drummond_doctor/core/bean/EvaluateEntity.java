/*
 * A page of evaluation records: an int totalPage plus a list of VarListBean rows. Each row is a
 * flat set of string fields with getters and setters. Nothing here validates, parses or converts a
 * value, so whatever a caller or deserializer stores is returned unchanged. The rows implement
 * Serializable, while the outer page only extends BaseBean.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EvaluateEntity extends BaseBean {

    /**
     * As an int, totalPage reads 0 when it was never set, so a missing page count looks the same
     * as an explicit zero.
     */
    private int totalPage;
    /**
     * varList stays null until set, so callers must check for null before iterating. The setter
     * keeps the given list reference, and the getter returns that same list, so changes to it show
     * through both.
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
     * Implementing Serializable lets one row be passed on by Java serialization without the
     * enclosing page. This works because every field is a String.
     */
    public static class VarListBean implements Serializable {

        private String HEALTHINSTRUCTION_ID;
        private String EXAMINATION_ID;
        private String USER_ID;
        private String CONTENT;
        private String DOCTOREVALUATE_ID;
        private String TX;
        private String USER_XM;
        private String INSTRUCTION_DATE;
        private String DOCTOR_XM;
        /**
         * The spelling EVALUTE_DATE carries into getEVALUTE_DATE and setEVALUTE_DATE. Renaming one
         * of the three without the others breaks the getter/setter pairing for this property.
         */
        private String EVALUTE_DATE;

        public String getHEALTHINSTRUCTION_ID() {
            return HEALTHINSTRUCTION_ID;
        }

        public void setHEALTHINSTRUCTION_ID(String HEALTHINSTRUCTION_ID) {
            this.HEALTHINSTRUCTION_ID = HEALTHINSTRUCTION_ID;
        }

        public String getEXAMINATION_ID() {
            return EXAMINATION_ID;
        }

        public void setEXAMINATION_ID(String EXAMINATION_ID) {
            this.EXAMINATION_ID = EXAMINATION_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getDOCTOREVALUATE_ID() {
            return DOCTOREVALUATE_ID;
        }

        public void setDOCTOREVALUATE_ID(String DOCTOREVALUATE_ID) {
            this.DOCTOREVALUATE_ID = DOCTOREVALUATE_ID;
        }

        public String getTX() {
            return TX;
        }

        public void setTX(String TX) {
            this.TX = TX;
        }

        public String getUSER_XM() {
            return USER_XM;
        }

        public void setUSER_XM(String USER_XM) {
            this.USER_XM = USER_XM;
        }

        public String getINSTRUCTION_DATE() {
            return INSTRUCTION_DATE;
        }

        public void setINSTRUCTION_DATE(String INSTRUCTION_DATE) {
            this.INSTRUCTION_DATE = INSTRUCTION_DATE;
        }

        public String getDOCTOR_XM() {
            return DOCTOR_XM;
        }

        public void setDOCTOR_XM(String DOCTOR_XM) {
            this.DOCTOR_XM = DOCTOR_XM;
        }

        public String getEVALUTE_DATE() {
            return EVALUTE_DATE;
        }

        public void setEVALUTE_DATE(String EVALUTE_DATE) {
            this.EVALUTE_DATE = EVALUTE_DATE;
        }
    }
}
