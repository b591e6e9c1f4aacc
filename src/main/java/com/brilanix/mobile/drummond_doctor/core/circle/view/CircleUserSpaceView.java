/*
 * Combines the user-info callback of CircleMineView with the articles callback of
 * CircleHospitalDetailsView, keeping identical signatures.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CircleArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUserInfoBean;

public interface CircleUserSpaceView {
    void actionGetCircleUserInfo(CircleUserInfoBean bean);
    void actionGetUserCircleArticles(CircleArticlesBean bean);
}
