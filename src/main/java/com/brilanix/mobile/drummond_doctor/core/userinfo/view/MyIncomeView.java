/*
 * MyIncomePresenter calls one method per request ID: money info, withdrawal and doctor info edit,
 * the last answered with a LoginBean.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorMoneyInfoBean;
import com.brilanix.mobile.drummond_doctor.core.login.bean.LoginBean;

public interface MyIncomeView {

    void actionGetDoctorMoneyInfo(DoctorMoneyInfoBean infoBean);

    void actionWithdraw(BaseBean baseBean);

    void actionEditDoctorInfo(LoginBean loginBean);
}
