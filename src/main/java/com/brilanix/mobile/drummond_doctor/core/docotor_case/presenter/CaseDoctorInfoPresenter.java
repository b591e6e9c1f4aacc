/*
 * Serves the doctor column page with three requests: doctor info, the doctor's case articles, and
 * following or unfollowing. Each request id picks one mService call in getObservable and, on
 * success, one typed callback on CaseDoctorInfoView in onAllSuccess, so every id must be spelled
 * the same way in both methods.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.presenter;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUserInfoBean;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.view.CaseDoctorInfoView;

import java.util.Map;

import rx.Observable;

/**
 * 医生专栏页网络请求的Presenter
 */
public class CaseDoctorInfoPresenter extends BasePresenter {
    private CaseDoctorInfoView caseDoctorInfoView;
    /**
     * Only this constructor sets the view used by onAllSuccess; the no-argument one leaves it
     * null.
     */
    public CaseDoctorInfoPresenter(BaseView baseView, CaseDoctorInfoView caseDoctorInfoView){
        this.baseView = baseView;
        this.caseDoctorInfoView = caseDoctorInfoView;
    }

    public CaseDoctorInfoPresenter() {
        super();
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {

    }

    @Override
    protected void onAllSuccess(Object result, String requestID) {
        if ("getDoctorInfo".equals(requestID)){//获取医生信息
            // Each branch checks the result type before casting, so a response of an unexpected
            // type is dropped instead of throwing ClassCastException.
            if (result instanceof CircleUserInfoBean){
                caseDoctorInfoView.actionGetDoctorInfo((CircleUserInfoBean)result);
            }

        }else if ("getDoctorCaseArticles".equals(requestID)){//获取医生专栏发表的文章
            if (result instanceof CaseArticlesBean){
                caseDoctorInfoView.actionGetCircleArticles((CaseArticlesBean)result);
            }
        }else if ("doctorAttentionStatus".equals(requestID)){//加关注（取消关注）
            if (result instanceof BaseBean){
                caseDoctorInfoView.actionUserAttentionStatus((BaseBean)result);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> optionsMapParams, String requestID) {
        // Stays null when the request id matches none of the three branches, and that null is what
        // gets returned.
        Observable observable = null;
        if ("getDoctorInfo".equals(requestID)){
            observable = mService.getDoctorInfo(optionsMapParams);

        }else if ("getDoctorCaseArticles".equals(requestID)){
            observable = mService.getDoctorCaseArticles(optionsMapParams);
        }else if ("doctorAttentionStatus".equals(requestID)){
            observable = mService.doctorAttentionStatus(optionsMapParams);
        }
        return observable;
    }
}
