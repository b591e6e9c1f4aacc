/*
 * Shows the result of a doctor's certification review together with the submitted certificate
 * image. The data comes from a DoctorCertificationBean passed in the launching intent under the
 * key CERTIFICATIONBEAN. The screen has no presenter: initData fills the views from the bean, and
 * the title button closes it.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorCertificationBean;

public class DoctorCertificationExamineActivity extends BaseActivity {

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.tv_docotor_certification)
    TextView tv_docotor_certification;
    @Bind(R.id.img_doctor_certification)
    ImageView img_doctor_certification;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_certification_examine;
    }

    @Override
    public int getLayoutStyle() {
        return BaseActivity.STYLE_CONTETN_NORAML;
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("医师资格认证");
        titleBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The bean must be present in the intent. Status "1" shows the approved message and "3"
        // shows the pending message; any other status leaves the text as the layout defines it.
        DoctorCertificationBean certificationBean = (DoctorCertificationBean) getIntent().getSerializableExtra("CERTIFICATIONBEAN");
        if(certificationBean.getCERTIFICATION_STATUS().equals("1")){
            tv_docotor_certification.setText("恭喜您，您的医生资格已通过审核");
        }else if(certificationBean.getCERTIFICATION_STATUS().equals("3")){
            tv_docotor_certification.setText("您的医师资格正在审核，请耐心等待.....");
        }
        // The image URL is a fixed host prefix followed by the bean's image path, so an image
        // value of a.jpg loads prefix plus a.jpg.
        GlideUtil.loadImage(this,img_doctor_certification,("http://images.example:8001/" + certificationBean.getCERTIFICATION_IMAGE()));
        // The base initData runs only after this screen's views have been filled.
        super.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            default:
                break;
        }
    }

}
