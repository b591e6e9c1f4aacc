/*
 * Same pair as the follow-me contract: a CircleGetAttentionBean result and a BaseBean
 * attention-status result.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleGetAttentionBean;

public interface CircleMyFollowView {
    void actionGetMyFollow(CircleGetAttentionBean bean);
    void actionUserAttentionStatus(BaseBean bean);
}
