/*
 * Single callback that hands its implementer a CircleArticlesBean result.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CircleArticlesBean;

public interface CircleHospitalDetailsView {
    void actionGetUserCircleArticles(CircleArticlesBean bean);
}
