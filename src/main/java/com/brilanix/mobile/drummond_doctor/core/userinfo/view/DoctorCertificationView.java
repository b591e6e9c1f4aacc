/*
 * Receives the BaseBean returned by the doctor certification upload.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public interface DoctorCertificationView {

    void actionUploadDoctorCertification(BaseBean baseBean);

}
