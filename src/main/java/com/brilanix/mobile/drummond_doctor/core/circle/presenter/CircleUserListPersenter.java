/*
 * Backs a doctor list view. getDoctorList fetches the list and doctorAttentionStatus changes a
 * follow state, and each typed result goes to its own view callback. Both methods branch on the
 * same two flags, and errors go to the base view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleUserListView;

import java.util.Map;

import rx.Observable;

public class CircleUserListPersenter extends BasePresenter {
    private CircleUserListView view;

    public CircleUserListPersenter(BaseView v, CircleUserListView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("getDoctorList".equals(apiFlag)) {
            if (obj instanceof CircleUsersBean) {
                // A list result of any other type is dropped without a callback.
                view.actionGetUserList((CircleUsersBean) obj);
            }
        }else if ("doctorAttentionStatus".equals(apiFlag)) {
            if(obj instanceof BaseBean){
                // The follow-state change comes back as a plain BaseBean, so the callback receives
                // only that base result, not an updated list.
                view.actionUserAttentionStatus((BaseBean)obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getDoctorList".equals(apiFlag)) {
            return mService.getDoctorList(maps);
        }else if ("doctorAttentionStatus".equals(apiFlag)) {
            return mService.doctorAttentionStatus(maps);
        } else {
            // Unlisted flags yield null instead of an Observable.
            return null;
        }
    }
}
