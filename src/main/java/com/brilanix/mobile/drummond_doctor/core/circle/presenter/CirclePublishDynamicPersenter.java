/*
 * Publishes a new article. createDoctorArticle maps to a service call built from the caller's map,
 * a CreateArticleBean result is passed to the view, and failures go to the base view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CreateArticleBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CirclePublishDynamicView;

import java.util.Map;

import rx.Observable;

public class CirclePublishDynamicPersenter extends BasePresenter {
    private CirclePublishDynamicView view;

    public CirclePublishDynamicPersenter(BaseView v, CirclePublishDynamicView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        // The flag is passed along so the base view can tell which request failed.
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("createDoctorArticle".equals(apiFlag)) {
            // A result of another type produces no callback, so the view is not told the article
            // was created.
            if (obj instanceof CreateArticleBean) {
                view.actionCreateArticle((CreateArticleBean) obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("createDoctorArticle".equals(apiFlag)) {
            return mService.createDoctorArticle(maps);
        } else {
            // Any flag except createDoctorArticle yields null.
            return null;
        }
    }
}
