/*
 * Shows the doctor's notice messages in a pull-to-refresh list fed page by page from the server.
 * initData and the list's refresh and load-more callbacks all request getDoctorNoticeMessage, with
 * page_num in the parameters. actionGetMyMessages then hands the page to the adapter according to
 * requestMode. requestMode remembers which kind of request was sent last, so the reply knows which
 * list spinner to stop.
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
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.MyMessagesBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.adapter.AdapterMesssage;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.MyMessagePresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.MyMessageView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class MyMessagesActivity extends BaseActivity implements MyMessageView, IXListViewListener {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.listview)
    XListView listView;
    /**
     * childAdapter
     */
    private AdapterMesssage adapter;
    /**
     * Set before each request and read when its reply arrives; it starts as FRIST for the first
     * load from initData.
     */
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new MyMessagePresenter(this, this);
    }


    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("我的消息");
        titleBtn.setOnClickListener(this);
        listView.setXListViewListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        adapter = new AdapterMesssage(this);
        listView.setAdapter(adapter);
        mPresenter.requestDate(getRequestParams("getDoctorNoticeMessage"), BasePresenter.RequestMode.FRIST, "getDoctorNoticeMessage");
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
        if ("getDoctorNoticeMessage".equals(requestID)) {
            params.put("DOCTOR_ID", mPresenter.getSpfManager().getDOCTOR_ID());
            // page_num is read when the map is built, so onRefresh and onLoadMore change it before
            // calling this.
            params.put("PAGE_NUM", String.valueOf(page_num));
            params.put("FKEY", fkey);
        }
        return params;
    }

    @Override
    public void actionGetMyMessages(MyMessagesBean bean) {
        // FRIST and REFRESH pass false to addList and LOAD_MORE passes true. Only the last two
        // have a list spinner to stop.
        if (requestMode == BasePresenter.RequestMode.FRIST) {
            adapter.addList(bean.getMessages(), false);

        } else if (requestMode == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
            adapter.addList(bean.getMessages(), false);
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            adapter.addList(bean.getMessages(), true);
        }
        // A full page of 20 messages enables pull-to-load-more, while a shorter page disables it.
        // For example, 20 messages enable it and 7 turn it off.
        if (bean.getMessages().size() == 20) listView.setPullLoadEnable(true);
        else listView.setPullLoadEnable(false);
    }

    /**
     * Page to request next, counted from 1; refresh resets it and load-more raises it.
     */
    private int page_num = 1;

    @Override
    public void onRefresh() {
        requestMode = BasePresenter.RequestMode.REFRESH;
        page_num = 1;
        mPresenter.requestDate(getRequestParams("getDoctorNoticeMessage"), BasePresenter.RequestMode.REFRESH, "getDoctorNoticeMessage");
    }

    @Override
    public void onLoadMore() {
        requestMode = BasePresenter.RequestMode.LOAD_MORE;
        // Raised before the request so getRequestParams sends the next page; for example, 1
        // becomes 2.
        page_num++;
        mPresenter.requestDate(getRequestParams("getDoctorNoticeMessage"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorNoticeMessage");
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        // Stops whichever spinner the failed request started. A failed load-more steps page_num
        // back, never below 1, so the next try asks for the same page again.
        if (model == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            if (page_num > 1) page_num--;
        }
    }
}
