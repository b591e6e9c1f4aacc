/*
 * Backs the follow-me list screen. The getDoctorAttention flag fetches the list and
 * doctorAttentionStatus changes a follow state, and each result goes to its own callback on the
 * screen's view. Both methods branch on the same two flags, and errors for either go to the base
 * view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleGetAttentionBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleFollowMeView;

import java.util.Map;

import rx.Observable;

public class CircleFollowMePersenter extends BasePresenter {
    private CircleFollowMeView view;

    public CircleFollowMePersenter(BaseView v, CircleFollowMeView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        // Both flags fail through the same showNetError call, which receives the flag to tell them
        // apart.
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("getDoctorAttention".equals(apiFlag)) {
            // A result of any other type, or an unlisted flag, produces no callback at all.
            if (obj instanceof CircleGetAttentionBean) {
                view.actionGetFollowMe((CircleGetAttentionBean) obj);
            }
        } else if ("doctorAttentionStatus".equals(apiFlag)) {
            if(obj instanceof BaseBean){
                view.actionUserAttentionStatus((BaseBean)obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getDoctorAttention".equals(apiFlag)) {
            return mService.getDoctorAttention(maps);
        } else if ("doctorAttentionStatus".equals(apiFlag)) {
            return mService.doctorAttentionStatus(maps);
        } else {
            // Null is returned for any flag other than the two handled above.
            return null;
        }
    }
}
