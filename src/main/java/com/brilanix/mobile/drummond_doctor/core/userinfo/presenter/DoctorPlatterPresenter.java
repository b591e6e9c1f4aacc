/*
 * Loads and saves the doctor's platter information under two request IDs. getObservable maps
 * "getDoctorPlatterInfo" and "saveDoctorPlatterInfo" to their service calls, and onAllSuccess
 * hands each reply to the view only when it has the expected type. Parameters come from the
 * caller; this class builds none.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.presenter;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorPlatterInfoBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.DoctorPlatterView;

import java.util.Map;

import rx.Observable;

public class DoctorPlatterPresenter extends BasePresenter {

	/**
	 * Set only by the two-argument constructor; the no-argument constructor leaves it null.
	 */
	private DoctorPlatterView doctorPlatterView;

	public DoctorPlatterPresenter() {
		super();
	}

	public DoctorPlatterPresenter(BaseView baseView,DoctorPlatterView doctorPlatterView) {
		this.baseView=baseView;
		this.doctorPlatterView = doctorPlatterView;
	}

	@Override
	protected void onFail(String requestID, RequestMode model) {

	}

	@Override
	protected void onAllSuccess(Object o, String requestID) {
		if("getDoctorPlatterInfo".equals(requestID)){
			if(o instanceof DoctorPlatterInfoBean){
				doctorPlatterView.actionGetDoctorPlatter((DoctorPlatterInfoBean)o);
			}
		}else if("saveDoctorPlatterInfo".equals(requestID)){
			if(o instanceof BaseBean){
				doctorPlatterView.actionSaveDoctorPlatter((BaseBean)o);
			}
		}
	}

	@Override
	protected Observable getObservable(Map<String, String> params, String requestID) {
		if("getDoctorPlatterInfo".equals(requestID)){
			return mService.getDoctorPlatterInfo(params);
		}else if("saveDoctorPlatterInfo".equals(requestID)){
			return mService.saveDoctorPlatterInfo(params);
		}
		// Unknown request IDs get no observable.
		return null;
	}

}
