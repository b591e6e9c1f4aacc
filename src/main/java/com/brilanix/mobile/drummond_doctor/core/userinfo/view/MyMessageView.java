/*
 * MyMessagePresenter delivers the getDoctorNoticeMessage result here.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.view;

import com.brilanix.mobile.drummond_doctor.core.bean.MyMessagesBean;

public interface MyMessageView {

    void actionGetMyMessages(MyMessagesBean messagesBeans);
}
