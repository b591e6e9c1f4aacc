/*
 * Shows a paged list of users who follow a given user, and lets the viewer toggle follow status on
 * an entry. initData chooses whose followers to show, sets up the adapter and list listeners, and
 * asks the presenter for the first page. Replies come back through actionGetFollowMe or
 * actionUserAttentionStatus. getRequestParams builds each request from the shared fields page_num,
 * bbsUserID and updateBean, so those must be set before a request is made. requestMode records
 * which list request was last sent, so the reply handler knows which indicator to stop and what
 * flag to pass to the adapter.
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
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleFollowMeList;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CircleFollowMePersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleFollowMeView;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseDoctorInfoActivity;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class CircleFollowMeActivity extends BaseActivity implements CircleFollowMeView, AdapterCircleFollowMeList.IPointListener,IXListViewListener {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_fuction_title)
    TextView tv_fuction_title;
    @Bind(R.id.listview)
    XListView listView;

    /**
     * Created in initData; onItemClick and the reply handlers use it, so they only work after
     * initData has run.
     */
    AdapterCircleFollowMeList adapter;
    private String bbsUserID;
    private String attentionUserID;
    /**
     * The entry whose follow status is being toggled. onPointUser sets it; it is read when
     * building the status request and again when the reply flips it. Only one entry is tracked,
     * and a later tap replaces it.
     */
    private CircleGetAttentionBean.UserAttentionsBean updateBean;
    /**
     * One-based page number. Refresh resets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int page_num=1;
    /**
     * Starts as FRIST, so the first reply after initData is handled as a first load. onRefresh and
     * onLoadMore change it before sending their requests.
     */
    private BasePresenter.RequestMode requestMode=BasePresenter.RequestMode.FRIST;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_follow_me_list;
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
        return new CircleFollowMePersenter(this,this);
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // A new map is built on each call, so no values carry over between request kinds. The same
        // FKEY is sent with both known ids, and any other id returns an empty map.
        params=new HashMap<>();
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");
        if ("getDoctorAttention".equals(requestID)){
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());//bbs_user_id
            params.put("LOOK_BBS_USER_ID", bbsUserID);//查看用户ID
            params.put("FUNCTION", "0");
            // Sent as decimal text; starting from 1, two load-more calls send "3".
            params.put("PAGE_NUM",page_num+"");//	页数
            params.put("FKEY",fkey);//	下标对应值
        }else if ("doctorAttentionStatus".equals(requestID)){
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());//bbs_user_id
            params.put("ATTENTION_USER_ID", updateBean.getBBSUSER_ID());
            // Sends the opposite of the current status: "1" sends "0", and any other value,
            // including "0", sends "1".
            params.put("STATUS", (updateBean.getATTENTION_STATUS().equals("1"))?"0":"1");
            params.put("FKEY",fkey);//	下标对应值

        }
        return params;
    }

    @Override
    public void initData() {
        super.initData();
        // A non-null BBS_USER_ID extra means another user's followers are shown. Otherwise the
        // logged-in user's own id is used.
        if (getIntent().getStringExtra("BBS_USER_ID")!=null){
            bbsUserID=getIntent().getStringExtra("BBS_USER_ID");
            tv_title.setText("关注他的人");
        }else{
            bbsUserID=DrummondApplication.getDrummondApplication().getBbs_userId();
            tv_title.setText("关注我的人");}

        adapter=new AdapterCircleFollowMeList(this);
        adapter.setPointListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        //请求数据
        mPresenter.requestDate(getRequestParams("getDoctorAttention"), BasePresenter.RequestMode.FRIST, "getDoctorAttention");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header rows. This code assumes one header sits ahead of the
        // data, so list position 1 maps to adapter item 0.
        CircleGetAttentionBean.UserAttentionsBean bean=  adapter.getItem(position-1);
        Bundle bundle=new Bundle();
        // Copies four fields into a new user bean and passes it under "USER_BEAN" as a
        // Serializable extra to the detail screen.
        CircleUsersBean.UserListBean userbean=new CircleUsersBean.UserListBean();
        userbean.setBBSUSER_ID(bean.getBBSUSER_ID());
        userbean.setTX(bean.getTX());
        userbean.setUSER_NAME(bean.getUSER_NAME());
        userbean.setATTENTION_STATUS(bean.getATTENTION_STATUS());
        bundle.putSerializable("USER_BEAN",userbean);
        jump(CaseDoctorInfoActivity.class,bundle,false);

    }

    @Override
    public void actionGetFollowMe(CircleGetAttentionBean circleGetFollowMeBean) {
        // The branch follows the last list request. REFRESH and LOAD_MORE also stop their own
        // indicator. Only LOAD_MORE passes true to addList; the other two pass false.
        if (requestMode==BasePresenter.RequestMode.FRIST){
            adapter.addList(circleGetFollowMeBean.getUserAttentions(),false);
        }else if (requestMode==BasePresenter.RequestMode.REFRESH){
            listView.stopRefresh();
            adapter.addList(circleGetFollowMeBean.getUserAttentions(),false);
        }else if (requestMode==BasePresenter.RequestMode.LOAD_MORE){
            listView.stopLoadMore();
            adapter.addList(circleGetFollowMeBean.getUserAttentions(),true);
        }

        // Only a page of exactly 20 entries keeps pull-to-load enabled. For example, 20 rows
        // enables it and 13 rows disables it.
        if (circleGetFollowMeBean.getUserAttentions().size()==20){
            listView.setPullLoadEnable(true);
        }else{
            listView.setPullLoadEnable(false);

        }

    }

    @Override
    public void actionUserAttentionStatus(BaseBean baseBean) {
        // The local copy changes only after the server replies: "0" becomes "1" and "1" becomes
        // "0". Any other value is left as it is. The adapter is then told to redraw.
        if (updateBean.getATTENTION_STATUS().equals("0")){
            updateBean.setATTENTION_STATUS("1");
        } else if (updateBean.getATTENTION_STATUS().equals("1")){
            updateBean.setATTENTION_STATUS("0");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPointUser(CircleGetAttentionBean.UserAttentionsBean userAttentionsBean) {
        // updateBean is set before the params are built, because getRequestParams reads it. The
        // requestMode field is left alone, since this reply goes to actionUserAttentionStatus
        // rather than the list handler.
        attentionUserID=userAttentionsBean.getBBSUSER_ID();
        updateBean=userAttentionsBean;
            mPresenter.requestDate(getRequestParams("doctorAttentionStatus"),BasePresenter.RequestMode.FRIST, "doctorAttentionStatus");

    }


    @Override
    public void onRefresh() {
        // The mode and page are set before the request, so PAGE_NUM is "1" and the reply is
        // handled as a refresh.
        requestMode=BasePresenter.RequestMode.REFRESH;
        page_num=1;
        mPresenter.requestDate(getRequestParams("getDoctorAttention"), BasePresenter.RequestMode.REFRESH, "getDoctorAttention");

    }

    @Override
    public void onLoadMore() {
        requestMode=BasePresenter.RequestMode.LOAD_MORE;
        // The page is raised before the params are built, so PAGE_NUM names the next page; for
        // example, 1 becomes 2.
        page_num++;
        mPresenter.requestDate(getRequestParams("getDoctorAttention"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorAttention");

    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        // Stops the indicator that matches the failed mode. For a load-more failure, the page
        // increment is undone, but never below 1, so a retry asks for the same page; a failed page
        // 3 puts page_num back to 2.
        if (model==BasePresenter.RequestMode.REFRESH){
            listView.stopRefresh();
        } else if (model==BasePresenter.RequestMode.LOAD_MORE){
            listView.stopLoadMore();
            if (page_num>1){
                page_num--;
            }
        }
    }
}
