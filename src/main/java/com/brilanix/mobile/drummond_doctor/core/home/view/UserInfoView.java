/*
 * Callbacks through which a presenter delivers a doctor's certification result, the doctor's
 * profile and system messages to the screen that implements them.
 */
package com.brilanix.mobile.drummond_doctor.core.home.view;

import com.brilanix.mobile.drummond_doctor.core.bean.DoctorCertificationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctotEntiry;
import com.brilanix.mobile.drummond_doctor.core.bean.SystemMessageBean;

public interface UserInfoView {
    void actionGetDoctorCertification(DoctorCertificationBean doctorCertificationBean);
    void actionGetDoctorInfo(DoctotEntiry doctotEntiry);
    void actionGetSystemMessage(SystemMessageBean systemMessageBean);
}
