/*
 * Lets a doctor pick one certification photo and two supporting photos, preview them, and submit
 * them for review. Tapping an image slot opens MultiImageSelectorActivity with that slot's request
 * code. onActivityResult uses that code to store the returned path in the matching field and show
 * the image with Glide. save passes the three stored paths to DoctorCertificationPresenter, which
 * reports success through actionUploadDoctorCertification. The three path fields are the only
 * state shared between the selection results and save.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.baselibrary.support.utils.img.MultiImageSelectorActivity;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.DoctorCertificationPresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.DoctorCertificationView;

import java.util.ArrayList;

public class DoctorCertificationActivity extends BaseActivity<DoctorCertificationPresenter> implements DoctorCertificationView {


    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.img_doctor_certification)
    ImageView img_doctor_certification;
    @Bind(R.id.img_doctor_add1)
    ImageView img_doctor_add1;
    @Bind(R.id.img_doctor_add2)
    ImageView img_doctor_add2;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.rl_watch_big)
    RelativeLayout rl_watch_big;

    /**
     * These request codes tell onActivityResult which image slot a selector result belongs to, so
     * the three values must stay distinct.
     */
    private static int REQUST_CODE_IMAGE_DOCTOR_CERTIFICATION = 0;
    private static int REQUST_CODE_IMAGE_DOCTOR_INFO_ONE = 1;
    private static int REQUST_CODE_IMAGE_DOCTOR_INFO_TWO = 2;

    /**
     * Local paths of the chosen images. Each stays null until a selection for its slot returns;
     * save requires only the certification path.
     */
    String doctorCertificationPath;
    String doctorInfoPathOne;
    String doctorInfoPathTwo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_certification;
    }

    @Override
    public int getLayoutStyle() {
        return BaseActivity.STYLE_CONTETN_NORAML;
    }

    @Override
    protected DoctorCertificationPresenter getChildPresenter() {
        return new DoctorCertificationPresenter(this, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("医师资格认证");
        // Every clickable view is routed to onClick below and dispatched by view id.
        titleBtn.setOnClickListener(this);
        img_doctor_add1.setOnClickListener(this);
        img_doctor_add2.setOnClickListener(this);
        img_doctor_certification.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        rl_watch_big.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each image slot passes its own request code and a limit of one image, so each selection
        // fills exactly one slot.
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            case R.id.img_doctor_certification:
                jumpToSelector(REQUST_CODE_IMAGE_DOCTOR_CERTIFICATION, 1);
                break;
            case R.id.img_doctor_add1:
                jumpToSelector(REQUST_CODE_IMAGE_DOCTOR_INFO_ONE, 1);
                break;
            case R.id.img_doctor_add2:
                jumpToSelector(REQUST_CODE_IMAGE_DOCTOR_INFO_TWO, 1);
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.rl_watch_big:
                jump(BigCerActivity.class,false);
                break;
            default:
                break;
        }
    }

    /**
     * A count outside 1 to 9 makes this return silently without opening the selector. For example,
     * a count of 1 gives select_count_mode 0 (single selection), and a count of 3 gives mode 1
     * (multiple).
     */
    private void jumpToSelector(int requstCode, int maxSelectCount) {
        if (maxSelectCount < 1 || maxSelectCount > 9) {
            return;
        }
        Bundle bundle = new Bundle();
        // Lets the selector offer the camera as well as existing images.
        bundle.putBoolean("show_camera", true);
        bundle.putInt("max_select_count", maxSelectCount);
        // 0 = single selection, 1 = multiple selection
        bundle.putInt("select_count_mode", maxSelectCount == 1 ? 0 : 1);
        // The request code travels with the launch, so the result comes back to onActivityResult
        // tagged with the slot that asked for it.
        jump(MultiImageSelectorActivity.class, bundle, requstCode);
    }

    /**
     * Each branch acts only on RESULT_OK with non-null data. It takes the first entry of
     * select_result, because the selector was opened with a limit of one, then stores the path and
     * previews it in the matching ImageView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUST_CODE_IMAGE_DOCTOR_CERTIFICATION) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    doctorCertificationPath = mSelectPath.get(0);
                    GlideUtil.loadImage(this, img_doctor_certification, doctorCertificationPath);
                }
            }
        } else if (requestCode == REQUST_CODE_IMAGE_DOCTOR_INFO_ONE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    doctorInfoPathOne = mSelectPath.get(0);
                    GlideUtil.loadImage(this, img_doctor_add1, doctorInfoPathOne);
                }
            }
        }
        // This is a separate if rather than else-if. Because the three request codes differ, a
        // given result still matches at most one branch.
        if (requestCode == REQUST_CODE_IMAGE_DOCTOR_INFO_TWO) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    doctorInfoPathTwo = mSelectPath.get(0);
                    GlideUtil.loadImage(this, img_doctor_add2, doctorInfoPathTwo);
                }
            }
        }
    }

    /**
     * Nothing is sent, and no message appears, until a certification photo has been chosen. The
     * two supporting paths are passed even when they are still null.
     */
    public void save() {
        if (!TextUtils.isEmpty(doctorCertificationPath)) {
            mPresenter.uploadDoctorCertification(doctorCertificationPath, doctorInfoPathOne, doctorInfoPathTwo);
        }

    }

    /**
     * Success callback from the presenter. It only shows a toast, so the screen stays open.
     */
    @Override
    public void actionUploadDoctorCertification(BaseBean result) {
        ToastUtils.showLong("上传医生资格证信息成功");
    }
}
