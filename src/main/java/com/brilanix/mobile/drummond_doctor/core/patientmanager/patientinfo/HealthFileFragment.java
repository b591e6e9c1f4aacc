/*
 * Fills the health-file tab for the patient held by the hosting PatientInfoActivity. baseInit
 * fires three presenter requests, keyed by HY_APP_USER_ID or SJHM. Their replies land in
 * actionPatientHistoryDisease, actionEss and actionPatientInfo, and each fills its own view.
 * showLoading and refreshView share the loading counter, so one dialog stays up while first-load
 * requests overlap. The list-paging callbacks of PatientInfoView are left empty here.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.DensityUtil;
import com.brilanix.mobile.baselibrary.support.utils.DialogUtil;
import com.brilanix.mobile.baselibrary.support.wiget.NoScrollListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.core.bean.ESSBean;
import com.brilanix.mobile.drummond_doctor.core.bean.HealthcareKeyValueEntity;
import com.brilanix.mobile.drummond_doctor.core.bean.HealthcareRecorEntity;
import com.brilanix.mobile.drummond_doctor.core.bean.HistoryDiseaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientInfoEntity;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.presenter.PatientInfoPresenter;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;
import com.brilanix.mobile.drummond_doctor.utils.RadioGroupEx;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案页面
 */
public class HealthFileFragment extends BaseFragment implements PatientInfoView{
    /**
     * Created on the first first-load showLoading and reused after that.
     */
    private Dialog dialog;
    /** First-load requests still running; the dialog closes when the last of them finishes. */
    private int loading;
    @Bind(R.id.radioGLayout)
    RadioGroupEx radioGLayout;
    @Bind(R.id.txtEss)
    TextView txtEss;
    @Bind(R.id.listHealthcareRecor)
    NoScrollListView listHealthcareRecor;

