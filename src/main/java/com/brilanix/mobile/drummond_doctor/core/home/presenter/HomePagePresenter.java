/*
 * Drives the home page: it requests the banner list and the doctor's patient list for
 * HomePageView, and looks up profile data for the partners in the local chat conversation list.
 * Each public method builds a parameter map with an FKEY from Globals.getFKEY and starts a request
 * under an ID string. getObservable maps that ID to a service call, and onAllSuccess routes the
 * result by the same ID. Banner results are handed back with the type stored by the last
 * getBannerList call. Chat profile results are not shown; they are written to three HxUserSpf
 * stores.
 */
package com.brilanix.mobile.drummond_doctor.core.home.presenter;

import android.content.Context;
import android.util.Log;

import com.easemob.chat.EMConversation;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.ChatBean;
import com.brilanix.mobile.drummond_doctor.core.bean.InformationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.home.view.HomePageView;
import com.brilanix.mobile.drummond_doctor.core.hxchat.HxRequest;
import com.brilanix.mobile.drummond_doctor.core.hxchat.HxUserSpf;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomePagePresenter extends BasePresenter {
    private HomePageView homePageView;
    /**
     * Holds the TYPE of the latest getBannerList call, which is passed to the view with the banner
     * result; it is empty until the first call.
     */
    private String type = "";

    public HomePagePresenter() {
    }

    public HomePagePresenter(BaseView baseView, HomePageView homePageView) {
        this.baseView = baseView;
        this.homePageView = homePageView;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {
        // Only a failed patient list is reported, through baseView.showNetError and only when
        // baseView is set; banner and chat profile failures are ignored.
        if ("getBannerList".equals(requestID)) {

        } else if ("getPatientList".equals(requestID)) {
            if (baseView != null) baseView.showNetError(requestID, model);
        } else if ("getUserInfoByHxId".equals(requestID)) {

        }
    }

    @Override
    protected void onAllSuccess(Object jsonObject, String requestID) {
        if ("getBannerList".equals(requestID)) {
            InformationBean data = (InformationBean) jsonObject;
            homePageView.actionGetBannerList(data, type);
        } else if ("getPatientList".equals(requestID)) {
            PatientListBean data = (PatientListBean) jsonObject;
            homePageView.actionGetPatientList(data);
        } else if ("getUserInfoByHxId".equals(requestID)) {
            // Each returned user is stored under its HX_ID in three separate stores: head image,
            // name and login name.
            ChatBean chatBean = (ChatBean) jsonObject;
            Context ctx = getSpfManager().getMcontext().getApplicationContext();
            HxUserSpf spfImg = new HxUserSpf(ctx, "hxid_headImg");
            HxUserSpf spfName = new HxUserSpf(ctx, "hxid_name");
            HxUserSpf spfLoginName = new HxUserSpf(ctx, "hxid_loginname");
            List<ChatBean.ListBean> list = chatBean.getList();
            for (ChatBean.ListBean listBean : list) {
                String hxid = listBean.getHX_ID();
                spfImg.putData(hxid, listBean.getTX());
                spfName.putData(hxid, listBean.getXM());
                spfLoginName.putData(hxid, listBean.getLOGIN_NAME());
            }
            // A fixed entry for the customer service chat account, with no image and the name 客服,
            // is written after the loop on every successful lookup, whatever the server returned.
            spfImg.putData("hy_customer_service_center", "");
            spfName.putData("hy_customer_service_center", "客服");
            spfLoginName.putData("hy_customer_service_center", "客服");
        }


    }

    @Override
    protected Observable getObservable(Map<String, String> parame, String requestID) {
        if ("getBannerList".equals(requestID)) {
            return mService.getBannerList(parame);
        } else if ("getPatientList".equals(requestID)) {
            return mService.getPatientList(parame);
        } else if ("getUserInfoByHxId".equals(requestID)) {
            return mService.getUserInfoByHxId(parame);
        }
        return null;

    }

    /**
     * 获取广告列表，TYPE 为广告类型
     */
    public void getBannerList(String TYPE, String showCount, String currentPage, RequestMode requestMode) {
        // Stored before the request is sent, so that onAllSuccess can pass it along with the
        // result.
        type = TYPE;
        Map<String, String> parameters = new HashMap<>();
        String fkey = Globals.getFKEY("TYPE");
        parameters.put("FKEY", fkey);
        parameters.put("TYPE", TYPE);
        parameters.put("showCount", showCount);
        parameters.put("currentPage", currentPage);
        requestDate(parameters, requestMode, "getBannerList");
    }

    /**
     * 获取患者列表
     * @param showCount 单页行数
     * @param currentPage 当前页数
     * @param PARAM  查询条件
     * @param isStandard 筛选条件
     */
    public void getPatientList(String showCount, String currentPage, String PARAM, String isStandard, RequestMode requestMode) {
        Map<String, String> parameters = new HashMap<>();
        String fkey = Globals.getFKEY("DOCTOR_ID");
        parameters.put("FKEY", fkey);
        // The doctor ID comes from the stored session through getSpfManager, not from the caller.
        parameters.put("DOCTOR_ID", getSpfManager().getDOCTOR_ID());
        parameters.put("PARAM", PARAM);
        parameters.put("IS_STANDARD", isStandard);
        parameters.put("currentPage", currentPage);
        parameters.put("showCount", showCount);
        requestDate(parameters, requestMode, "getPatientList");

    }

    /**
     * Collects the user names of all loaded chat conversations and asks the server for their
     * profiles in a single request; with no conversations nothing is sent.
     */
    public void getDoctorInfoByHxId() {
        List<EMConversation> list = HxRequest.loadConversationList();
        String hxids = "";
        Log.e("hxids",hxids+"获取hxid");
        for (EMConversation conversation : list) {
            String username = conversation.getUserName();
            // Builds a comma-joined list with a trailing comma. For example, conversations a and b
            // give 'a,b,', which the substring below trims to 'a,b'.
            hxids = hxids + username + ",";
        }
        if (!hxids.equals("") && hxids.length()>0 ) {
            hxids = hxids.substring(0, hxids.length() - 1);
            Log.e("hxids",hxids);
            Map<String, String> reQuestParame = new HashMap<>();
            String fkey = Globals.getFKEY("HX_ID");
            reQuestParame.put("FKEY", fkey);
            reQuestParame.put("HX_ID", hxids);
            // Always sent as a REFRESH request; the result is handled in the getUserInfoByHxId
            // branch of onAllSuccess.
            requestDate(reQuestParame, RequestMode.REFRESH, "getUserInfoByHxId");
        }
    }
}
