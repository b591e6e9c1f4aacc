/*
 * Sends doctor feedback under the request ID "addDoctorComment". getObservable maps that ID to the
 * service call with the caller's parameters, and onAllSuccess passes a BaseBean reply to the view.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.presenter;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.FeedbackView;

import java.util.Map;

import rx.Observable;

public class FeedbackPresenter extends BasePresenter {

	private FeedbackView feedbackView;

	public FeedbackPresenter() {
	}

	public FeedbackPresenter(BaseView baseView,FeedbackView feedbackView) {
		this.baseView=baseView;
		this.feedbackView = feedbackView;
	}

	@Override
	protected void onFail(String requestID, RequestMode model) {
	}

	@Override
	protected void onAllSuccess(Object o, String requestID) {
		// Replies of any other type or request ID are ignored, and onFail reports nothing.
		if("addDoctorComment".equals(requestID)&&o instanceof BaseBean){
			feedbackView.actionFeedback((BaseBean)o);
		}
	}

	@Override
	protected Observable getObservable(Map<String, String> params, String requestID) {
		if("addDoctorComment".equals(requestID)){
			return mService.addDoctorComment(params);
		}
		return null;
	}

}
