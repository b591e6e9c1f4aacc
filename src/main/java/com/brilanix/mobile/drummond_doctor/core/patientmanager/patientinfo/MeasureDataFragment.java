/*
 * Shows one patient's examination records for a date range as a paged list with pull-to-refresh,
 * along with counts for STANDARD and NOT_STANDARD. baseInit takes the patient from the host
 * activity, fills a seven-day default range and asks the presenter for page one. Answers come back
 * through showLoading, actionMeasuredData, refreshView and showNetError. The shared fields
 * isRefresh, currentPage and totalPage tie each request to how its answer is applied: a first load
 * or pull refresh replaces the rows, and a load-more appends them. A receiver registered in
 * baseInitView and removed in onDestroy updates one row when BROADCAST_ACTION arrives.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.DialogUtil;
import com.brilanix.mobile.baselibrary.support.utils.TimeUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.baselibrary.support.wiget.wheelPicker.picker.DatePicker;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.presenter.MeasuredDataPresenter;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.surveyreport.MeasurementReportActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasureDataFragment extends BaseFragment implements PatientInfoView.MeasuredDataView{

    @Bind(R.id.textStartTime)
    TextView textStartTime;
    @Bind(R.id.textentTime)
    TextView textentTime;
    @Bind(R.id.textSelect)
    TextView textSelect;
    @Bind(R.id.layoutXueyang)
    RelativeLayout layoutXueyang;
    @Bind(R.id.not_reaching_standardnum)
    TextView not_reaching_standardnum;
    @Bind(R.id.reaching_standardnum)
    TextView reaching_standardnum;

    @Bind(R.id.listMeasureData)
    XListView listMeasureData;

    MeasureDataAdapter adapter;
    /**
     * The patient from the hosting PatientInfoActivity, set in baseInit. Every request reads its
     * user and doctor ids, so getExaminationList must not run before baseInit.
     */
    PatientListBean.VarListBean data;
    /*标记下拉刷新的请求*/
    public int isRefresh = 0;
    /**
     * Updated from every successful response and compared against currentPage + 1 before a
     * load-more.
     */
    private int totalPage = -1;
    /**
     * One-based page number sent as currentPage. A new query or pull refresh resets it to 1,
     * load-more raises it, and showNetError moves it back.
     */
    private int currentPage = 1;
    /**
     * Page size sent as showCount. showNetError also uses it to turn the row count into a number
     * of pages.
     */
    private final int maxNumber = 10;
    /**
     * Loading dialog, created on the first FRIST-mode request and reused after that.
     */
    private Dialog dialog;
    /**
     * Data index of the last tapped row, or -1. The broadcast receiver prefers it over the
     * adapter's selected id.
     */
    private int itemClikePosition = -1;

    @Override
    protected int getContentLayout() {
        return R.layout.fm_measuredata;
    }

    @Override
    protected MeasuredDataPresenter getChildPresenter() {
        return new MeasuredDataPresenter(this,this);
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
        textStartTime.setOnClickListener(this);
        textentTime.setOnClickListener(this);
        textSelect.setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION);
        // The registration here is paired with the unregister call in onDestroy.
        getActivity().registerReceiver(receiver,intentFilter);
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // The cast assumes the host activity is a PatientInfoActivity.
        data = ((PatientInfoActivity) getActivity()).getData();
        long enttime = System.currentTimeMillis();//now time
        // 60*60*24*7*1000 is 604,800,000 ms, so the default range runs from seven days ago to
        // today, both shown as yyyy-MM-dd.
        long startTime = enttime - (60 * 60 * 24 * 7 * 1000);//start time
        textStartTime.setText(TimeUtil.Long2DataString(startTime, "yyyy-MM-dd"));
        textentTime.setText(TimeUtil.Long2DataString(enttime, "yyyy-MM-dd"));
        // The adapter must exist before the first answer reaches actionMeasuredData, so the list
        // is set up before the request goes out.
        initListView();
        getExaminationList(BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.textStartTime://开始时间
                showOptionPikcer(textStartTime);
                break;
            case R.id.textentTime:
                showOptionPikcer(textentTime);
                break;
            case R.id.textSelect://执行查询
                // A new query restarts at page 1 with isRefresh 0, so actionMeasuredData replaces
                // the list instead of appending to it.
                currentPage = 1;
                isRefresh = 0;
                getExaminationList(BasePresenter.RequestMode.FRIST);
                break;
        }
    }

    private void initListView() {
        adapter = new MeasureDataAdapter(getActivity(), new ArrayList<ExaminationBean.ListBean>());
        listMeasureData.setAdapter(adapter);
        listMeasureData.setPullLoadEnable(true);//设置是否允许上拉加载更多
        listMeasureData.setPullRefreshEnable(true);//设置是否允许下拉刷新
        //指定list的一些监听和回调
        listMeasureData.setXListViewListener(new IXListViewListener() {//设置xlistview的监听器，在监听器里面开始刷新数据。
            @Override // 下拉刷新时回调
            public void onRefresh() {
                // With isRefresh 1 and page 1, the answer replaces the current rows.
                isRefresh = 1;
                currentPage = 1;
                getExaminationList(BasePresenter.RequestMode.REFRESH);
            }
            @Override //上拉加载时回调
            public void onLoadMore() {
                // totalPage stays -1 until the first response arrives, so a load-more before then
                // always takes this branch. Page and mode change only when a page is asked for.
                if (totalPage < currentPage + 1) {//如果已经到页尾了
                    ToastUtils.showLong(R.string.loading_noData);
                    listMeasureData.stopLoadMore();
                } else {
                    isRefresh = 2;
                    currentPage++;
                    getExaminationList(BasePresenter.RequestMode.LOAD_MORE);
                }
            }
        });
        listMeasureData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped list position minus one as the index into the adapter's data,
                // the same index the receiver later reads.
                itemClikePosition = position - 1;
                // The row's bean is read from the clicked view's tag and sent, together with the
                // patient, to the report screen.
                ExaminationBean.ListBean info = (ExaminationBean.ListBean) view.getTag();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PatientListBean.VarListBean",data);
                bundle.putSerializable("ExaminationBean.ListBean",info);
                jump(MeasurementReportActivity.class, bundle, false);
            }
        });
        adapter.setOncheckChanged(new MeasureDataAdapter.OnMyCheckChangedListener() {
            @Override
            public void setSelectID(int selectID) {//设置当前选中
                // Records the selected row and clears the adapter's cache. actionMeasuredData
                // makes the same pair of calls after a new list arrives.
                adapter.setSelectID(selectID);
                adapter.clearCache();
            }
        });
    }

    public void getExaminationList(BasePresenter.RequestMode model) {
        // Both dates are sent as the text the fields show: either the yyyy-MM-dd default or the
        // picker's year-month-day.
        String startTime = textStartTime.getText().toString().trim();
        String endTime = textentTime.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        String fkey = Globals.getFKEY("HY_APP_USER_ID");
        map.put("FKEY", fkey);//编码
        map.put("HY_APP_USER_ID", data.getHY_APP_USER_ID());//住户id
        map.put("DOCTOR_ID", data.getDOCTOR_ID());//医生id
        map.put("START_TIME", startTime);//开始时间
        map.put("END_TIME", endTime);//结束时间
        map.put("currentPage", currentPage + "");//当前页面
        map.put("showCount", maxNumber + "");//每页条数
        // The request mode decides below whether a loading dialog is shown and which list
        // indicator is stopped on error.
        getChildPresenter().requestDate(map, model,"getExaminationList");
    }

    /**
     * 选择时间
     */
    public void showOptionPikcer(TextView tv) {
        final DatePicker picker = new DatePicker(getActivity(), 0);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to preselect the current month. The
        // picker spans the last hundred years up to this year.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        picker.setRange(year - 100, year);
        picker.setSelectedItem(year, month, day);
        final TextView finalTv = tv;
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes in the year-month-day order of the
                // default. The new range is only sent once textSelect is tapped.
                String selectTiem = year + "-" + month + "-" + day;
                finalTv.setText(selectTiem);
            }
        });
        picker.show();
    }

    @Override
    public void loadMoreFinish(List dates, String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void showRefreshFinish(List score, String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void showLoading(String requestID, BasePresenter.RequestMode model) {
        // Only a first load or a new query shows the dialog, since refresh and load-more use the
        // list's own indicators. The dialog is built once and shown only if it is not already
        // showing.
        if (BasePresenter.RequestMode.FRIST==model) {
            if(null == dialog){
                dialog = DialogUtil.createLoadingDialog(getContext(),"");
            }
            if(!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    @Override
    public void refreshView(String requestID, BasePresenter.RequestMode model) {
        // Closes the dialog that showLoading opened for the same FRIST mode; other modes never
        // showed it.
        if (model == BasePresenter.RequestMode.FRIST) {
            if(null != dialog && dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    @Override
    public void hasNoMoreDate(String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void showToastError(String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        // onRefresh already set currentPage to 1. For example, 23 kept rows give (23 + 9) / 10 =
        // 3, so the next load-more asks for page 4. With no rows the result 0 is lifted to 1.
        if (model == BasePresenter.RequestMode.REFRESH) {
            listMeasureData.stopRefresh();
            // The old rows stay, so paging goes on after the pages they hold.
            currentPage = Math.max(1, (adapter.getCount() + maxNumber - 1) / maxNumber);
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            // onLoadMore raised currentPage before sending, for example from 2 to 3. Stepping back
            // to 2 makes the next attempt compute page 3 again.
            listMeasureData.stopLoadMore();
            // Lets the next load-more ask for the failed page again.
            currentPage--;
        }
    }

    @Override
    public void actionMeasuredData(ExaminationBean examination) {
        // Each text joins the localized prefix, the count and the localized unit.
        ExaminationBean.CountBean countBean = examination.getCount();
        reaching_standardnum.setText(getResources().getString(R.string.Standard) + countBean.getSTANDARD() + getResources().getString(R.string.frequency));
        not_reaching_standardnum.setText(getResources().getString(R.string.no_Standard) + countBean.getNOT_STANDARD() + getResources().getString(R.string.frequency));
        layoutXueyang.setVisibility(View.VISIBLE);//血氧内容展示
        // Stored before the list is updated, so the next onLoadMore checks against the latest page
        // count.
        totalPage = examination.getTotalPage();
        // isRefresh tells which request this answers: 0 is a first load or query, 1 a pull refresh
        // and 2 a load-more.
        if (isRefresh == 0 || isRefresh == 1) {//刚进页面或者下拉刷新
            adapter.setData(examination.getList());
            adapter.setSelectID(-1);//新列表没有选中项
            listMeasureData.stopRefresh();
        } else if(isRefresh == 2){//上拉加载
            adapter.addData(examination.getList());
            listMeasureData.stopLoadMore();
        }
        adapter.clearCache();
    }

    /**
     * The receiver ignores broadcasts with any other action.
     */
    public static final String BROADCAST_ACTION = "update_list_item";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in baseInitView.
        getActivity().unregisterReceiver(receiver);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BROADCAST_ACTION)) {
                int position;
                // The tapped index wins. Without one, the adapter's selected id is used as the
                // index into its data.
                if (itemClikePosition != -1) {
                    position = itemClikePosition;
                }else {
                    position = adapter.getSelectID();
                }
                // Sets a fixed health-instruction id on that row's bean and then clears the cache
                // for that row only.
                adapter.getData().get(position).setHEALTHINSTRUCTION_ID("设置健康指导ID");
                adapter.clearCache(position);
            }
        }
    };

    /**
     * Gives code outside the fragment access to the list adapter.
     */
    public MeasureDataAdapter getAdapter(){
        return adapter;
    }

    /**
     * Lets outside code set or reset the row index that the receiver updates.
     */
    public void setItemClikePosition(int itemClikePosition) {
        this.itemClikePosition = itemClikePosition;
    }
}
