/*
 * Backs a doctor's personal space view with two requests: getDoctorInfo for the profile and
 * getDoctorArticles for that doctor's articles. Each flag maps to a service call, and each typed
 * result goes to its own view callback. The two are therefore independent here and can be issued
 * in either order. Errors go to the base view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUserInfoBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleUserSpaceView;

import java.util.Map;

import rx.Observable;

public class CircleUserSpacePersenter extends BasePresenter {
    private CircleUserSpaceView view;

    public CircleUserSpacePersenter(BaseView v, CircleUserSpaceView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("getDoctorInfo".equals(apiFlag)) {
            if (obj instanceof CircleUserInfoBean) {
                // The profile result is checked by type, and a mismatch is dropped without a
                // callback.
                view.actionGetCircleUserInfo((CircleUserInfoBean) obj);
            }
        } else if ("getDoctorArticles".equals(apiFlag)) {
            if (obj instanceof CircleArticlesBean) {
                // The articles result uses the same callback name as
                // CircleHospitalDetailsPersenter, and a mismatched type is dropped.
                view.actionGetUserCircleArticles((CircleArticlesBean) obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getDoctorInfo".equals(apiFlag)) {
            return mService.getDoctorInfo(maps);
        } else if ("getDoctorArticles".equals(apiFlag)) {
            return mService.getDoctorArticles(maps);
        } else {
            // Flags other than the two above yield null.
            return null;
        }
    }
}
