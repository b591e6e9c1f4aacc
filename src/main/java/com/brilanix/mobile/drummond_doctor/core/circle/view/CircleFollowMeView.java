/*
 * Two callbacks: one receives a CircleGetAttentionBean result, the other a BaseBean for an
 * attention-status change.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleGetAttentionBean;

public interface CircleFollowMeView {
    void actionGetFollowMe(CircleGetAttentionBean bean);
    void actionUserAttentionStatus(BaseBean bean);
}
