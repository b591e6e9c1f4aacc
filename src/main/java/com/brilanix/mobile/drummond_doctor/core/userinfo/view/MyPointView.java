/*
 * MyPointPresenter calls these for the integral list and for the exchange, whose reply is a plain
 * BaseBean.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorIntegralBean;

public interface MyPointView {

    void actionGetDoctorIntegralList(DoctorIntegralBean integralBeans);
    void actionDoctorExchangeCommondity(BaseBean baseBean);
}
