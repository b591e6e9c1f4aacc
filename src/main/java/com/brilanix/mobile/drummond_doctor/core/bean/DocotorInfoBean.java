/*
 * Carries a single String field, BBS_USER_ID, through one getter and one setter; it starts null
 * and the setter accepts any value, including null.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public class DocotorInfoBean extends BaseBean {

    private String BBS_USER_ID;

    public String getBBS_USER_ID() {
        return BBS_USER_ID;
    }

    public void setBBS_USER_ID(String BBS_USER_ID) {
        this.BBS_USER_ID = BBS_USER_ID;
    }
}
