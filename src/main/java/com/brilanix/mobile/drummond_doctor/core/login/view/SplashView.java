/*
 * Called by SplashPresenter after the doctor info's BBS user ID is stored.
 */
package com.brilanix.mobile.drummond_doctor.core.login.view;

import com.brilanix.mobile.drummond_doctor.core.bean.DocotorInfoBean;

public interface SplashView {
    void actionGetBbsUserID(DocotorInfoBean bean);
}
