/*
 * Drives the case-article detail screen. It turns each named request (comments, report types,
 * reporting, deletion, likes, comments and replies, following, collecting, article info and order
 * info) into a service call, then hands each typed result to the matching callback on the screen's
 * view. getObservable and onAllSuccess branch on the same flag strings, so a new request needs a
 * branch in both. Failures for any flag go to the generic base view instead.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesDetailsBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCommendBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCreateUserCommentBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleReplyUserBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleReportTypesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.OrderInfoBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleArtcileDetailsView;

import java.util.Map;

import rx.Observable;

public class CircleArtcileDetailsPersenter extends BasePresenter {
    /**
     * Screen-specific callbacks that receive typed results. This is separate from the inherited
     * baseView, which only receives network errors here.
     */
    private CircleArtcileDetailsView view;

    /**
     * v is passed up to the base presenter and receives failures, while view receives successes.
     * Nothing here requires them to be the same object.
     */
    public CircleArtcileDetailsPersenter(BaseView v, CircleArtcileDetailsView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        // Every flag fails through this one call, so per-request error handling must live in
        // showNetError, which receives the flag to tell the requests apart.
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        // A flag not listed here is ignored. In most branches, a result that fails the instanceof
        // check is dropped without any callback.
        if ("getDoctorComment".equals(apiFlag)) {
            if (obj instanceof CircleCommendBean) {
                view.actionGetCircleRecommend((CircleCommendBean) obj);
            }
        } else if ("getReportTypes".equals(apiFlag)) {
            if (obj instanceof CircleReportTypesBean) {
                // The report-type list is saved on the application object before the view callback
                // runs, so it is already in place when the view handles the result.
                DrummondApplication.getDrummondApplication().setCircleReportTypes(((CircleReportTypesBean) obj).getReportTypes());
                view.actionGetCircleReportTypes((CircleReportTypesBean) obj);
            }
        } else if ("createDoctorReport".equals(apiFlag)) {
            if (obj instanceof BaseBean) {
                view.actionCreateReport((BaseBean)obj);
            }
        } else if ("deleteDoctorArticle".equals(apiFlag)) {
            if(obj instanceof BaseBean){
                view.actionDeleteArtcile((BaseBean)obj);
            }
        } else if ("doctorPointArticleStatus".equals(apiFlag)) {
            if(obj instanceof BaseBean){
                view.actionPariseArtcile((BaseBean)obj);
            }
        }else if ("createDoctorComment".equals(apiFlag)) {
            if(obj instanceof BaseBean){
                view.actionCreateUserCommend((CircleCreateUserCommentBean)obj);
            }
        } else if ("createDoctorReply".equals(apiFlag)) {
            if(obj instanceof CircleReplyUserBean){
                view.actionReplyUserCommend((CircleReplyUserBean)obj);
            }
        }else if ("doctorAttentionStatus".equals(apiFlag)) {
            if(obj instanceof BaseBean){
                view.actionUserAttentionStatus((BaseBean)obj);
            }
        }else if ("doctorCollectionArticle".equals(apiFlag)) {
            if(obj instanceof BaseBean){
                view.actionDoctorCollectionArticle((BaseBean)obj);
            }
        }else if("getDoctorCaseArticleInfo".equals(apiFlag)){
            if(obj instanceof CaseArticlesDetailsBean){
                view.actionGetCaseDetails((CaseArticlesDetailsBean)obj);
            }
        }
        else if("pay/getOrderInfo".equals(apiFlag)){
            if(obj instanceof OrderInfoBean){
                view.actionGetOrderInfo((OrderInfoBean)obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        // Chooses the service call for a flag. The parameter map is passed through as given, so
        // every key the endpoint needs must already be in it.
        if ("getDoctorComment".equals(apiFlag)) {
            return mService.getDoctorComment(maps);
        }else if ("getReportTypes".equals(apiFlag)) {
            return mService.getReportTypes(maps);
        }else if ("createDoctorReport".equals(apiFlag)) {
            return mService.createDoctorReport(maps);
        }else if ("deleteDoctorArticle".equals(apiFlag)) {
            return mService.deleteDoctorArticle(maps);
        }else if ("doctorPointArticleStatus".equals(apiFlag)) {
            return mService.doctorPointArticleStatus(maps);
        }else if ("createDoctorComment".equals(apiFlag)) {
            return mService.createDoctorComment(maps);
        }else if ("createDoctorReply".equals(apiFlag)) {
            return mService.createDoctorReply(maps);
        }else if ("doctorAttentionStatus".equals(apiFlag)) {
            return mService.doctorAttentionStatus(maps);
        }else if ("doctorCollectionArticle".equals(apiFlag)) {
            return mService.doctorCollectionArticle(maps);
        }else if("getDoctorCaseArticleInfo".equals(apiFlag)){
            return mService.getDoctorCaseArticleInfo(maps);
        }else if("pay/getOrderInfo".equals(apiFlag)){
            // The order-info flag is served by the alipay service method, not by a method named
            // after the flag.
            return mService.alipay(maps);
        }
        else {
            // Unknown flags yield null instead of an Observable, so callers should only pass flags
            // handled in this chain.
            return null;
        }
    }
}
