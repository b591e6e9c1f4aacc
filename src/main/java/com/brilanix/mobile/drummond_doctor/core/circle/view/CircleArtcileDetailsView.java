/*
 * Declares eleven callbacks, each taking one result bean: case details, order info, attention
 * status, comment creation and reply, report creation, report types, praise, delete,
 * recommendations and collection. Six of them receive a plain BaseBean with no payload type of
 * their own.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesDetailsBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCommendBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCreateUserCommentBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleReplyUserBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleReportTypesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.OrderInfoBean;

public interface CircleArtcileDetailsView {
     void actionGetCaseDetails(CaseArticlesDetailsBean bean);
    void actionGetOrderInfo(OrderInfoBean bean);
    /**
     * The same attention-status callback with a BaseBean is also declared in the follow-me,
     * my-follow and user-list contracts.
     */
    void actionUserAttentionStatus(BaseBean bean);
    void actionCreateUserCommend(CircleCreateUserCommentBean bean);
    void actionReplyUserCommend(CircleReplyUserBean bean);
    void actionCreateReport(BaseBean bean);
    void actionPariseArtcile(BaseBean bean);
    void actionDeleteArtcile(BaseBean bean);
    void actionGetCircleRecommend(CircleCommendBean bean);
    void actionGetCircleReportTypes(CircleReportTypesBean bean);
    void actionDoctorCollectionArticle(BaseBean bean);
}
