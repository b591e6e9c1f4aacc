/*
 * Runs the doctor's personal screen. It fills three text views from values stored in the
 * presenter's SpfManager and asks the presenter for the message count and the doctor info. It also
 * turns taps on the listed views into screen jumps, a QR-code dialog, a share panel or a sign-out.
 * Every request goes through mPresenter.requestDate with a request ID string, and getRequestParams
 * builds that request's parameters from the same string, so the two must match. Results come back
 * through the UserInfoView callbacks at the bottom, and all FRIST-mode requests share one loading
 * dialog.
 */
package com.brilanix.mobile.drummond_doctor.core.home.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brilanix.mobile.baselibrary.support.dialog.DialogShowMsg;
import com.brilanix.mobile.baselibrary.support.utils.DialogUtil;
import com.brilanix.mobile.baselibrary.support.utils.FileUtils;
import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorCertificationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctotEntiry;
import com.brilanix.mobile.drummond_doctor.core.bean.SystemMessageBean;
import com.brilanix.mobile.drummond_doctor.core.home.presenter.UserInfoPresenter;
import com.brilanix.mobile.drummond_doctor.core.home.view.UserInfoView;
import com.brilanix.mobile.drummond_doctor.core.hxchat.ChatActivity;
import com.brilanix.mobile.drummond_doctor.core.hxchat.HxRequest;
import com.brilanix.mobile.drummond_doctor.core.login.LoginActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.AboutAppActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.DoctorCertificationActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.DoctorCertificationExamineActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.FeedbackActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.ModifyPassActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.ModifyPhoneNumActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.MyIncomeActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.MyMessagesActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.MyPointActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.ServiceStatementActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.modifyinfo.PersonalInfoActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.myevaluate.MyEvaluateActivity;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.drummond_doctor.utils.qrcode.QRCodeUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Description: 个人界面（新）
 */

public class UserInfoFragment extends BaseFragment<UserInfoPresenter> implements UserInfoView {

