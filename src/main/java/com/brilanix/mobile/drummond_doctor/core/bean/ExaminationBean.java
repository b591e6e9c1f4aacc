/*
 * A paged examination result: a CountBean with three int counters, an int totalPage, and a list of
 * ListBean rows. The ints read 0 when unset, while count and list stay null until set. ListBean
 * fields differ in their defaults: START_TIME, EXAMINATION_ID, HEALTHINSTRUCTION_ID and END_TIME
 * start as empty strings, and the rest start as null. Only ListBean implements Serializable.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ExaminationBean extends BaseBean {

    /**
     * count is null until set, so reading a counter through getCount() needs a null check first.
     */
    private CountBean count;
    private int totalPage;
    private List<ListBean> list;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Unlike ListBean, CountBean does not implement Serializable. Its three ints default to 0, and
     * nothing here ties them together: setting STANDARD and NOT_STANDARD does not update NUM.
     */
    public static class CountBean {

        private int NOT_STANDARD;
        private int STANDARD;
        private int NUM;

        public int getNOT_STANDARD() {
            return NOT_STANDARD;
        }

        public void setNOT_STANDARD(int NOT_STANDARD) {
            this.NOT_STANDARD = NOT_STANDARD;
        }

        public int getSTANDARD() {
            return STANDARD;
        }

        public void setSTANDARD(int STANDARD) {
            this.STANDARD = STANDARD;
        }

        public int getNUM() {
            return NUM;
        }

        public void setNUM(int NUM) {
            this.NUM = NUM;
        }
    }

    /**
     * This is one examination row. It implements Serializable so a single row can be handed on by
     * Java serialization, since all of its fields are Strings.
     */
    public static class ListBean implements Serializable {

        private String EQUIPMENT_ID;
        /**
         * Because of these empty-string defaults, getSTART_TIME, getEXAMINATION_ID,
         * getHEALTHINSTRUCTION_ID and getEND_TIME return "" rather than null for an unset row,
         * unless a setter stored null. EQUIPMENT_ID, UPLOAD_TIME, HYPOXIA and the other fields
         * have no default and return null.
         */
        private String START_TIME = "";
        private String EXAMINATION_ID = "";
        private String USER_ID;
        private String HEALTHINSTRUCTION_ID = "";
        private String UPLOAD_TIME;
        private String END_TIME = "";
        private String HY_APP_USER_ID;
        private String HYPOXIA;
        private String UPLOAD_USER_ID;

        /**
         * DOCTOR_ID has no default, so it reads null until set, like the other fields without an
         * initializer.
         */
        private String DOCTOR_ID;


        public String getUPLOAD_USER_ID() {
            return UPLOAD_USER_ID;
        }

        public void setUPLOAD_USER_ID(String UPLOAD_USER_ID) {
            this.UPLOAD_USER_ID = UPLOAD_USER_ID;
        }

        public String getEQUIPMENT_ID() {
            return EQUIPMENT_ID;
        }

        public void setEQUIPMENT_ID(String EQUIPMENT_ID) {
            this.EQUIPMENT_ID = EQUIPMENT_ID;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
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

        public String getHEALTHINSTRUCTION_ID() {
            return HEALTHINSTRUCTION_ID;
        }

        public void setHEALTHINSTRUCTION_ID(String HEALTHINSTRUCTION_ID) {
            this.HEALTHINSTRUCTION_ID = HEALTHINSTRUCTION_ID;
        }

        public String getUPLOAD_TIME() {
            return UPLOAD_TIME;
        }

        public void setUPLOAD_TIME(String UPLOAD_TIME) {
            this.UPLOAD_TIME = UPLOAD_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getHY_APP_USER_ID() {
            return HY_APP_USER_ID;
        }

        public void setHY_APP_USER_ID(String HY_APP_USER_ID) {
            this.HY_APP_USER_ID = HY_APP_USER_ID;
        }

        public String getHYPOXIA() {
            return HYPOXIA;
        }

        public void setHYPOXIA(String HYPOXIA) {
            this.HYPOXIA = HYPOXIA;
        }

        public String getDOCTOR_ID() {
            return DOCTOR_ID;
        }

        public void setDOCTOR_ID(String DOCTOR_ID) {
            this.DOCTOR_ID = DOCTOR_ID;
        }
    }
}
