/*
 * Receives the BaseBean returned after a feedback submission.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.view;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

public interface FeedbackView {

    void actionFeedback(BaseBean baseBean);

}
