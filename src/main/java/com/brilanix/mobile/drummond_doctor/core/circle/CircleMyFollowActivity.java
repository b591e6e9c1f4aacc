/*
 * Shows a paged list of the users followed by the signed-in user, or by the user whose ID comes in
 * the intent extra "BBS_USER_ID", and lets each row toggle its follow status. initData picks whose
 * list to show, wires the adapter and XListView, and sends the first "getDoctorAttention" request.
 * getRequestParams builds each request from the page_num, bbsUserID and updateBean fields. The
 * presenter answers through actionGetMyFollow or actionUserAttentionStatus, and requestMode tells
 * the list handler whether to replace rows or append them. Pull-to-refresh resets page_num to 1,
 * load-more raises it, and a failed load-more lowers it again.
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
import com.brilanix.mobile.drummond_doctor.core.bean.CircleGetAttentionBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleMyFollowList;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CircleMyFollowPersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleMyFollowView;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseDoctorInfoActivity;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class CircleMyFollowActivity extends BaseActivity implements CircleMyFollowView, AdapterCircleMyFollowList.IPointUserListener, IXListViewListener {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_fuction_title)
    TextView tv_fuction_title;
    @Bind(R.id.listview)
    XListView listView;

    /**
     * Whose follow list is shown; it is sent as LOOK_BBS_USER_ID.
     */
    private String bbsUserID;
    private String attentionUserID;

    AdapterCircleMyFollowList adapter;

    /**
     * The row whose follow toggle is in flight. It must be set before a "doctorAttentionStatus"
     * request, because both getRequestParams and actionUserAttentionStatus read it.
     */
    private CircleGetAttentionBean.UserAttentionsBean updateBean;

    // 当前页
    private int page_num = 1;

    /**
     * actionGetMyFollow reads this field rather than the mode handed to the presenter, so it must
     * be set before each list request.
     */
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_my_follow_list;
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

        // The toolbar's action text is hidden because this screen has no toolbar action.
        tv_fuction_title.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();

        img_back.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new CircleMyFollowPersenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();

        // A non-null extra means another user's list is shown and titled "他的关注". Otherwise the
        // signed-in user's own ID is used.
        if (getIntent().getStringExtra("BBS_USER_ID") != null) {
            bbsUserID = getIntent().getStringExtra("BBS_USER_ID");

            tv_title.setText("他的关注");
        } else {
            bbsUserID = DrummondApplication.getDrummondApplication().getBbs_userId();

            tv_title.setText("我的关注");
        }

        adapter = new AdapterCircleMyFollowList(this);
        adapter.setListener(this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        listView.setXListViewListener(this);

        // The first load asks for page 1, since page_num starts at 1.
        mPresenter.requestDate(getRequestParams("getDoctorAttention"), BasePresenter.RequestMode.FRIST, "getDoctorAttention");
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of adapter indexes, so tapping position 1 reads item 0.
        CircleGetAttentionBean.UserAttentionsBean bean = adapter.getItem(position - 1);

        Bundle bundle = new Bundle();

        // The row is repackaged under the key USER_BEAN as a UserListBean carrying BBSUSER_ID, TX,
        // USER_NAME and ATTENTION_STATUS.
        CircleUsersBean.UserListBean userbean = new CircleUsersBean.UserListBean();
        userbean.setBBSUSER_ID(bean.getBBSUSER_ID());
        userbean.setTX(bean.getTX());
        userbean.setUSER_NAME(bean.getUSER_NAME());
        userbean.setATTENTION_STATUS(bean.getATTENTION_STATUS());

        bundle.putSerializable("USER_BEAN", userbean);

        jump(CaseDoctorInfoActivity.class, bundle, false);
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // params is an inherited field that is replaced on every call.
        params = new HashMap<String, String>();

        // 只有一个key的情况的种子，只取一个key
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");

        if ("getDoctorAttention".equals(requestID)) {
            // BBS_USER_ID is always the signed-in user, even when another user's list is shown;
            // LOOK_BBS_USER_ID names the list's owner.
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("LOOK_BBS_USER_ID", bbsUserID);
            params.put("FUNCTION", "1");
            params.put("PAGE_NUM", String.valueOf(page_num));
            params.put("FKEY", fkey);
        } else if ("doctorAttentionStatus".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ATTENTION_USER_ID", updateBean.getBBSUSER_ID());
            // Asks for the opposite of the current status: "1" sends "0", and any other value,
            // including "0", sends "1". A null status throws NullPointerException here.
            params.put("STATUS", updateBean.getATTENTION_STATUS().equals("1") ? "0"  : "1");
            params.put("FKEY", fkey);
        }

        return params;
    }

    /**
     * 获取我的关注列表
     *
     * @param bean 列表
     */
    @Override
    public void actionGetMyFollow(CircleGetAttentionBean bean) {
        // addList gets false for first and refresh loads and true only for load-more.
        if (requestMode == BasePresenter.RequestMode.FRIST) {
            adapter.addList(bean.getUserAttentions(), false);
        } else if (requestMode == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();

            adapter.addList(bean.getUserAttentions(), false);
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();

            adapter.addList(bean.getUserAttentions(), true);
        }

        // A page of exactly 20 rows is taken to mean more may follow. For example, 20 rows enable
        // load-more and 7 rows disable it, so a total that is a multiple of 20 ends with one more,
        // empty, load.
        if (bean.getUserAttentions().size() == 20)
            listView.setPullLoadEnable(true);
        else
            listView.setPullLoadEnable(false);
    }

    @Override
    public void actionUserAttentionStatus(BaseBean bean) {
        // The local status is flipped only after the server acknowledges the toggle. Values other
        // than "0" and "1" stay as they are.
        if (updateBean.getATTENTION_STATUS().equals("0")) {
            updateBean.setATTENTION_STATUS("1");
        } else if (updateBean.getATTENTION_STATUS().equals("1")) {
            updateBean.setATTENTION_STATUS("0");
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttentionUser(CircleGetAttentionBean.UserAttentionsBean userAttentionsBean) {
        attentionUserID = userAttentionsBean.getBBSUSER_ID();

        // The row is remembered so that the reply can flip its status. This request does not
        // change requestMode.
        this.updateBean = userAttentionsBean;

        mPresenter.requestDate(getRequestParams("doctorAttentionStatus"), BasePresenter.RequestMode.FRIST, "doctorAttentionStatus");
    }

    @Override
    public void onRefresh() {
        // The mode is set before the request so that the reply replaces rows instead of appending
        // them.
        requestMode = BasePresenter.RequestMode.REFRESH;

        // 当前为第一页
        page_num = 1;

        mPresenter.requestDate(getRequestParams("getDoctorAttention"), BasePresenter.RequestMode.REFRESH, "getDoctorAttention");
    }

    @Override
    public void onLoadMore() {
        requestMode = BasePresenter.RequestMode.LOAD_MORE;

        // page_num is raised before the params are built so PAGE_NUM carries the next page; for
        // example, 1 becomes 2.
        page_num += 1;

        mPresenter.requestDate(getRequestParams("getDoctorAttention"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorAttention");
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);

        // A failed refresh only stops its spinner. A failed load-more also undoes its increment,
        // so a failed page 3 puts page_num back to 2 and the retry asks for page 3 again; the
        // guard keeps page_num at 1 or more.
        if (model == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();

            if (page_num > 1)
                page_num -= 1;
        }
    }

}