    /**
     * These fields are package-private so UserInfoFragment$$ViewBinder can assign them. They stay
     * null until bind has run.
     */
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.menuText)
    TextView menuText;
    @Bind(R.id.imgUserHead)
    ImageView imgUserHead;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tv_department)
    TextView tv_department;
    @Bind(R.id.tvUserHospitalName)
    TextView tvUserHospitalName;
    @Bind(R.id.tvUserVacancy)
    TextView tvUserVacancy;
    @Bind(R.id.myInformation)
    RelativeLayout myInformation;
    @Bind(R.id.QRcode)
    TextView QRcode;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.tv_update_pwd)
    TextView tv_update_pwd;
    @Bind(R.id.tv_update_phone)
    TextView tv_update_phone;
    /**
     * Dot shown or hidden by actionGetSystemMessage, depending on the message status.
     */
    @Bind(R.id.img_message_point)
    ImageView img_message_point;
    @Bind(R.id.tv_service)
    TextView tv_service;
    @Bind(R.id.tv_about)
    TextView tv_about;
    @Bind(R.id.exitLogin)
    TextView exitLogin;
    @Bind(R.id.tv_feedback)
    TextView tv_feedback;
    @Bind(R.id.tv_mine_point)
    TextView tv_mine_point;
    @Bind(R.id.tv_mine_income)
    TextView tv_mine_income;
    @Bind(R.id.tv_recommend)
    TextView tv_recommend;
    @Bind(R.id.tv_docotor_certification)
    TextView tv_docotor_certification;
    @Bind(R.id.rl_push_message)
    RelativeLayout rl_push_message;


    /**
     * Loading dialog, created the first time showLoading needs it and reused afterwards.
     * refreshView dismisses it.
     */
    private Dialog dialog;

    /**
     * The paging and error callbacks do nothing on this screen, so showToastError puts up no
     * message here.
     */
    @Override
    public void hasNoMoreDate(String requestID, BasePresenter.RequestMode model) {
    }

    @Override
    public void loadMoreFinish(List dates, String requestID, BasePresenter.RequestMode model) {
    }

    @Override
    public void showRefreshFinish(List score, String requestID, BasePresenter.RequestMode model) {
    }

    @Override
    public void showToastError(String requestID, BasePresenter.RequestMode model) {
    }

    /**
     * Only FRIST-mode requests show the dialog. baseInit starts two FRIST requests back to back,
     * so the isShowing check keeps the second call from showing a dialog that is already on
     * screen.
     */
    @Override
    public void showLoading(String requestID, BasePresenter.RequestMode model) {
        if (model == BasePresenter.RequestMode.FRIST) {
            if (dialog == null) {
                dialog = DialogUtil.createLoadingDialog(getContext(), "");
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * The dialog is shared, so the first FRIST request that reaches refreshView hides it for every
     * request still in flight.
     */
    @Override
    public void refreshView(String requestID, BasePresenter.RequestMode model) {
        if (model == BasePresenter.RequestMode.FRIST && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Each call builds a new UserInfoPresenter. baseInit, onResume, onClick, builtQRcode and
     * getRequestParams call this only to reach getSpfManager().
     */
    @Override
    protected UserInfoPresenter getChildPresenter() {
        return new UserInfoPresenter(this, this);
    }


    @Override
    protected int getContentLayout() {
        // This layout must contain every id that the binder requires, or binding fails.
        return R.layout.fm_user_layout_new;
    }

    /**
     * Hides titleBtn, sets the title text and shows menuText. It then sends clicks on fifteen
     * views to onClick. imgUserHead and the plain text fields get no listener.
     */
    @Override
    protected void baseInitView() {
        titleBtn.setVisibility(View.GONE);
        titleTxt.setText(R.string.bottom_my);
        menuText.setText(R.string.customerService);
        menuText.setVisibility(View.VISIBLE);
        menuText.setOnClickListener(this);
        myInformation.setOnClickListener(this);
        QRcode.setOnClickListener(this);
        tv_evaluate.setOnClickListener(this);
        tv_update_pwd.setOnClickListener(this);
        tv_update_phone.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        exitLogin.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        tv_mine_point.setOnClickListener(this);
        tv_mine_income.setOnClickListener(this);
        tv_recommend.setOnClickListener(this);
        tv_docotor_certification.setOnClickListener(this);
        rl_push_message.setOnClickListener(this);
    }

    /**
     * super.baseInit() runs first. The three text views are then filled from stored values, and
     * only tv_department waits for the network.
     */
    @Override
    protected void baseInit() {
        super.baseInit();
        tvUserName.setText(getChildPresenter().getSpfManager().getXM());
        tvUserVacancy.setText(getChildPresenter().getSpfManager().getZC());
        tvUserHospitalName.setText(getChildPresenter().getSpfManager().getHOSPITAL_NAME());
        // Both requests use FRIST mode, so each one passes through showLoading and refreshView.
        mPresenter.requestDate(getRequestParams("getLastDoctorNoticeMessageCount"), BasePresenter.RequestMode.FRIST, "getLastDoctorNoticeMessageCount");
        mPresenter.requestDate(getRequestParams("getDoctorInfo"), BasePresenter.RequestMode.FRIST, "getDoctorInfo");

    }

    /**
     * The head image is loaded again on every resume, for example after coming back from a screen
     * opened in onClick, so a changed stored getTX() value is picked up. That value is appended to
     * a fixed base address before loading.
     */
    @Override
    public void onResume() {
        super.onResume();
        //头像
        GlideUtil.loadCircleImage(getActivity(), "http://app.example:8001/" + getChildPresenter().getSpfManager().getTX(), imgUserHead);
    }

    /**
     * When the fragment becomes visible again, only the message count is requested again, which
     * refreshes the dot. Hiding it does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            mPresenter.requestDate(getRequestParams("getLastDoctorNoticeMessageCount"), BasePresenter.RequestMode.FRIST, "getLastDoctorNoticeMessageCount");
        }
    }

    /**
     * super.onClick runs before the switch. An id without a case does nothing here. The
     * certification row opens no screen itself: actionGetDoctorCertification picks the screen once
     * the result arrives.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_recommend://推荐给朋友
                showShare();
                break;
            case R.id.tv_docotor_certification://医生认证
                mPresenter.requestDate(getRequestParams("getDoctorCertification"), BasePresenter.RequestMode.FRIST, "getDoctorCertification");
                break;
            case R.id.tv_evaluate://评价我的
                jump(MyEvaluateActivity.class, false);
                break;
            case R.id.myInformation://修改个人信息
                jump(PersonalInfoActivity.class, false);
                break;
            case R.id.QRcode://二维码
                builtQRcode();
                break;
            case R.id.tv_mine_point://我的积分
                jump(MyPointActivity.class, false);
                break;
            case R.id.tv_mine_income://我的收益
                jump(MyIncomeActivity.class, false);
                break;
            case R.id.tv_update_pwd://修改密码
                jump(ModifyPassActivity.class, false);
                break;
            case R.id.tv_update_phone://更改电话
                jump(ModifyPhoneNumActivity.class, false);
                break;
            case R.id.rl_push_message://推送消息
                jump(MyMessagesActivity.class, false);
                break;
            case R.id.tv_service://服务声明
                jump(ServiceStatementActivity.class, false);
                break;
            case R.id.tv_about://关于软件
                jump(AboutAppActivity.class, false);
                break;
            case R.id.tv_feedback://意见反馈
                jump(FeedbackActivity.class, false);
                break;
            case R.id.exitLogin://退出登录
                // The stored user values and phone number are cleared before
                // HxRequest.hxLoginOut() runs and before the jump. This is the only branch that
                // passes true to jump.
                getChildPresenter().getSpfManager().saveUserInfo("", "", "", "", "", "", "", "", "");
                getChildPresenter().getSpfManager().setPhoneNumber("");
                //环信退出登录
                HxRequest.hxLoginOut();
                jump(LoginActivity.class, true);
                break;
            case R.id.menuText://客服中心
                // ChatActivity receives the fixed chat id under the key hxid_Chat.
                Bundle bundle = new Bundle();
                bundle.putString("hxid_Chat", "hy_customer_service_center");
                jump(ChatActivity.class, bundle, false);
                break;

        }
    }

    /**
     * Each call puts a new map into the inherited params field. All three known IDs add DOCTOR_ID
     * and FKEY, and getDoctorInfo also adds an empty HY_APP_USER_ID. For example, getDoctorInfo
     * gives {DOCTOR_ID: stored id, HY_APP_USER_ID: "", FKEY: fkey}. Any other ID gives an empty
     * map, although getFKEY is still called.
     */
    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("FKEY");
        if ("getLastDoctorNoticeMessageCount".equals(requestID)) {
            params.put("DOCTOR_ID", getChildPresenter().getSpfManager().getDOCTOR_ID());
            params.put("FKEY", fkey);
        } else if ("getDoctorCertification".equals(requestID)) {
            params.put("DOCTOR_ID", getChildPresenter().getSpfManager().getDOCTOR_ID());
            params.put("FKEY", fkey);
        } else if ("getDoctorInfo".equals(requestID)) {
            params.put("DOCTOR_ID", getChildPresenter().getSpfManager().getDOCTOR_ID());
            params.put("HY_APP_USER_ID","");
            params.put("FKEY", fkey);
        }
        return params;
    }

    /***************************医生二维码*********************************/
    /**
     * 生成医生二维码图片（不存在时），并在对话框中显示
     */
    public void builtQRcode() {
        // The code encodes the text "DOCTOR_ID:" followed by the stored id; an id of 42 gives
        // "DOCTOR_ID:42".
        final String content = "DOCTOR_ID:" + getChildPresenter().getSpfManager().getDOCTOR_ID();
        final String filePath = FileUtils.getPath("QRcodeImg");
        // The file name is the stored getHX_ID() value, joined straight onto filePath. The same
        // joined string is used to check, write and read the file, so once the file exists later
        // calls skip generation and show it directly.
        final String qrCodeImgName = getChildPresenter().getSpfManager().getHX_ID();
        final boolean fileIsExists = FileUtils.fileIsExists(filePath + qrCodeImgName);
        if (!fileIsExists) {
            // Generation runs on the IO scheduler. The result comes back to the main thread as the
            // string "true" or "false". The resources are taken here, while the screen is attached.
            final Resources resources = getResources();
            // map ignores its argument s and encodes the captured content. It returns the boolean
            // from createQRImage as text.
            Observable.just(content).map(new Func1<String, String>() {
                @Override
                public String call(String s) {
                    Bitmap logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher);
                    // The image is 800 by 800, with the launcher icon passed as the logo bitmap.
                    boolean qrImage = QRCodeUtil.createQRImage(content, 800, 800,
                            logoBitmap, filePath + qrCodeImgName);
                    return qrImage + "";
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // On success the method calls itself again, if the screen is still
                            // there. That call finds the new file and opens the dialog. On "false"
                            // or an error nothing is shown and nothing is retried.
                            if (s.equals("true") && isAdded()) {
                                builtQRcode();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // A failure during generation is only logged.
                            Log.e("QRcode", "not made", e);
                        }
                    });
        } else {
            // The cached file is shown in a DialogShowMsg with a fixed message. The dialog goes
            // through the activity's platform fragment manager under the tag DialogShowMsg.
            File file = new File(filePath + qrCodeImgName);
            DialogShowMsg dialog = new DialogShowMsg();
            dialog.setCustomImg(file);
            dialog.setMessage("扫一扫二维码，我将为您服务");
            dialog.show(getActivity().getFragmentManager(), "DialogShowMsg");
        }
    }

    /**
     * 显示分享
     */
    private void showShare() {
        // The same address is used as the title link, the shared link and the site address, while
        // the image comes from a separate fixed address.
        String url = "www.share.example";
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("分享仁医互联");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText("仁医互联");
        oks.setImageUrl("http://app.example:8080/doctor_ic_launcher.png");
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * A status of "1" shows the dot, and any other value hides it.
     */
    @Override
    public void actionGetSystemMessage(SystemMessageBean bean) {
        if (bean.getMessageStatus().equals("1")) {
            img_message_point.setVisibility(View.VISIBLE);
        } else {
            img_message_point.setVisibility(View.GONE);
        }
    }

    /**
     * Status "1" or "3" opens DoctorCertificationExamineActivity and passes the bean serialized
     * under CERTIFICATIONBEAN. Status "2" or "0" opens DoctorCertificationActivity with no extras.
     * Any other status opens nothing, so the tap appears to do nothing.
     */
    @Override
    public void actionGetDoctorCertification(DoctorCertificationBean bean) {
        if (bean.getCERTIFICATION_STATUS().equals("1") || bean.getCERTIFICATION_STATUS().equals("3")) {//医生认证
            Bundle bundle = new Bundle();
            bundle.putSerializable("CERTIFICATIONBEAN", bean);
            jump(DoctorCertificationExamineActivity.class, bundle, false);
        } else if (bean.getCERTIFICATION_STATUS().equals("2") || bean.getCERTIFICATION_STATUS().equals("0")) {
            jump(DoctorCertificationActivity.class, false);
        }
    }

    /**
     * Only the department comes from this result. Name, tvUserVacancy and hospital name were
     * already set from stored values in baseInit.
     */
    @Override
    public void actionGetDoctorInfo(DoctotEntiry bean) {
        tv_department.setText(bean.getDoctor().getSSKS_NAME());
    }
}
