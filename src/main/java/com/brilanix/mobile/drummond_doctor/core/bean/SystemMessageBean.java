package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

/**
 * Whether the doctor has unread notice messages: messageStatus "1" = yes, "0" = no.
 */
public class SystemMessageBean extends BaseBean {

    private String messageStatus;

    public String getMessageStatus() {
        return messageStatus;
    }
}
