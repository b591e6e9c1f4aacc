/*
 * Shows a profile header above two tabbed case lists, and lets vertical swipes anywhere on the
 * screen expand or collapse that header. initView sets up the toolbar, and initListener wires the
 * two count rows and back navigation. initData builds the two fragment pages, tracks whether the
 * app bar is fully open and sends the getDoctorInfo request with the map from getRequestParams.
 * actionGetCircleUserInfo fills the profile texts and avatar from a bean. dispatchTouchEvent and
 * the offset listener share expandFlag, and with firsetMove it decides when a swipe moves the app
 * bar.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUserInfoBean;
import com.brilanix.mobile.drummond_doctor.core.circle.CircleFollowMeActivity;
import com.brilanix.mobile.drummond_doctor.core.circle.CircleMyFollowActivity;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.CircleFragmentPagerAdapter;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CircleMinePersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleMineView;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.fragment.FragmentCaseMine;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.fragment.FragmentCaseMineStorge;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseMineActivity extends BaseActivity implements CircleMineView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.tv_user_message)
    TextView tv_user_message;
    @Bind(R.id.tv_user_hospital)
    TextView tv_user_hospital;
    @Bind(R.id.tv_point_value)
    TextView tv_point_value;
    @Bind(R.id.tv_fans_value)
    TextView tv_fans_value;
    @Bind(R.id.rl_point)
    RelativeLayout rl_point;
    @Bind(R.id.rl_fans)
    RelativeLayout rl_fans;
    @Bind(R.id.img_personal)
    ImageView img_personal;
    /**
     * Position of the last ACTION_DOWN; every ACTION_MOVE of the same gesture measures its
     * distance from this point.
     */
    private float mTouchX;
    private float mTouchY;
    /**
     * True while the app bar sits fully expanded. The offset listener writes it, and
     * dispatchTouchEvent also sets it at once, ahead of the animation.
     */
    private boolean expandFlag=false;
    /**
     * Stays true until the first collapse by swipe, so that first upward swipe can collapse the
     * bar even while expandFlag is false.
     */
    private boolean firsetMove=true;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_case_mine;
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
    }

    @Override
    public void initListener() {
        super.initListener();
        rl_fans.setOnClickListener(this);
        rl_point.setOnClickListener(this);
        // The toolbar's back arrow closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_point://关注
                jump(CircleMyFollowActivity.class, false);
                break;
            case R.id.rl_fans://粉丝
                jump(CircleFollowMeActivity.class, false);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Fragments and titles are paired by index, so FragmentCaseMine takes the first title and
        // FragmentCaseMineStorge the second.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentCaseMine());
        fragments.add(new FragmentCaseMineStorge());
        String[] tabTitles=new String[]{"发布的病例","收藏的病例"};
        List<String> titles = Arrays.asList(tabTitles);
        CircleFragmentPagerAdapter pagerAdapter = new CircleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        // The adapter is set first so the tabs can take their titles and count from it.
        tabs.setupWithViewPager(viewpager);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded; any partial or full collapse gives a
                // negative offset and clears the flag.
                expandFlag = verticalOffset == 0;
            }
        });
        // Uses the same request id that getRequestParams checks, so the map carries BBS_USER_ID
        // and FKEY.
        mPresenter.requestDate(getRequestParams("getDoctorInfo"), BasePresenter.RequestMode.FRIST,"getDoctorInfo");
    }

    /**
     * Sees swipes before any child does. A move counts only when it is at least as vertical as it
     * is horizontal and goes more than 100 px from the down point. For example, down at y=200 and
     * a move to y=320 with 30 px sideways gives moveY=120, so a bar not flagged as expanded is
     * opened and the event is consumed. The down point is not reset, so later moves of the gesture
     * still pass the threshold; the flags set at once keep them from repeating the call.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try{
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchX = ev.getX();
                    mTouchY = ev.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    float moveX = ev.getX() - mTouchX;
                    float moveY = ev.getY() - mTouchY;

                    //下滑展开，上滑收起
                    if (Math.abs(moveX) <=Math.abs(moveY) && moveY > 100 && !expandFlag) {
                        appbar.setExpanded(true,true);
                        expandFlag=true;
                        // Returning true keeps this move from reaching the views below, so the
                        // swipe drives only the app bar.
                        return true;
                    }
                    if (Math.abs(moveX) <=Math.abs(moveY)&& moveY < -100 && (expandFlag||firsetMove)) {
                        appbar.setExpanded(false,true);
                        expandFlag = false;
                        firsetMove=false;
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }catch(Exception e){
            // An exception from the switch or from normal dispatch is logged, and the event is
            // reported as not handled.
            Log.e("CaseMineActivity", "touch event not handled", e);
            return false;
        }
    }



    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // Replaces the shared params field with a fresh map on each call. Any other request id
        // yields an empty map, while FKEY is computed either way.
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");
        if ("getDoctorInfo".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("FKEY", fkey);
        }
        return params;
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new CircleMinePersenter(this, this);
    }

    @Override
    public void actionGetCircleUserInfo(CircleUserInfoBean bean) {
        tv_username.setText(bean.getUSER_NAME());
        tv_user_message.setText(bean.getDOCTOR_ZC());
        tv_user_hospital.setText(bean.getHOSPITAL_NAME());
        // Appending "" turns each count into a String, so setText shows the number itself.
        tv_point_value.setText(bean.getPOINT_COUNT()+"");
        tv_fans_value.setText(bean.getBEEN_POINT_COUNT()+"");
        // The avatar path from the bean is appended to a fixed image host and loaded as a circular
        // image.
        GlideUtil.loadCircleImage(this, "http://images.example:8001/"+bean.getTX(),img_personal);
    }
}
