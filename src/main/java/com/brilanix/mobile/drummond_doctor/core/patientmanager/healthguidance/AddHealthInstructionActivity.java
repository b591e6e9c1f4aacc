/*
 * Screen for writing a health instruction for one patient's examination. initView reads a patient
 * bean and an examination bean from the intent extras, titles the screen with the patient's login
 * name and shows a save menu. Saving trims the text and sends it to the presenter with the
 * patient's app user ID and the examination ID. On success it broadcasts update_list_item and
 * closes.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.healthguidance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.presenter.AddHealthInstructionPresenter;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;

public class AddHealthInstructionActivity extends BaseActivity implements PatientInfoView.AddHealthGuidanceView {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;

    @Bind(R.id.menuText)
    TextView menuText;
    @Bind(R.id.titleTxt)
    TextView titleTxt;

    @Bind(R.id.editAddHealthInstruction)
    EditText editAddHealthInstruction;

    /**
     * Both fields stay null until initView reads the extras, and onClick depends on them being
     * set.
     */
    PatientListBean.VarListBean patientBean;
    ExaminationBean.ListBean examination;

    @Override
    public int getLayoutId() {
        return R.layout.layout_add_health_instruction;
    }

    @Override
    public int getLayoutStyle() {
        return BaseActivity.STYLE_CONTETN_NORAML;
    }

    @Override
    protected AddHealthInstructionPresenter getChildPresenter() {
        return new AddHealthInstructionPresenter(this, this);
    }

    @Override
    public void initView() {
        // The extras must exist under these exact keys. A null bundle or missing patient bean
        // throws on the following lines. A missing examination bean only throws when save is
        // pressed.
        Bundle bundle = getIntent().getExtras();
        patientBean = (PatientListBean.VarListBean)
                bundle.getSerializable("PatientListBean.VarListBean");
        examination = (ExaminationBean.ListBean)
                bundle.getSerializable("ExaminationBean.ListBean");

        titleTxt.setText(patientBean.getLOGIN_NAME());
        menuText.setVisibility(View.VISIBLE);
        menuText.setText(R.string.save);

    }

    @Override
    public void initListener() {
        titleBtn.setOnClickListener(this);
        menuText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.titleBtn: {
                finish();
            }
            break;
            case R.id.menuText: {
                String content = editAddHealthInstruction.getText().toString().trim();
                getChildPresenter().addHealthInstruction(content,
                        patientBean.getHY_APP_USER_ID(), examination.getEXAMINATION_ID());
            }
            break;
        }
    }

    @Override
    public void actionAddGuidance() {
        Bundle bundle = new Bundle();
        // Math.random returns a value in [0, 1), so the ID is a double below 1000. For example,
        // 0.4217 gives 421.7. It is not taken from any saved record.
        bundle.putDouble("HEALTHINSTRUCTION_ID", Math.random() * 1000);
        //发送广播携带参数
        Intent intent = new Intent();
        intent.setAction("update_list_item");
        intent.putExtra("bundle", bundle);
        // The broadcast goes out before finish, so receivers of update_list_item get it while this
        // screen is closing.
        sendBroadcast(intent);
        finish();
    }
}
