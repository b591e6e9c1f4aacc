/*
 * Shows a paged list of doctors for the hospital id passed in the launching intent, and lets the
 * user follow or unfollow a doctor from a row. initData wires up the adapter and list listeners
 * and sends the first "getDoctorList" request through the presenter. The presenter reports back
 * through actionGetUserList, actionUserAttentionStatus or showNetError. Each request names its
 * kind by a string, and getRequestParams builds its parameters from the fields page_num,
 * hospitalId, attentionUserID and updateBean, so those fields must be set before the request is
 * sent. requestMode records the last list request so the reply knows whether to replace or append
 * rows.
 */
package com.brilanix.mobile.drummond_doctor.core.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleUserList;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CircleUserListPersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleUserListView;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseDoctorInfoActivity;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class CircleUserListActivity extends BaseActivity implements CircleUserListView ,AdapterCircleUserList.IPointListener,IXListViewListener{

    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_fuction_title)
    TextView tv_fuction_title;
    @Bind(R.id.listview)
    XListView listView;

    AdapterCircleUserList adapter;


    /**
     * Mode of the latest list request, read by actionGetUserList to choose between replacing and
     * appending and to pick which XListView indicator to stop; FRIST matches the initial request
     * in initData.
     */
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;
    /**
     * Sent as PAGE_NUM. It is reset to 1 on refresh, raised before a load-more, and lowered again
     * if that load-more fails.
     */
    private int page_num = 1;
    private String hospitalId;
    private String attentionUserID;
    private String bbsUserID;
    /**
     * Row whose follow state is being toggled. It holds only the most recently tapped row and is
     * read both when the request is built and when the reply arrives.
     */
    private CircleUsersBean.UserListBean updateBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_user_list;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_TOOLBAR;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.layout_top_back;
    }

    @Override
    public void initView() {
        super.initView();
        tv_fuction_title.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        img_back.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new CircleUserListPersenter(this, this);
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // Replaces the inherited params map on every call; a requestID matching neither branch
        // returns an empty map.
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");
        if ("getDoctorList".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("HOSPOTAL_ID", hospitalId);
            params.put("PAGE_NUM", String.valueOf(page_num));
            params.put("FKEY",fkey);
        }else if ("doctorAttentionStatus".equals(requestID)){
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ATTENTION_USER_ID", attentionUserID);
            // Sends the opposite of the row's current state: "1" sends "0" and anything else sends
            // "1". updateBean must already be set, which onPointUser ensures.
            params.put("STATUS", updateBean.getATTENTION_STATUS().equals("1") ? "0" :"1");
            params.put("FKEY",fkey);
        }

        return params;
    }

    @Override
    public void initData() {
        super.initData();
        tv_title.setText("更多医生");
        hospitalId = getIntent().getStringExtra("HOSPOTAL_ID");

        adapter = new AdapterCircleUserList(CircleUserListActivity.this);
        adapter.setPointListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        mPresenter.requestDate(getRequestParams("getDoctorList"), BasePresenter.RequestMode.FRIST, "getDoctorList");

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // List positions are shifted one ahead of adapter items, so tapping position 1 opens item
        // 0.
        CircleUsersBean.UserListBean bean = adapter.getItem(position - 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_BEAN", bean);
        jump(CaseDoctorInfoActivity.class, bundle, false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void actionGetUserList(CircleUsersBean bean) {
        // The first load and a refresh replace the adapter contents (append flag false); load-more
        // appends (true).
        if (requestMode == BasePresenter.RequestMode.FRIST) {
            adapter.addList(bean.getUserList(), false);
        } else if (requestMode == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
            adapter.addList(bean.getUserList(), false);
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            adapter.addList(bean.getUserList(), true);
        }
        // Treats a reply of exactly 20 users as a full page and keeps pull-to-load enabled. For
        // example, 20 rows enable it and 13 rows disable it; a final page of exactly 20 leaves it
        // on until the next request returns fewer.
        if (bean.getUserList().size() == 20) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void actionUserAttentionStatus(BaseBean bean) {
        // Mirrors the state just sent by flipping "0" and "1" locally; any other value is left
        // unchanged. The row is then redrawn through notifyDataSetChanged.
        if(updateBean.getATTENTION_STATUS().equals("0")){
            updateBean.setATTENTION_STATUS("1");
        }else if(updateBean.getATTENTION_STATUS().equals("1")){
            updateBean.setATTENTION_STATUS("0");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPointUser(CircleUsersBean.UserListBean userAttentionsBean) {
        // Both fields are stored before the request because getRequestParams reads them while
        // building STATUS and ATTENTION_USER_ID.
        attentionUserID = userAttentionsBean.getBBSUSER_ID();
        updateBean = userAttentionsBean;
        // Sent with FRIST mode, but the requestMode field is untouched, so the list-paging state
        // is unaffected.
        mPresenter.requestDate(getRequestParams("doctorAttentionStatus"), BasePresenter.RequestMode.FRIST, "doctorAttentionStatus");
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        requestMode = BasePresenter.RequestMode.REFRESH;
        // Reset before the params are built, so the request carries PAGE_NUM "1".
        page_num = 1;
        mPresenter.requestDate(getRequestParams("getDoctorList"), BasePresenter.RequestMode.REFRESH, "getDoctorList");
    }

    @Override
    public void onLoadMore() {
        requestMode = BasePresenter.RequestMode.LOAD_MORE;
        // Raised before the params are built, so going from page 2 sends "3"; showNetError rolls
        // it back on failure.
        page_num++;
        mPresenter.requestDate(getRequestParams("getDoctorList"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorList");
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        // Stops only the indicator that belongs to the failed mode. For load-more, page_num is
        // lowered, but never below 1, so a retry asks for the same page; a failed FRIST request
        // changes nothing here.
        if (model == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            if (page_num > 1) {
                page_num--;
            }
        }
    }
}
