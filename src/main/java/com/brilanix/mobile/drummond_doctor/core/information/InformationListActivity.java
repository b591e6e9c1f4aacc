/*
 * Shows a paged, pull-to-refresh list of information items and opens one when it is tapped.
 * initListener sets the title, hooks the back button, builds the list and asks the presenter for
 * page 1 of type "2", with maxNum items per page. Refresh and load-more set isRefresh and
 * currentPage before they request a page. actionGetBannerList reads isRefresh to decide whether
 * the returned page replaces the adapter's data or is added to it, then stops the matching
 * spinner. totalPage, taken from each response, bounds load-more.
 */
package com.brilanix.mobile.drummond_doctor.core.information;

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
import com.brilanix.mobile.drummond_doctor.core.home.adapter.HomeInformationAdapter;
import com.brilanix.mobile.drummond_doctor.core.home.presenter.HomePagePresenter;
import com.brilanix.mobile.drummond_doctor.core.home.view.HomePageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表
 */
public class InformationListActivity extends BaseActivity implements HomePageView {

    @Bind(R.id.titleTxt)
    TextView titleTxt;

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;

    @Bind(R.id.listInfo)
    XListView listInfo;

    HomeInformationAdapter informationAdapter;
    /**
     * actionGetBannerList reads this to pick replace or append. It stays 0 until the first pull,
     * so the first response replaces the list.
     */
    public int isRefresh = 0; //是否刷新 0：初始， 1：刷新，2:加载更多
    private int currentPage = 1; //当前页码
    /**
     * Stays -1 until the first response arrives, so any load-more before then is refused, because
     * -1 is below every page number.
     */
    private int totalPage = -1;//总页码
    private String maxNum = "10";//每页条数

    @Override
    public int getLayoutId() {
        return R.layout.layout_infolist;
    }

    @Override
    public int getLayoutStyle() {
        return BaseActivity.STYLE_CONTETN_NORAML;
    }

    @Override
    protected HomePagePresenter getChildPresenter() {
        return new HomePagePresenter(this,this);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText(R.string.information);
        titleBtn.setOnClickListener(this);
        initListView();
        getChildPresenter().getBannerList("2",maxNum, ""+currentPage, BasePresenter.RequestMode.FRIST);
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
        informationAdapter = new HomeInformationAdapter(this,new ArrayList<>());
        listInfo.setAdapter(informationAdapter);
        listInfo.setPullLoadEnable(true);
        listInfo.setPullRefreshEnable(true);
        listInfo.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                // Page 1 is requested again, and the mode makes the response replace the list
                // rather than extend it.
                isRefresh = 1;
                currentPage = 1;
                getChildPresenter().getBannerList("2",maxNum, ""+currentPage, BasePresenter.RequestMode.REFRESH);

            }

            @Override
            public void onLoadMore() {
                isRefresh = 2;
                // The page number goes up before the bound check. For example, with totalPage 3
                // and currentPage 3 it becomes 4; 3 < 4, so only the no-data toast shows and the
                // spinner stops without a request.
                currentPage += 1;
                if(totalPage < currentPage){
                    ToastUtils.showLong(R.string.loading_noData);
                    // The spinner must be stopped here, because no response will arrive to stop
                    // it.
                    listInfo.stopLoadMore();

                }else{
                    getChildPresenter().getBannerList("2",maxNum, ""+currentPage, BasePresenter.RequestMode.LOAD_MORE);
                }
            }
        });

        listInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item comes from the row view's tag, not from the position, so the
                // cast needs each row's tag to be a BannerListBean.
                InformationBean.BannerListBean data = (InformationBean.BannerListBean) view.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("OUTER_LINK", data.getOUTER_LINK());
                bundle.putString("LINK_URL", data.getLINK_URL());
                jump(InformationActivity.class, bundle, false);
            }
        });
    }


    /* 首页活动列表 */
    @Override
    public void actionGetBannerList(InformationBean data, String type) {
        // Updated on every response, so the load-more bound follows the latest count the server
        // reports.
        totalPage = data.getTotalPage();
        List<InformationBean.BannerListBean>dataList = data.getBannerList();
        // Modes 0 and 1 both replace the list, because the first load and a refresh both start at
        // page 1; mode 2 appends the next page.
        if(isRefresh == 1 || isRefresh == 0){
            informationAdapter.setData(dataList);
            listInfo.stopRefresh();
        }else if(isRefresh == 2){
            informationAdapter.addData(dataList);
            listInfo.stopLoadMore();
        }
        informationAdapter.clearCache();
    }

    /* 获取患者列表 */
    @Override
    public void actionGetPatientList(PatientListBean data) {
    }
}
