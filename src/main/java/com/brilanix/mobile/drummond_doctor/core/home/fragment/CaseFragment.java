/*
 * Shows the case home screen: a title bar with the user's avatar and an add icon, and tabs backed
 * by one FragmentCaseDepartment page per section. On init it asks the presenter for the section
 * list under request id "getSectionList", sending the FKEY parameter from getRequestParams. When
 * the list arrives, actionGetSectionList builds the pager and links the tabs to it. A loading
 * dialog covers first-mode requests and is dismissed in refreshView. The avatar opens
 * CaseMineActivity and the add icon opens CaseCreateCaseActivity.
 */
package com.brilanix.mobile.drummond_doctor.core.home.fragment;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.DialogUtil;
import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseSectionListBean;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseCreateCaseActivity;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseMineActivity;
import com.brilanix.mobile.drummond_doctor.core.home.adapter.CaseFragmentPagerAdapter;
import com.brilanix.mobile.drummond_doctor.core.home.presenter.CaseHomePresenter;
import com.brilanix.mobile.drummond_doctor.core.home.view.CaseHomeView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseFragment extends BaseFragment implements CaseHomeView {

    /**
     * These fields are filled by the generated view binder; they are null before binding and after
     * unbind.
     */
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_add)
    ImageView img_add;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Created on the first FRIST-mode loading call and reused after that.
     */
    private Dialog dialog;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_case_home;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // The placeholder icon is set first, so something shows until the circular avatar loads
        // over it.
        img_back.setImageResource(R.mipmap.icon_circle_personal);
        // Builds a new presenter just to read the saved avatar path from its preferences manager.
        GlideUtil.loadCircleImage(getActivity(), "http://media.example:8001/" + getChildPresenter().getSpfManager().getTX(), img_back);
        img_add.setImageResource(R.mipmap.icon_case_publish);
        img_back.setOnClickListener(this);
        img_add.setOnClickListener(this);
        tv_title.setText("病例");
        // The request id picks which parameters getRequestParams builds, and it tags the response.
        mPresenter.requestDate(getRequestParams("getSectionList"), BasePresenter.RequestMode.FRIST, "getSectionList");
    }

    /**
     * Titles and fragments are filled in the same loop, so tab i's title belongs to page i.
     */
    public void initFragments(List<CaseSectionListBean.SectionListBean> sectionList) {
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<String>();
        for (int i = 0; i < sectionList.size(); i++) {
            titles.add(sectionList.get(i).getNAME());
            fragments.add(FragmentCaseDepartment.newInstance(sectionList.get(i).getSECTION_ID()));
        }
        CaseFragmentPagerAdapter pagerAdapter = new CaseFragmentPagerAdapter(
                getChildFragmentManager(), fragments, titles);
        //给ViewPager设置适配器
        viewpager.setAdapter(pagerAdapter);
        //将TabLayout和ViewPager关联起来。
        tabs.setupWithViewPager(viewpager);
        //设置可以滚动
        if (sectionList.size() >= 6) {
            // Six or more sections use scrollable tabs, and fewer share the width evenly. Five
            // tabs are fixed, six scroll.
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }
    }


    @Override
    public void onClick(View v) {
        // The base class handles every click before this screen's id switch runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                jump(CaseMineActivity.class, false);
                break;
            case R.id.img_add:
                jump(CaseCreateCaseActivity.class, false);
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // Returns a new CaseHomePresenter on every call, including the one baseInit uses for the
        // avatar path.
        return new CaseHomePresenter(this, this);
    }

    @Override
    public void showToastError(String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void showLoading(String requestID, BasePresenter.RequestMode model) {
        // Only first-mode requests show the dialog, so refresh and load-more requests run without
        // it.
        if (model == BasePresenter.RequestMode.FRIST) {
            if (dialog == null) {
                dialog = DialogUtil.createLoadingDialog(getContext(), "");
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void refreshView(String requestID, BasePresenter.RequestMode model) {
        // The null check covers the case where no first-mode loading dialog was ever created.
        if (model == BasePresenter.RequestMode.FRIST && dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void hasNoMoreDate(String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void showRefreshFinish(List dates, String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void loadMoreFinish(List dates, String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // A fresh map goes into the inherited params field on each call, so nothing carries over
        // between requests. Ids other than "getSectionList" get an empty map.
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("FKEY");
        if ("getSectionList".equals(requestID)) {
            params.put("FKEY", fkey);
        }
        return params;
    }

    @Override
    public void actionGetSectionList(CaseSectionListBean bean) {
        // Each arrival rebuilds the pager and tabs from the new section list.
        initFragments(bean.getSectionList());
    }
}
