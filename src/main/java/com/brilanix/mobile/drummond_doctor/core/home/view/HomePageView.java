/*
 * Callbacks a home screen implements to receive a patient list and banner data, plus a nested
 * listener fired when one banner entry is clicked.
 */
package com.brilanix.mobile.drummond_doctor.core.home.view;

import com.brilanix.mobile.drummond_doctor.core.bean.InformationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;

/**首页界面
 */

public interface HomePageView {
    void actionGetPatientList(PatientListBean patientListBean);
    void actionGetBannerList(InformationBean inforBean,String type);
    interface OnBannerItemClickListener {
        void onItemClick(InformationBean.BannerListBean bean);
    }
}
