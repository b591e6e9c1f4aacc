/*
 * Fetches the doctor's messages. The getDoctorMessages flag maps to a service call, a
 * CircleMessagesBean result is handed to the view, and failures go to the base view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleMessagesBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleMessageView;

import java.util.Map;

import rx.Observable;

public class CircleMessagesPersenter extends BasePresenter {
    private CircleMessageView view;

    public CircleMessagesPersenter(BaseView v, CircleMessageView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("getDoctorMessages".equals(apiFlag)) {
            // A result of another type, or another flag, is dropped without calling the view.
            if (obj instanceof CircleMessagesBean) {
                view.actionGetMessages((CircleMessagesBean) obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getDoctorMessages".equals(apiFlag)) {
            // The caller's map is forwarded unchanged, so it must already hold every parameter the
            // endpoint needs.
            return mService.getDoctorMessages(maps);
        } else {
            // Unsupported flags yield null.
            return null;
        }
    }
}
