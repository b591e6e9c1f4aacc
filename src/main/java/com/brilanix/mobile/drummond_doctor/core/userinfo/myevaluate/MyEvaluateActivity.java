/*
 * Shows the doctor's avatar, name and hospital, read through the presenter's getSpfManager(),
 * above a pull-to-refresh, load-more list of evaluations, and opens the measurement report for a
 * tapped one. initView fills the header and asks for page 1. The list listener asks for page 1
 * again on refresh, or for the next page on load-more. Replies come back through
 * actionEvaluateList, which replaces or appends rows, and failures come through showNetError,
 * which resets currentPage. isRefresh, currentPage and totalPage are shared between the request
 * side and these callbacks.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.myevaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.EvaluateEntity;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.surveyreport.MeasurementReportActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.ModifyInfoView;

import java.util.ArrayList;

public class MyEvaluateActivity extends BaseActivity implements ModifyInfoView.EvaluateView {
    /**
     * Tells actionEvaluateList how to apply the next reply: 0 for the first load, 1 for a refresh,
     * 2 for load-more. The refresh and load-more listeners set it before their requests, and it is
     * not reset after the reply.
     */
    public int isRefresh = 0;
    private int currentPage = 1;
    /**
     * Set from each reply. While it is still -1, before any reply, load-more sends nothing,
     * because -1 is below currentPage + 1.
     */
    private int totalPage = -1;
    private String maxNum = "10";

    EvaluateAdapter adapter;

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;

    @Bind(R.id.titleTxt)
    TextView titleTxt;

    @Bind(R.id.userHeadImg)
    ImageView userHeadImg;

    @Bind(R.id.userName)
    TextView userName;

    @Bind(R.id.userHospitalName)
    TextView userHospitalName;

    @Bind(R.id.lvEvaluate)
    XListView lvEvaluate;

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_evaluate;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    protected EvaluatePresenter getChildPresenter() {
        return new EvaluatePresenter(this, this);
    }

    @Override
    public void initView() {
        titleTxt.setText(R.string.my_rated);

        GlideUtil.loadCircleImage(this,"http://host.example:8001/" + getChildPresenter().getSpfManager().getTX(),userHeadImg);

        userName.setText(getChildPresenter().getSpfManager().getXM());

        userHospitalName.setText(getChildPresenter().getSpfManager().getHOSPITAL_NAME());

        getChildPresenter().getEvaluateList(BasePresenter.RequestMode.FRIST,currentPage);
    }

    @Override
    public void initListener() {
        titleBtn.setOnClickListener(this);
        //设置listView的参数
        adapter = new EvaluateAdapter(this, new ArrayList<>());
        lvEvaluate.setAdapter(adapter);
        lvEvaluate.setOnItemClickListener(this);
        lvEvaluate.setPullLoadEnable(true);
        lvEvaluate.setPullRefreshEnable(true);
        lvEvaluate.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                // Set before the request so that actionEvaluateList replaces the rows and stops
                // the refresh header.
                isRefresh = 1;
                currentPage = 1;
                getChildPresenter().getEvaluateList(BasePresenter.RequestMode.REFRESH, currentPage);
            }

            @Override
            public void onLoadMore() {
                // With totalPage 3 and currentPage 3 the next pull shows the toast, stops the
                // footer and sends no request; page and mode change only when a page is asked for.
                if (totalPage < currentPage + 1) {
                    ToastUtils.showLong(R.string.loading_noData);
                    lvEvaluate.stopLoadMore();
                } else {
                    isRefresh = 2;
                    currentPage++;
                    getChildPresenter().getEvaluateList(BasePresenter.RequestMode.LOAD_MORE, currentPage);
                }
            }
        });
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The bean comes from the tag that EvaluateAdapter put on the row, not from position. Only
        // its examination and health instruction IDs are passed on, together with an empty patient
        // bean.
        EvaluateEntity.VarListBean bean = (EvaluateEntity.VarListBean)view.getTag();
        PatientListBean.VarListBean patientBean = new PatientListBean.VarListBean();
        ExaminationBean.ListBean examinationBean = new ExaminationBean.ListBean();
        examinationBean.setEXAMINATION_ID(bean.getEXAMINATION_ID());
        examinationBean.setHEALTHINSTRUCTION_ID(bean.getHEALTHINSTRUCTION_ID());
        Bundle bundle = new Bundle();
        bundle.putSerializable("ExaminationBean.ListBean",examinationBean);
        bundle.putSerializable("PatientListBean.VarListBean",patientBean);
        jump(MeasurementReportActivity.class, bundle, false);
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        // Worked example: after a failed refresh with 15 rows shown, (15 + 9) / 10 is 2, so the
        // next load-more asks for page 3; with no rows it stays at page 1.
        if (model == BasePresenter.RequestMode.REFRESH) {
            lvEvaluate.stopRefresh();
            // The old rows stay, so paging goes on after the pages they hold.
            currentPage = Math.max(1, (adapter.getCount() + 9) / 10);
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            lvEvaluate.stopLoadMore();
            // Lets the next load-more ask for the failed page again.
            currentPage--;
        }
    }

    /**
     * 初始化获取评估报告列表
     *
     * @param evaluate
     */
    @Override
    public void actionEvaluateList(EvaluateEntity evaluate) {
        // totalPage is taken from every reply, so a refresh also moves the point where load-more
        // stops.
        totalPage = evaluate.getTotalPage();
        // A value of 2 appends the page below the shown rows. Values 0 and 1 replace the rows, and
        // only 1 has a refresh header to stop.
        if (isRefresh == 2) {
            adapter.addData(evaluate.getVarList());
            lvEvaluate.stopLoadMore();
        } else {
            adapter.setData(evaluate.getVarList());
            if (isRefresh == 1)
                lvEvaluate.stopRefresh();
        }
        // Rows are cached by position, so the cache is cleared after every change; otherwise
        // positions would keep showing views built from the old data.
        adapter.clearCache();
    }

}
