/*
 * Shows a pull-to-refresh, paged list of patients. It asks the presenter for numbered pages and
 * fills the adapter from results that come back through actionGetPatientList. The fields isRefresh
 * and currentPage are shared between the list listener and the presenter callbacks: each callback
 * sets the mode before it requests, and the result handler uses that mode to replace or append
 * rows. showNetError moves currentPage back when a request fails. A blocking dialog appears only
 * for the first load, shown in showLoading and dismissed in refreshView.
 */
package com.brilanix.mobile.drummond_doctor.core.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.DialogUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.core.bean.InformationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.home.adapter.PatientsMyAdapter;
import com.brilanix.mobile.drummond_doctor.core.home.presenter.HomePagePresenter;
import com.brilanix.mobile.drummond_doctor.core.home.view.HomePageView;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.addpatient.AddPatientActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo.PatientInfoActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.searchpatient.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class PatientsManagementFragment extends BaseFragment implements HomePageView {


    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.menuText)
    TextView menuText;
    @Bind(R.id.viewSearch)
    View viewSearch;
    @Bind(R.id.listMyStandard)
    XListView listMyStandard;

    PatientsMyAdapter adapter;
    // 是否在刷新
    public int isRefresh = 0;
    /**
     * Holds the page last requested, starting at 1. onRefresh resets it to 1, and onLoadMore
     * advances it before it asks.
     */
    private int currentPage = 1;
    /**
     * Stays -1 until the first result arrives, so onLoadMore refuses every load-more before then,
     * since -1 < currentPage + 1.
     */
    private int totalPage = -1;
    private Dialog dialog;
    /**
     * Sent as the first argument of every getPatientList call; its value matches the divisor 10
     * used in showNetError.
     */
    private String maxNum = "10";
    @Override
    protected HomePagePresenter getChildPresenter() {
        // Builds a new presenter on every call, passing this fragment as both arguments, so each
        // request here goes through its own instance.
        return new HomePagePresenter(this, this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fm_patientsmanagement_layout;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
        titleBtn.setVisibility(View.GONE);
        titleTxt.setText(R.string.bottom_management);
        menuText.setText(R.string.add);
        // Registering this fragment as the click listener sends taps on the add label and the
        // search view to onClick.
        menuText.setOnClickListener(this);
        menuText.setVisibility(View.VISIBLE);
        viewSearch.setOnClickListener(this);

    }


    @Override
    protected void baseInit() {
        super.baseInit();
        initListView();
        // The first page uses mode FRIST, the only mode that shows and hides the loading dialog.
        // isRefresh is still 0 here, so the result replaces the adapter rows.
        getChildPresenter().getPatientList(maxNum,""+currentPage,"","", BasePresenter.RequestMode.FRIST);
    }



    private void initListView() {
        // The adapter starts empty; rows come only from actionGetPatientList.
        adapter = new PatientsMyAdapter(getContext(), new ArrayList<PatientListBean.VarListBean>());
        listMyStandard.setAdapter(adapter);
        listMyStandard.setPullLoadEnable(true);
        listMyStandard.setPullRefreshEnable(true);
        listMyStandard.setXListViewListener(new IXListViewListener() {

            @Override
            public void onRefresh() {
                // Mode 1 makes actionGetPatientList replace the rows rather than append them.
                isRefresh = 1;
                currentPage = 1;
                getChildPresenter().getPatientList(maxNum,""+currentPage,"","", BasePresenter.RequestMode.REFRESH);
            }

            @Override
            public void onLoadMore() {
                //已经最后一页了不能再加载
                if(totalPage<currentPage+1){
                    ToastUtils.showLong(R.string.loading_noData);
                    listMyStandard.stopLoadMore();
                    return;
                }
                // Mode 2 makes the result append. currentPage is raised before the request, and
                // showNetError lowers it again if the request fails.
                isRefresh = 2;
                currentPage++;

                getChildPresenter().getPatientList(maxNum,""+currentPage,"","", BasePresenter.RequestMode.LOAD_MORE);

            }
        });
        listMyStandard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The bean comes from the clicked row view's tag, not from position i, and is
                // passed to the details screen under the key "PatientListBean.VarListBean".
                PatientListBean.VarListBean data = (PatientListBean.VarListBean) view.getTag();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PatientListBean.VarListBean", data);
                jump(PatientInfoActivity.class, bundle, false);
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Ids other than the two below get only the base class handling.
        switch (v.getId()) {
            case R.id.viewSearch:
                jump(SearchActivity.class,false);
                break;
            case R.id.menuText:
                jump(AddPatientActivity.class,false);
                break;

        }

    }

    @Override
    public void actionGetBannerList(InformationBean data, String type) {

    }

    @Override
    public void actionGetPatientList(PatientListBean data) {
        // totalPage is updated from each response, so later load-more checks use the latest count.
        totalPage =  data.getTotalPage();
        List<PatientListBean.VarListBean> dataList = data.getVarList();
        // Mode 0 (first load) and mode 1 (refresh) replace the rows and end the refresh indicator;
        // mode 2 appends and ends the load-more indicator.
        if (isRefresh == 1 || isRefresh==0) {
            adapter.setData(dataList);
            listMyStandard.stopRefresh();
        } else if (isRefresh == 2) {
            adapter.addData(dataList);
            listMyStandard.stopLoadMore();
        }
        adapter.clearCache();

    }

    @Override
    public void hasNoMoreDate(String requestID, BasePresenter.RequestMode mode) {

    }

    @Override
    public void loadMoreFinish(List dates, String requestID, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showRefreshFinish(List score, String requestID, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showToastError(String requestID, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode mode) {
        super.showNetError(requestID, mode);
        if (mode == BasePresenter.RequestMode.REFRESH) {
            // Example: with 25 rows still shown, (25 + 9) / 10 = 3, so the next load-more asks for
            // page 4. With no rows, Math.max keeps the value at 1.
            listMyStandard.stopRefresh();
            // The old rows stay, so paging goes on after the pages they hold.
            currentPage = Math.max(1, (adapter.getCount() + 9) / 10);
        } else if (mode == BasePresenter.RequestMode.LOAD_MORE) {
            // For example, a failed request for page 4 leaves currentPage at 3.
            listMyStandard.stopLoadMore();
            // Lets the next load-more ask for the failed page again.
            currentPage--;
        }
    }

    @Override
    public void showLoading(String requestID, BasePresenter.RequestMode mode) {
        // Only the first load shows the dialog. It is built once and reused, and the isShowing
        // check keeps it from being shown twice.
        if (mode == BasePresenter.RequestMode.FRIST){
            if (dialog == null) {
                dialog = DialogUtil.createLoadingDialog(getContext(), "");
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    @Override
    public void refreshView(String requestID, BasePresenter.RequestMode mode) {
        // Dismissal is tied to FRIST as well, matching showLoading. The null check covers a call
        // made before any dialog exists.
        if (mode == BasePresenter.RequestMode.FRIST){
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

}
