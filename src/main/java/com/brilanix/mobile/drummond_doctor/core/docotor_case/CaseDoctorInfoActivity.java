/*
 * Shows one doctor's profile with a paged list of their case articles, and lets the user follow or
 * unfollow that doctor. The user passed in the intent supplies the ids for three presenter
 * requests. getRequestParams builds each request's parameters from the request id, and the
 * presenter reports results back through the CaseDoctorInfoView callbacks. The requestMode and
 * page_num fields carry paging state from the request to its result, so each is set before a
 * request is sent. A touch override turns vertical swipes into app bar expand or collapse.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.DensityUtil;
import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.base.baseView.recycleAdapter.RecycleViewDivider;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUserInfoBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.circle.CircleFollowMeActivity;
import com.brilanix.mobile.drummond_doctor.core.circle.CircleMyFollowActivity;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter.AdapterCaseMine;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.presenter.CaseDoctorInfoPresenter;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.view.CaseDoctorInfoView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class CaseDoctorInfoActivity extends BaseActivity implements CaseDoctorInfoView, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.tv_username)
    TextView tv_username;

    @Bind(R.id.tv_user_message)
    TextView tv_user_message;

    @Bind(R.id.tv_user_hospital)
    TextView tv_user_hospital;

    @Bind(R.id.img_personal)
    ImageView img_personal;
    @Bind(R.id.tv_point_value)
    TextView tv_point_value;
    @Bind(R.id.tv_fans_value)
    TextView tv_fans_value;

    @Bind(R.id.rl_point)
    RelativeLayout rl_point;
    @Bind(R.id.rl_fans)
    RelativeLayout rl_fans;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_point_doctor)
    TextView tv_point_doctor;

    private AdapterCaseMine adapter;

    //下拉刷新，加载更多、
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;
    /**
     * One-based page sent as PAGE_NUM. A refresh resets it to 1, and each load-more step adds one.
     */
    private int page_num = 1;
    /**
     * Set only by the article callback and read by the scroll listener. Load-more requests are
     * sent only while this is true.
     */
    private boolean loadMore = false;
    /**
     * User read from the intent in initData. Its id is used by every request and by the follow and
     * fan screens.
     */
    private CircleUsersBean.UserListBean bean;

    /**
     * Null until the doctor-info result arrives. Following is refused and the attention-status
     * parameters cannot be built before then.
     */
    private CircleUserInfoBean circleUserInfoBean;

    /**
     * Asks for the next page once the last item becomes visible. The loading flag blocks a second
     * request until the item count grows past the count seen at the previous load.
     */
    public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        private LinearLayoutManager mLinearLayoutManager;
        private int previousTotal = 0;
        /**
         * Starts true so that nothing is requested until the first items arrive and raise the
         * count above zero.
         */
        private boolean loading = true;

        int firstVisibleItem, visibleItemCount, totalItemCount;
        private int currentPage = 1;


        public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

            if (loading) {
                // A larger item count means the last request returned, so loading ends and the new
                // count becomes the threshold.
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // True once the last item is on screen. Example: 20 items, 6 visible, first visible at
            // 14 gives 20 - 6 = 14 <= 14, so a load fires. If that call adds no items, loading
            // stays true and no further load fires until the item count grows.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem)) {
                currentPage++;
                onLoadMore(currentPage);
                loading = true;
            }
        }

        /**
         * The argument is this listener's own counter. The activity pages by page_num instead.
         */
        public abstract void onLoadMore(int currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_doctorinfo;
    }

    @Override
    public void initView() {
        super.initView();
        // An empty title keeps the toolbar from showing a default label.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These three views send their clicks to this activity's onClick.
        rl_point.setOnClickListener(this);
        rl_fans.setOnClickListener(this);
        tv_point_doctor.setOnClickListener(this);

    }

    /**
     * Configures the article list and requests page one. It runs at the end of initData, after
     * bean is set, because the article parameters read bean's id.
     */
    private void setupRecyclerView(RecyclerView rv) {
        swipe_refresh_layout.setColorSchemeResources(R.color.Blue, R.color.Green,
                R.color.red, R.color.Yellow);
        swipe_refresh_layout.setOnRefreshListener(this);

        //设置各种布局，并初始化数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv.getContext());
        rv.setLayoutManager(linearLayoutManager);
        rv.setHasFixedSize(true);
        adapter = new AdapterCaseMine();
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Reached each time the list bottoms out. When the last page was not full,
                // loadMore is false and nothing is requested.
                if (loadMore) {
                    page_num++;
                    // The callback reads requestMode to choose append over replace, so it is set
                    // before sending.
                    requestMode = BasePresenter.RequestMode.LOAD_MORE;
                    mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorCaseArticles");
                }
            }
        });
        // Adds a divider of 10 dp, converted to pixels, between list items.
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10), getResources().getColor(R.color.myTxtLightColor)));

        mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.FRIST, "getDoctorCaseArticles");
        refreshCard();
    }

    /**
     * Sends the same page request as the initial load, using the current page_num.
     */
    public void refreshCard() {
        mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.FRIST, "getDoctorCaseArticles");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_point_doctor:
                pointDoctor();
                break;

            case R.id.rl_point:
                Bundle bundle = new Bundle();
                // The follow list and the fan list are both opened for the displayed user's id,
                // not the signed-in user's.
                bundle.putString("BBS_USER_ID", bean.getBBSUSER_ID());
                jump(CircleMyFollowActivity.class, bundle, false);
                break;
            case R.id.rl_fans:
                Bundle bundle2 = new Bundle();
                bundle2.putString("BBS_USER_ID", bean.getBBSUSER_ID());
                jump(CircleFollowMeActivity.class, bundle2, false);
                break;
            default:
                break;
        }
    }

    /**
     * True while the app bar is fully expanded. The touch handler uses it to avoid repeating an
     * expand or collapse.
     */
    private boolean expandFlag = false;

    @Override
    public void initData() {
        super.initData();

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Any other offset counts as
                // collapsed.
                expandFlag = verticalOffset == 0;
            }
        });
        // Must run before any request, since getRequestParams reads this user's id.
        bean = (CircleUsersBean.UserListBean) getIntent().getSerializableExtra("USER_BEAN");
        GlideUtil.loadCircleImage(this, "http://avatar.example:8001/" + bean.getTX(), img_personal);

        mPresenter.requestDate(getRequestParams("getDoctorInfo"),BasePresenter.RequestMode.FRIST,"getDoctorInfo");
        setupRecyclerView(recyclerView);
    }


    public void pointDoctor() {
        // The follow status is known only once the doctor's info has come.
        if (circleUserInfoBean == null) {
            return;
        }
        // The toggle request is built from the current status in circleUserInfoBean.
        mPresenter.requestDate(getRequestParams("doctorAttentionStatus"), BasePresenter.RequestMode.FRIST, "doctorAttentionStatus");
    }

    private float mTouchX;
    private float mTouchY;
    /**
     * Lets the first upward swipe collapse the bar while expandFlag is still false and no offset
     * has been reported.
     */
    private boolean firsetMove = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean flag = false;
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchX = event.getX();
                    mTouchY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Both deltas are measured from the ACTION_DOWN point, in pixels.
                    float moveX = event.getX() - mTouchX;
                    float moveY = event.getY() - mTouchY;
                    // Mostly horizontal moves go to the normal dispatch unchanged.
                    if (Math.abs(moveX) > Math.abs(moveY)) {
                        return super.dispatchTouchEvent(event);
                    } else {
                        // vertical swipe expands or collapses the app bar and consumes the event
                        if (moveY > 100 && !expandFlag) {
                            appbar.setExpanded(true, true);
                            expandFlag = true;
                            return true;
                        } else if (moveY < -100 && (expandFlag || firsetMove)) {
                            appbar.setExpanded(false, true);
                            expandFlag = false;
                            firsetMove = false;
                            return true;
                        }
                    }
                    break;
            }
            // Reached by down and up events and by vertical moves of 100 pixels or less. Any
            // exception here leaves flag false.
            flag = super.dispatchTouchEvent(event);
        } catch (Exception e) {
        }

        return flag;
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // A fresh map on each call, so no keys carry over from the previous request.
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");
        if ("getDoctorInfo".equals(requestID)){
            params.put("BBS_USER_ID", bean.getBBSUSER_ID());
            params.put("LOGIN_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("FKEY", fkey);
        } else if ("doctorAttentionStatus".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ATTENTION_USER_ID", bean.getBBSUSER_ID());
            // Sends the opposite of the current status: a stored "1" sends "0", and any other
            // value sends "1".
            params.put("STATUS", circleUserInfoBean.getATTENTION_STATUS().equals("1") ? "0" : "1");
            params.put("FKEY", fkey);
        } else if ("getDoctorCaseArticles".equals(requestID)) {
            //调用获取医生病例转贴接口
            params.put("BBS_USER_ID", bean.getBBSUSER_ID());
            // Read at call time, so page_num must be updated before this is built.
            params.put("PAGE_NUM", String.valueOf(page_num));
            params.put("COLLECTION_TAG", "0");
            params.put("SECTION_ID", "");
            params.put("FKEY",  fkey);
        }
        return params;
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new CaseDoctorInfoPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        // Page one replaces the list, and requestMode tells the callback to stop the refresh
        // spinner.
        requestMode = BasePresenter.RequestMode.REFRESH;
        page_num = 1;
        mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.REFRESH, "getDoctorCaseArticles");
    }

    @Override
    public void actionGetDoctorInfo(CircleUserInfoBean bean) {
        // Storing the bean enables pointDoctor and lets the follow toggle read the current status.
        circleUserInfoBean = bean;
        tv_username.setText(bean.getUSER_NAME());
        tv_user_message.setText(bean.getDOCTOR_ZC());
        tv_user_hospital.setText(bean.getHOSPITAL_NAME());
        tv_point_value.setText("" + bean.getPOINT_COUNT());
        tv_fans_value.setText("" + bean.getBEEN_POINT_COUNT());
        // A status of "1" selects the first label. The follow callback later flips the label by
        // comparing against the second.
        tv_point_doctor.setText(bean.getATTENTION_STATUS().equals("1") ? "已关注" : "关注");
        GlideUtil.loadCircleImage(this, "http://avatar.example:8001/" + bean.getTX(), img_personal);
    }

    @Override
    public void actionGetCircleArticles(CaseArticlesBean bean) {
        // Branches on the field, not on the mode the presenter was given, so a stale field value
        // decides between replacing and appending.
        if (requestMode == BasePresenter.RequestMode.FRIST) {
            adapter.setDataList(bean.getArticles());
        } else if (requestMode == BasePresenter.RequestMode.REFRESH) {
            swipe_refresh_layout.setRefreshing(false);
            adapter.setDataList(bean.getArticles());
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            adapter.addItems(bean.getArticles());
        }
        // Exactly 20 articles allows another load. Any other count, including 0, stops loading
        // more.
        if (bean.getArticles().size() == 20) {
            loadMore = true;
        } else {
            loadMore = false;
        }
    }

    @Override
    public void actionUserAttentionStatus(BaseBean baesBean) {
        // The status is read before flipping so the stored value and the label change together.
        String attentionStatus = circleUserInfoBean.getATTENTION_STATUS();
        if (tv_point_doctor.getText().toString().equals("关注")) {
            tv_point_doctor.setText("已关注");
        } else {
            tv_point_doctor.setText("关注");
        }
        // Mirrors the toggle sent in the request. The response body is not read.
        circleUserInfoBean.setATTENTION_STATUS(attentionStatus.equals("1") ? "0" : "1");
    }
}
