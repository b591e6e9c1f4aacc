/*
 * Two callbacks: a CircleUsersBean result and a BaseBean result for attention-status changes.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;

public interface CircleUserListView {
    void actionGetUserList(CircleUsersBean bean);
    void actionUserAttentionStatus(BaseBean bean);
}
