/*
 * Receives two results: the BaseBean from saving the doctor platter and the DoctorPlatterInfoBean
 * from loading it.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorPlatterInfoBean;

public interface DoctorPlatterView {

    void actionSaveDoctorPlatter(BaseBean baseBean);

    void actionGetDoctorPlatter(DoctorPlatterInfoBean doctorPlatterInfoBean);
}
