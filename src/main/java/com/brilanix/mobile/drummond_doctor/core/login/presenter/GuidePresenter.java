/*
 * Presenter that only stores the given view in the inherited baseView field, ignores failures and
 * maps no requests of its own.
 */
package com.brilanix.mobile.drummond_doctor.core.login.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;

public class GuidePresenter extends BasePresenter {

    public GuidePresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {

    }
}