    HealthcareRecorAdapter adapter;
    /**
     * Patient taken from the host activity in baseInit; a local list in initListView and the
     * parameter of actionPatientInfo shadow this name.
     */
    PatientListBean.VarListBean data;
    @Override
    protected PatientInfoPresenter getChildPresenter() {
        return new PatientInfoPresenter(this, this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fm_healthfile;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // The cast requires the fragment to be hosted by PatientInfoActivity; the patient's ids
        // feed the three requests below.
        data = ((PatientInfoActivity)getActivity()).getData();
        // The adapter must exist before the requests go out, because actionPatientInfo calls
        // adapter.setData on the reply.
        initListView();
        getChildPresenter().getUserHistoryDisease(data.getHY_APP_USER_ID());
        getChildPresenter().getESS(data.getHY_APP_USER_ID());
        getChildPresenter().getUserInfo(data.getSJHM());
    }

    private void initListView() {
        List<HealthcareKeyValueEntity> data = new ArrayList<>();
        adapter = new HealthcareRecorAdapter(getContext(),data);
        listHealthcareRecor.setAdapter(adapter);
    }

    @Override
    public void hasNoMoreDate(String reason, BasePresenter.RequestMode mode) {

    }

    @Override
    public void loadMoreFinish(List data, String requestId, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showRefreshFinish(List data, String requestId, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showToastError(String error, BasePresenter.RequestMode model) {

    }

    @Override
    public void showLoading(String title, BasePresenter.RequestMode model) {
        // Example: if all three requests from baseInit report first-load mode, loading climbs 1,
        // 2, 3 and the one dialog is shown only once.
        if(model== BasePresenter.RequestMode.FRIST) {
            loading++;
            if (dialog == null) {
                dialog = DialogUtil.createLoadingDialog(getContext(), "");
            }
            if (!dialog.isShowing())
                dialog.show();
        }
    }

    /**
     * Continuing the example, the third matching refreshView brings loading from 1 to 0 and closes
     * the dialog; the first two leave it open.
     */
    @Override
    public void refreshView(String extra, BasePresenter.RequestMode mode) {
        // Dismissed only for first-load mode, matching showLoading, once no first load is left.
        if(mode== BasePresenter.RequestMode.FRIST && --loading == 0 && dialog!=null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void actionPatientInfo(PatientInfoEntity data) {
        //健康档案
        List<HealthcareKeyValueEntity> healthcareKeyValueList = new ArrayList<>();
        String healthJSOn = data.getUser().getHEALTH_RECORDS();
        // A value of the literal "NULL" skips parsing and leaves the list as it was.
        if(!"NULL".equals(healthJSOn)) {
            Gson gson = new Gson();
            // Gson maps the JSON fields onto HealthcareRecorEntity, and each getter below supplies
            // one row's value.
            HealthcareRecorEntity entity = gson.fromJson(healthJSOn, HealthcareRecorEntity.class);
            // Row labels come from this array in order, and index i is paired with a fixed field
            // below. The array's order must match, and labels past index 18 get no value.
            String[] array = getResources().getStringArray(R.array.HealthcareRecor);
            int len = array.length;
            for (int i = 0; i < len; i++) {
                HealthcareKeyValueEntity entitydata = new HealthcareKeyValueEntity();
                entitydata.setProjectName(array[i]);
                if(i == 0){
                    entitydata.setProjectData(entity.getHeight());
                }else if (i == 1){
                    entitydata.setProjectData(entity.getWeight());
                }else if (i == 2){
                    entitydata.setProjectData(entity.getBMI());
                }else if (i == 3){
                    entitydata.setProjectData(entity.getWaistline());
                }else if (i == 4){
                    entitydata.setProjectData(entity.getHipMeasurement());
                }else if (i == 5){
                    entitydata.setProjectData(entity.getMaximumPressure());
                }else if (i == 6){
                    entitydata.setProjectData(entity.getDiastolicPressure());
                }else if (i == 7){
                    entitydata.setProjectData(entity.getSmokeNum());
                }else if (i == 8){
                    entitydata.setProjectData(entity.getSmokeTime());
                }else if (i == 9){
                    entitydata.setProjectData(entity.getSmokeIndex());
                }else if (i == 10){
                    entitydata.setProjectData(entity.getCoughTime());
                }else if (i == 11){
                    entitydata.setProjectData(entity.getSpitTime());
                }else if (i == 12){
                    entitydata.setProjectData(entity.getBreathHard());
                }else if (i == 13){
                    entitydata.setProjectData(entity.getRespiratorTime());
                }else if (i == 14){
                    entitydata.setProjectData(entity.getIndex());
                }else if (i == 15){
                    // Rows 15 to 17 get a unit suffix appended; the other rows show the value as
                    // stored.
                    entitydata.setProjectData(entity.getFEVFVC() + "%");
                }else if (i == 16){
                    entitydata.setProjectData(entity.getFEV() + "%");
                }else if (i == 17){
                    entitydata.setProjectData(entity.getDLCO() + "ml.kal-1/s");
                }else if (i == 18){
                    entitydata.setProjectData(entity.getCPAP());
                }
                healthcareKeyValueList.add(entitydata);
            }
            // HealthcareRecorAdapter.getView reuses a built row per position from its cache, so
            // the cache is cleared together with setting the new data.
            adapter.setData(healthcareKeyValueList);
            adapter.clearCache();
        }

    }

    @Override
    public void actionPatientHistoryDisease(HistoryDiseaseBean historyDiseaseBean) {
        String HISTORY_DISEASE = historyDiseaseBean.getHISTORY_DISEASE();
        // Keeps the part before the last "#AF#" and splits it on "#@@#". For example,
        // "A#@@#B#@@#其它#AF#x" gives A, B and 其它. Without any "#AF#", lastIndexOf returns -1 and
        // substring throws.
        String diseases[] = HISTORY_DISEASE.substring(0,HISTORY_DISEASE.lastIndexOf("#AF#")).split("#@@#");
        LinearLayout.LayoutParams linearLP =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top margin is 5 raw pixels and right margin is 10dp converted to pixels; one params
        // object is shared by every button.
        linearLP.setMargins(0,5, DensityUtil.dip2px(getContext(),10),0);
        // One transparent drawable serves as both the hidden check mark and the background, so
        // each entry shows as plain text.
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        for (String disease : diseases){
            // The "其它" entry is dropped and gets no button.
            if(disease.equals("其它")) continue;
            RadioButton radioBtn = new RadioButton(getActivity());
            radioBtn.setLayoutParams(linearLP);
            radioBtn.setPadding(5,5,5,5);
            radioBtn.setButtonDrawable(color);
            radioBtn.setSingleLine();
            radioBtn.setText(disease);
            radioBtn.setTextSize(16);
            radioBtn.setTextColor(getContext().getResources().getColor(R.color.black));
            radioBtn.setBackground(color);
            // Buttons are appended, so a second reply adds to the ones already in the group.
            radioGLayout.addView(radioBtn);
        }
    }

    @Override
    public void actionEss(ESSBean ess) {
        String essScore = ess.getESS();
        // An empty score shows as "0分"; any other text is shown as sent.
        if(essScore.equals("")) essScore = "0";
        txtEss.setText(essScore+"分");
    }
}
