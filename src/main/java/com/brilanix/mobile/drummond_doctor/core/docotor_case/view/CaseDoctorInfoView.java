/*
 * Callbacks that CaseDoctorInfoPresenter invokes on success, one per request id, each receiving
 * the result already cast to the bean type for getDoctorInfo, getDoctorCaseArticles or
 * doctorAttentionStatus.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUserInfoBean;

public interface CaseDoctorInfoView {
    /**
     * 获取医生信息的回调
     */
    void actionGetDoctorInfo(CircleUserInfoBean circleUserInfoBean);

    /**
     * 获取医生专栏文章的回调
     * @param caseArticlesBean
     */
    void actionGetCircleArticles(CaseArticlesBean caseArticlesBean);

    /**
     * 点击关注，取消关注后的回调
     * @param baseBean
     */
    void actionUserAttentionStatus(BaseBean baseBean);
}
