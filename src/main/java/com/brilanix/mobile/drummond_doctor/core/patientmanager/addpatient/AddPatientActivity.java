/*
 * Screen for adding a patient by mobile number. The title button closes it. The add button trims
 * the typed text, checks it with CheckUtils.isMobileNO and, only if it passes, asks
 * AddPatientPresenter to add it. On success the presenter calls actionAddpatient, which shows a
 * toast and empties the field for the next entry.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.addpatient;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.presenter.AddPatientPresenter;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

public class AddPatientActivity extends BaseActivity implements PatientInfoView.AddPatient {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.editAddPatient)
    EditText editAddPatient;

    @Override
    public int getLayoutId() {
        return R.layout.layout_add_patient;
    }

    @Override
    public int getLayoutStyle() {
        return BaseActivity.STYLE_CONTETN_NORAML;
    }

    /**
     * Each call creates a new presenter with this activity as both base view and result view;
     * onClick calls it directly, so every add goes through a fresh instance.
     */
    @Override
    protected AddPatientPresenter getChildPresenter() {
        return new AddPatientPresenter(this, this);
    }

    @Override
    public void initListener() {
        titleTxt.setText(R.string.add);
        titleBtn.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before this switch picks out the two IDs.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.titleBtn: {
                finish();
            }
            break;
            case R.id.tvAdd: {
                String phone = editAddPatient.getText().toString().trim();

                // A number that fails the check shows the toast and returns, so the presenter is
                // never called.
                boolean isCorrect = CheckUtils.isMobileNO(phone);
                if (!isCorrect) {
                    ToastUtils.showLong("手机号码不合法!!!");
                    return;
                }

                getChildPresenter().addpatient(phone);
            }
            break;
        }
    }

    @Override
    public void actionAddpatient() {
        ToastUtils.showLong(R.string.add_success);
        // Clearing the field after success means pressing add again without typing has no number
        // to resend.
        editAddPatient.setText("");
    }
}
