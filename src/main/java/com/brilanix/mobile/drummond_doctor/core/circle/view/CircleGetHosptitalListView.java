/*
 * Single callback that hands its implementer a CircleHospitalListBean result.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CircleHospitalListBean;

public interface CircleGetHosptitalListView {
    void actionGetHospitalList(CircleHospitalListBean bean);
}
