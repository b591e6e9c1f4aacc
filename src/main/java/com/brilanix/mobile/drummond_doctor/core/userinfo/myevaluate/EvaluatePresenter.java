/*
 * Requests one page of the doctor's evaluation list and sends the result back to the evaluation
 * view. getEvaluateList builds the parameters and starts the request under the ID
 * "getDoctorEvaluateList". The three overrides match that same ID: one picks the service call, one
 * hands a success to the view as an EvaluateEntity, and one reports a failure with its request
 * mode so the activity can undo its paging state.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.myevaluate;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.EvaluateEntity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.ModifyInfoView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class EvaluatePresenter extends BasePresenter {
    ModifyInfoView.EvaluateView view;

    public EvaluatePresenter(BaseView baseView, ModifyInfoView.EvaluateView view) {
        this.baseView = baseView;
        this.view = view;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {
        if (requestID.equals("getDoctorEvaluateList")) {
            baseView.showNetError(requestID, model);
        }
    }

    @Override
    protected void onAllSuccess(Object o, String requestID) {
        if (requestID.equals("getDoctorEvaluateList")) {
            view.actionEvaluateList((EvaluateEntity) o);
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String requestID) {
        if (requestID.equals("getDoctorEvaluateList")) {
            return mService.getDoctorEvaluateList(map);
        }
        // Any other request ID gets no observable.
        return null;
    }

    /**
     * 获取评估列表
     *
     * @param currentPage
     */
    public void getEvaluateList(BasePresenter.RequestMode model, int currentPage) {
        Map<String, String> params = new HashMap<>();
        String fKey = Globals.getFKEY("DOCTOR_ID");
        params.put("FKEY", fKey);
        params.put("DOCTOR_ID", getSpfManager().getDOCTOR_ID());
        params.put("currentPage", currentPage + "");
        // Pages hold 10 rows, and MyEvaluateActivity's page arithmetic after a failed refresh
        // assumes this size.
        params.put("showCount", "10");
        requestDate(params, model, "getDoctorEvaluateList");
    }
}
