/*
 * Shows a paged list of patients, either those meeting the standard or those not, chosen by the
 * "isStandard" intent extra. initListener sets the title, builds the list and asks
 * HomePagePresenter for page 1. Pull-to-refresh reloads page 1, and pull-up asks for the next
 * page. Replies arrive in actionGetPatientList, which replaces or appends rows according to
 * isRefresh, the flag each listener sets before its request. showNetError winds the page counter
 * back when a request fails.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.mypatient;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.InformationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.home.adapter.PatientsMyAdapter;
import com.brilanix.mobile.drummond_doctor.core.home.presenter.HomePagePresenter;
import com.brilanix.mobile.drummond_doctor.core.home.view.HomePageView;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo.PatientInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的达标/未达标
 */
public class MyPatientActivity extends BaseActivity implements HomePageView {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.listPatient)
    XListView listPatient;
    /**
     * 请求方式标识
     * 0是默认状态
     * 1是刷新
     * 2是加载更多
     */
    public int isRefresh = 0;
    /**
     * 当前页
     */
    private int currentPage = 1;
    PatientsMyAdapter adapter;
    /**
     * true:我的达标患者
     * fale:我的未达标患者
     */
    private boolean isStandard;
    /**
     * Page size sent as a string with every request; the fallback in showNetError divides by the
     * same 10.
     */
    private String maxNum = "10";
    /**
     * Total page count from the last reply. It stays -1 until a reply arrives, so a load-more
     * before that gets the no-data toast, since -1 < 1 + 1.
     */
    private int totalPage = -1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_standard;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    protected HomePagePresenter getChildPresenter() {
        // Each call builds a new presenter bound to this activity as both context and view.
        return new HomePagePresenter(this, this);
    }

    @Override
    public void initListener() {
        // getExtras() returns null when the starting intent carries no extras, so every caller
        // must put the "isStandard" boolean.
        isStandard = getIntent().getExtras().getBoolean("isStandard");
        if (isStandard) {
            titleTxt.setText(R.string.reaching_standard);
        } else {
            titleTxt.setText(R.string.not_reaching_standard);
        }
        titleBtn.setOnClickListener(this);
        initListView();
        // First load asks for page 1 with isRefresh still 0, so the reply replaces the list;
        // isStandard goes out as the string "true" or "false".
        getChildPresenter().getPatientList(maxNum, "" + currentPage, "", "" + isStandard, BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
        }
    }

    private void initListView() {
        adapter = new PatientsMyAdapter(this, new ArrayList<PatientListBean.VarListBean>());
        listPatient.setAdapter(adapter);
        listPatient.setPullLoadEnable(true);
        listPatient.setPullRefreshEnable(true);
        listPatient.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                // Set before the request so that actionGetPatientList replaces the rows rather
                // than appending them.
                isRefresh = 1;
                currentPage = 1;
                getChildPresenter().getPatientList(maxNum, "" + currentPage, "", "" + isStandard, BasePresenter.RequestMode.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // With totalPage 3 and currentPage 3 a toast is shown and no request is sent; page
                // and mode change only when a page is asked for.
                if (totalPage < currentPage + 1) {
                    ToastUtils.showLong(R.string.loading_noData);
                    listPatient.stopLoadMore();
                    return;
                }
                isRefresh = 2;
                currentPage++;
                getChildPresenter().getPatientList(maxNum, "" + currentPage, "", "" + isStandard, BasePresenter.RequestMode.LOAD_MORE);
            }
        });
        listPatient.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's bean is read from the view's tag, not looked up by position, so the
                // adapter must tag each row with its PatientListBean.VarListBean.
                PatientListBean.VarListBean data = (PatientListBean.VarListBean) view.getTag();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PatientListBean.VarListBean", data);
                jump(PatientInfoActivity.class, bundle, false);
            }
        });
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        if (model == BasePresenter.RequestMode.REFRESH) {
            // Example: a failed refresh with 23 rows on screen sets currentPage to (23 + 9) / 10 =
            // 3; with no rows it stays 1.
            listPatient.stopRefresh();
            // The old rows stay, so paging goes on after the pages they hold.
            currentPage = Math.max(1, (adapter.getCount() + 9) / 10);
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            listPatient.stopLoadMore();
            // Lets the next load-more ask for the failed page again.
            currentPage--;
        }
    }

    @Override
    public void actionGetBannerList(InformationBean data, String type) {

    }

    @Override
    public void actionGetPatientList(PatientListBean data) {
        // Stored before the rows change, so the next onLoadMore compares against this reply's page
        // count.
        totalPage = data.getTotalPage();
        List<PatientListBean.VarListBean> dataList = data.getVarList();
        // The mode comes from isRefresh, not from the presenter's RequestMode. 0 (first load) and
        // 1 (refresh) replace the rows, and 2 (load more) appends them. Any other value only
        // updates totalPage and clears the cache.
        if (isRefresh == 1 || isRefresh == 0) {
            adapter.setData(dataList);
            listPatient.stopRefresh();
        } else if (isRefresh == 2) {
            adapter.addData(dataList);
            listPatient.stopLoadMore();
        }
        adapter.clearCache();
    }
}
