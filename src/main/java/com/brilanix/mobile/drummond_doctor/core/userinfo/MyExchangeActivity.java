/*
 * Shows the doctor's exchange records as a paged list with pull-to-refresh and load-more. initData
 * attaches the adapter and requests page 1, while onRefresh and onLoadMore set requestMode and
 * page_num before each request, and getRequestParams sends page_num as PAGE_NUM. The presenter
 * passes each page to actionGetExchangeRecord, which uses requestMode to choose how rows reach the
 * adapter and which list animation to stop. showNetError stops the animation and undoes the page
 * step when a load-more fails.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter.RequestMode;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.ExchangeGoodsBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.adapter.AdapterPointExchange;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.MyExchangePresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.MyExchangeView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class MyExchangeActivity extends BaseActivity implements MyExchangeView, IXListViewListener {

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.listview)
    XListView listView;

    private AdapterPointExchange adapter;

    /**
     * requestMode is read when the result arrives rather than when the request is sent, so it must
     * be set before each request goes out.
     */
    private RequestMode requestMode = RequestMode.FRIST;
    /**
     * The page number counts from 1 and is sent as PAGE_NUM in list requests.
     */
    private int page_num = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_exchange;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new MyExchangePresenter(this, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("兑换记录");
        titleBtn.setOnClickListener(this);
        listView.setXListViewListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        adapter = new AdapterPointExchange(this);
        listView.setAdapter(adapter);
        mPresenter.requestDate(getRequestParams("doctorExchangeCommondityList"), RequestMode.FRIST, "doctorExchangeCommondityList");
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

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("FKEY");
        // DOCTOR_ID and FKEY go into every request; PAGE_NUM is added only for the list request.
        params.put("DOCTOR_ID", mPresenter.getSpfManager().getDOCTOR_ID());
        params.put("FKEY", fkey);
        if ("doctorExchangeCommondityList".equals(requestID)) {
            params.put("PAGE_NUM", String.valueOf(page_num));
        }
        return params;
    }

    @Override
    public void actionGetExchangeRecord(ExchangeGoodsBean bean) {
        // First load and refresh pass false to addList, and only load-more passes true. Refresh
        // and load-more also end their pull animation here.
        if (requestMode == RequestMode.FRIST) {
            adapter.addList(bean.getExchangeCommoditys(), false);
        } else if (requestMode == RequestMode.REFRESH) {
            listView.stopRefresh();
            adapter.addList(bean.getExchangeCommoditys(), false);
        } else if (requestMode == RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            adapter.addList(bean.getExchangeCommoditys(), true);
        }

        // A page of exactly 20 rows means more may follow, so load-more stays enabled. A page of 7
        // or 0 rows turns it off.
        if (bean.getExchangeCommoditys().size() == 20) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onRefresh() {
        requestMode = RequestMode.REFRESH;
        // A refresh always restarts from page 1, whatever was loaded before.
        page_num = 1;
        mPresenter.requestDate(getRequestParams("doctorExchangeCommondityList"), RequestMode.REFRESH, "doctorExchangeCommondityList");
    }

    @Override
    public void onLoadMore() {
        requestMode = RequestMode.LOAD_MORE;
        // page_num is incremented before the parameters are built, so the request asks for the
        // next page. For example, with pages 1 and 2 shown it requests page 3.
        page_num ++;
        mPresenter.requestDate(getRequestParams("doctorExchangeCommondityList"), RequestMode.LOAD_MORE, "doctorExchangeCommondityList");
    }


    @Override
    public void showNetError(String requestID, RequestMode model) {
        super.showNetError(requestID, model);
        if (model == RequestMode.REFRESH) {
            listView.stopRefresh();
        } else if (model == RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            // A failed load-more steps page_num back so the next attempt asks for the same page,
            // e.g. a failed page 3 leaves page_num at 2. The guard keeps it at 1 or above.
            if(page_num > 1) {
                page_num --;
            }
        }
    }
}
