/*
 * Single callback delivering a CircleMessagesBean result to its implementer.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CircleMessagesBean;

public interface CircleMessageView {
    void actionGetMessages(CircleMessagesBean bean);
}
