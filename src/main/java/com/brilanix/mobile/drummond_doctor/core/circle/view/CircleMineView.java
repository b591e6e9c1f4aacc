/*
 * Single callback delivering a CircleUserInfoBean result to its implementer.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CircleUserInfoBean;

public interface CircleMineView {
    void actionGetCircleUserInfo(CircleUserInfoBean bean);
}
