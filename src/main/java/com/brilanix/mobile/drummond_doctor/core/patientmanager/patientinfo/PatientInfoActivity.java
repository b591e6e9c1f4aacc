/*
 * Shows one patient passed in through the launch intent, with a header filled from that patient
 * and a two-page ViewPager holding a health-file page and a measurement-data page. initListener
 * wires click handling, reads the patient, fills the header and builds the pager, in that order.
 * onClick switches pages, opens a chat with the patient, or checks the measurement row selected on
 * the data page before opening the health-instruction screen. setSelectedPosition keeps the two
 * tab labels in step with the current page, whether it changed by tap or by swipe.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.TimeUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.hxchat.ChatActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.healthguidance.AddHealthInstructionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者信息界面
 */
public class PatientInfoActivity extends BaseActivity {

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.tvHealthcareRecor)
    TextView tvHealthcareRecor;
    @Bind(R.id.tvMeasureData)
    TextView tvMeasureData;
    @Bind(R.id.layoutSendMsg)
    LinearLayout layoutSendMsg;
    @Bind(R.id.layoutFillInReport)
    LinearLayout layoutFillInReport;
    @Bind(R.id.imgPatientHead)
    ImageView imgPatientHead;
    @Bind(R.id.patientName)
    TextView patientName;
    @Bind(R.id.pathogenyAddTime)
    TextView pathogenyAddTime;
    @Bind(R.id.pathogeny)
    TextView pathogeny;
    @Bind(R.id.patientBaseInfo)
    TextView patientBaseInfo;
    @Bind(R.id.pagerFragment)
    ViewPager pagerFragment;

    /**
     * Both are created in initFragment; manager is kept so that onClick can search its fragments
     * for the measurement page.
     */
    ViewPagerAdapter mViewPagerAdapter;
    FragmentManager manager;

    /**
     * Set only in initListener from the intent extras; read by initPatientInfo, onClick and
     * getData.
     */
    PatientListBean.VarListBean data; //需要传递的对象


    @Override
    public int getLayoutId() {
        return R.layout.layout_patient_info;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    /**
     * Precondition: the intent carries a Serializable under the key "PatientListBean.VarListBean";
     * with no extras at all getExtras returns null and this method throws. data has to be read
     * before initPatientInfo, which dereferences it at once.
     */
    @Override
    public void initListener() {
        titleTxt.setText(R.string.patient_info);
        titleBtn.setOnClickListener(this);
        tvHealthcareRecor.setOnClickListener(this);
        tvMeasureData.setOnClickListener(this);
        layoutSendMsg.setOnClickListener(this);
        layoutFillInReport.setOnClickListener(this);

        data = (PatientListBean.VarListBean) getIntent().getExtras().getSerializable("PatientListBean.VarListBean");
        initPatientInfo();
        initFragment();
    }


    /**
     * super.onClick runs first; the switch then handles the ids whose listeners initListener set.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle;
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            // Page indices follow the order fragments are added in initFragment: 0 is
            // HealthFileFragment, 1 is MeasureDataFragment. When the page changes, onPageSelected
            // updates the tab labels.
            case R.id.tvHealthcareRecor:
                pagerFragment.setCurrentItem(0);
                break;
            case R.id.tvMeasureData:
                pagerFragment.setCurrentItem(1);
                break;
            case R.id.layoutSendMsg: //发消息
                // Passes the patient's HX_ID, XM and LOGIN_NAME to ChatActivity under the keys
                // hxid_Chat, userName and loginName.
                bundle = new Bundle();
                bundle.putString("hxid_Chat", data.getHX_ID());
                bundle.putString("userName", data.getXM());
                bundle.putString("loginName", data.getLOGIN_NAME());
                jump(ChatActivity.class, bundle, false);
                break;
            case R.id.layoutFillInReport: //填写报告
                // Takes the first MeasureDataFragment among the manager's fragments; if that page
                // has not been created yet, fm stays null and the user is asked to choose data.
                MeasureDataFragment fm = null;
                List<Fragment> list = manager.getFragments();
                for (Fragment f : list) {
                    if (f instanceof MeasureDataFragment) {
                        fm = ((MeasureDataFragment) f);
                        break;
                    }
                }
                if (fm == null) {
                    ToastUtils.showLong("请选择要填写报告的数据");
                    return;
                }
                MeasureDataAdapter adapter = fm.getAdapter();
                if (adapter == null) {
                    ToastUtils.showLong("请选择要填写报告的数据");
                    return;
                }
                // A value of -1 is treated as no selection; any other value indexes
                // adapter.getData().
                int selectID = adapter.getSelectID();
                if (adapter.getCount() > 0 && selectID != -1) {
                    // The selection is cleared before the checks below, so a row rejected for its
                    // span or for an existing instruction has to be chosen again.
                    fm.setItemClikePosition(-1); //选中项归零
                    ExaminationBean.ListBean selectEntity = adapter.getData().get(selectID);
                    // Both times are parsed with the pattern yyMMddHHmm. Their difference, scaled
                    // by 0.001, must reach 14400 (3600 * 4): a difference of 18,000,000 scales to
                    // 18000 and passes, while 10,800,000 scales to 10800 and shows
                    // notrecommendalert.
                    long endTiem = TimeUtil.timeString2long(selectEntity.getEND_TIME(), "yyMMddHHmm");
                    long startTime = TimeUtil.timeString2long(selectEntity.getSTART_TIME(), "yyMMddHHmm");
                    //应大于4小时
                    if (((endTiem - startTime) * 0.001) < 3600 * 4) {
                        ToastUtils.showLong(R.string.notrecommendalert);
                        return;
                    }
                    // The string "NULL" marks a row with no instruction yet; any other value means
                    // one exists, so guidanceMSG is shown instead.
                    if (!selectEntity.getHEALTHINSTRUCTION_ID().equals("NULL")) { //已经填写
                        ToastUtils.showLong(R.string.guidanceMSG);
                        return;
                    }
                    // The instruction screen gets the patient and the chosen row under type-named
                    // keys, the patient under the same key this activity reads it with.
                    bundle = new Bundle();
                    bundle.putSerializable("PatientListBean.VarListBean", data);
                    bundle.putSerializable("ExaminationBean.ListBean", selectEntity);
                    jump(AddHealthInstructionActivity.class, bundle, false);
                } else {
                    ToastUtils.showLong("请选择要填写报告的数据");
                }
                break;
            default:
                break;
        }
    }

    private void initPatientInfo() {
        // The avatar path TX is appended to a fixed image host and loaded as a circular image.
        GlideUtil.loadCircleImage(this, "http://img.example:8001/" + data.getTX(), imgPatientHead);
        // The string "NULL" counts as no value, just as the empty string does; in either case "--"
        // is shown.
        patientName.setText((!"NULL".equals(data.getLOGIN_NAME()) && !data.getLOGIN_NAME().equals("")) ? data.getLOGIN_NAME() : "--");
        String baseInfo = "";
        // Sex and age are joined with no separator, so an XB of "M" and an AGE of "40" give "M40"
        // followed by the age string.
        if (!"NULL".equals(data.getXB()) && !"".equals(data.getXB())) {
            baseInfo += data.getXB();
        }
        if (!"NULL".equals(data.getAGE()) && !"".equals(data.getAGE())) {
            baseInfo += data.getAGE() + getResources().getString(R.string.age);
        }
        // When both values are missing, the view keeps the text the layout gave it.
        if (!baseInfo.isEmpty()) {
            patientBaseInfo.setText(baseInfo);
        }
        //信息补充
        pathogenyAddTime.setText(data.getCREATE_DATE() + getResources().getString(R.string.add));
    }

    /**
     * Builds the two pages and attaches them to pagerFragment; manager is also saved for the
     * fragment search in onClick.
     */
    private void initFragment() {
        List<BaseFragment> mList = new ArrayList<BaseFragment>();
        mList.add(new HealthFileFragment());
        mList.add(new MeasureDataFragment());
        manager = getSupportFragmentManager();
        // The listener is set before the adapter, so later page changes update the tabs; the first
        // page's tab state is set directly by the call below.
        pagerFragment.setOnPageChangeListener(pageChangeListener);
        mViewPagerAdapter = new ViewPagerAdapter(manager, PatientInfoActivity.this, mList);
        pagerFragment.setAdapter(mViewPagerAdapter);
        setSelectedPosition(0);
    }


    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setSelectedPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Only positions 0 and 1 are handled; any other position leaves both labels unchanged.
     */
    private void setSelectedPosition(int position) {
        switch (position) {
            case 0:
                tvHealthcareRecor.setSelected(true);
                tvMeasureData.setSelected(false);
                break;
            case 1:
                tvHealthcareRecor.setSelected(false);
                tvMeasureData.setSelected(true);
                break;
        }
    }

    /**
     * Returns the patient read from the intent, or null if called before initListener.
     */
    public PatientListBean.VarListBean getData() {
        return data;
    }
}
