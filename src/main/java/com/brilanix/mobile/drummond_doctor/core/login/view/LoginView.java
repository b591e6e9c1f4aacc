/*
 * Success callbacks of LoginPresenter: the login bean, after its fields are saved, and the doctor
 * info bean.
 */
package com.brilanix.mobile.drummond_doctor.core.login.view;

import com.brilanix.mobile.drummond_doctor.core.bean.DocotorInfoBean;
import com.brilanix.mobile.drummond_doctor.core.login.bean.LoginBean;

public interface LoginView {
    void actionLogin(LoginBean bean);

    void actionGetBbsUserID(DocotorInfoBean bean);
}
