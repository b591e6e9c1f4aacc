/*
 * Backs the my-follow list screen. getDoctorAttention fetches the list and doctorAttentionStatus
 * changes a follow state, and each typed result goes to its own view callback. Both methods branch
 * on the same two flags, and failures for either go to the base view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleGetAttentionBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleMyFollowView;

import java.util.Map;

import rx.Observable;

public class CircleMyFollowPersenter extends BasePresenter {
    private CircleMyFollowView view;

    public CircleMyFollowPersenter(BaseView v, CircleMyFollowView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("getDoctorAttention".equals(apiFlag)) {
            if (obj instanceof CircleGetAttentionBean) {
                // CircleFollowMePersenter sends the same flag to the same service call, so which
                // attention list comes back depends only on the caller's map.
                view.actionGetMyFollow((CircleGetAttentionBean)obj);
            }
        }else if ("doctorAttentionStatus".equals(apiFlag)) {
            if(obj instanceof BaseBean){
                // The follow-state change returns only a base result, so this callback gets no
                // refreshed list.
                view.actionUserAttentionStatus((BaseBean)obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getDoctorAttention".equals(apiFlag)) {
            return mService.getDoctorAttention(maps);
        }else if ("doctorAttentionStatus".equals(apiFlag)) {
            return mService.doctorAttentionStatus(maps);
        }
        else {
            // Flags other than the two above yield null.
            return null;
        }
    }
}
