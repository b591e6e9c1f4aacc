/*
 * Lists case articles requested with COLLECTION_TAG 1 for the application's BBS user id, in a
 * pull-to-refresh RecyclerView backed by AdapterCaseMineStorge, as the CircleGetArtcileView of a
 * CircleGetArtcilePersenter. The first page is requested while the list is set up; pulling down
 * resets page_num to 1 and asks again, pulling up raises it and asks for the next page, and
 * getRequestParams builds every request from page_num. actionGetCircleArticles replaces or appends
 * by requestMode and enables load-more only after a page of 20, and showNetError rolls page_num
 * back when a request fails.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.DensityUtil;
import com.brilanix.mobile.baselibrary.support.utils.DialogUtil;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.base.baseView.recycleAdapter.RecycleViewDivider;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CircleGetArtcilePersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleGetArtcileView;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter.AdapterCaseMineStorge;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCaseMineStorge extends BaseFragment implements CircleGetArtcileView {
    private static final String CATEGORY_STYLE = "category_style";
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    private Dialog dialog;
    /**
     * One-based page sent as PAGE_NUM; it moves in onRefresh, onLoadMore and showNetError only.
     */
    private int page_num = 1;
    /**
     * Set by the refresh listener before each request; actionGetCircleArticles uses it, having no
     * mode of its own, to decide between replacing and appending.
     */
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;
    private AdapterCaseMineStorge adapter;
    private String category_style;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_cricle_mine;
    }

    public static FragmentCaseMineStorge newInstance(String category_style) {
        FragmentCaseMineStorge fragment = new FragmentCaseMineStorge();
        Bundle args = new Bundle();
        args.putString(CATEGORY_STYLE, category_style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        if (getArguments() != null) {
            category_style = getArguments().getString(CATEGORY_STYLE);
        }
        // Adds a 10 dp divider in myTxtLightColor between items before setupRecyclerView installs
        // the layout manager and adapter.
        recyclerview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 10), getResources().getColor(R.color.myTxtLightColor)));
        setupRecyclerView(recyclerview);
    }

    private void setupRecyclerView(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        adapter = new AdapterCaseMineStorge();
        rv.setAdapter(adapter);

        BezierLayout headerView = new BezierLayout(getContext());
        refreshLayout.setHeaderView(headerView);
        refreshCard();
        // Load-more begins disabled; actionGetCircleArticles switches it on when a full page of 20
        // comes back.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh restarts paging, so page_num goes back to 1 before getRequestParams
                // reads it.
                page_num = 1;
                requestMode = BasePresenter.RequestMode.REFRESH;
                mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.REFRESH, "getDoctorCaseArticles");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the parameters are built so the request names the next page;
                // showNetError takes it back if the request fails.
                page_num++;
                requestMode = BasePresenter.RequestMode.LOAD_MORE;
                mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorCaseArticles");
            }
        });
    }

    @Override
    protected CircleGetArtcilePersenter getChildPresenter() {
        return new CircleGetArtcilePersenter(this, this);
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // Writes into the inherited params field and returns it; any requestID other than
        // getDoctorCaseArticles returns an empty map.
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");
        if ("getDoctorCaseArticles".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("PAGE_NUM", String.valueOf(page_num));
            params.put("COLLECTION_TAG", "1");
            params.put("SECTION_ID", "");
            params.put("FKEY", fkey);
        }

        return params;
    }


    public void refreshCard() {
        // Uses FRIST mode and the current page_num but does not touch requestMode, so the reply is
        // handled by the mode set last.
        mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.FRIST, "getDoctorCaseArticles");

    }

    @Override
    public void hasNoMoreDate(String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void loadMoreFinish(List dates, String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void showRefreshFinish(List score, String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void showToastError(String requestID, BasePresenter.RequestMode model) {

    }

    @Override
    public void showLoading(String requestID, BasePresenter.RequestMode model) {
        // One dialog is created and kept; checking isShowing stops a repeated call from showing it
        // again.
        if (dialog == null) {
            dialog = DialogUtil.createLoadingDialog(getContext(), "");
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void refreshView(String requestID, BasePresenter.RequestMode model) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        if (model == BasePresenter.RequestMode.REFRESH) {
            // Example for the line below: 41 articles shown gives (41 + 19) / 20 = 3, so the next
            // pull-up asks for page 4; an empty list gives 0, raised to 1 by Math.max.
            refreshLayout.finishRefreshing();
            // The old articles stay, so paging goes on after the pages of 20 they hold.
            page_num = Math.max(1, (adapter.getItemCount() + 19) / 20);
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            refreshLayout.finishLoadmore();
            // Reverses the increment from onLoadMore, never going under 1: a failed request for
            // page 2 leaves page_num at 1.
            if (page_num > 1) {
                page_num--;
            }
        }
    }

    public void onAppBarLayoutChange(Boolean enable) {
        refreshLayout.setEnabled(enable);

    }

    @Override
    public void actionGetCircleArticles(CaseArticlesBean bean) {
        // First load and refresh swap in the new page, load-more adds it to the end; refresh and
        // load-more also end their animations.
        if (requestMode == BasePresenter.RequestMode.FRIST) {
            adapter.setDataList(bean.getArticles());

        } else if (requestMode == BasePresenter.RequestMode.REFRESH) {
            refreshLayout.finishRefreshing();
            adapter.setDataList(bean.getArticles());

        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            refreshLayout.finishLoadmore();
            adapter.addItems(bean.getArticles());
        }

        // a full page of 20 means more pages may follow
        if (bean.getArticles().size() == 20) {
            // Example: a reply of 20 articles enables load-more, a reply of 12 disables it, so
            // paging stops after a short page.
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
    }

}
