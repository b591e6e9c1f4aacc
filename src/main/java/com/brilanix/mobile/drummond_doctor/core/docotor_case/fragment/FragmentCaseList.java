/*
 * Shows case articles in a pull-to-refresh RecyclerView backed by AdapterCaseList and acts as the
 * CircleGetArtcileView for a CircleGetArtcilePersenter. newInstance stores a category string in
 * the arguments, and baseInit reads it back before building the list, the Bezier header and the
 * refresh listener. page_num and requestMode are shared state: getRequestParams turns page_num
 * into PAGE_NUM, while the refresh listener and showNetError change them. One loading dialog is
 * shown by showLoading and hidden by refreshView.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.DialogUtil;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CircleGetArtcilePersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleGetArtcileView;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter.AdapterCaseList;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCaseList extends BaseFragment implements CircleGetArtcileView{
    private static final String CATEGORY_STYLE = "category_style";
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    private Dialog dialog;
    /**
     * One-based page number sent as PAGE_NUM; the guard in showNetError keeps it from dropping
     * below 1.
     */
    private int page_num=1;
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;
    private AdapterCaseList adapter;
    private String category_style;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_cricle_mine;
    }

    /**
     * The category travels in the arguments Bundle, not a constructor, so Android can hand it back
     * when it recreates the fragment with its no-argument constructor.
     */
    public static FragmentCaseList newInstance(String category_style) {
        FragmentCaseList fragment = new FragmentCaseList();
        Bundle args = new Bundle();
        args.putString(CATEGORY_STYLE, category_style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void baseInit() {
        // Base setup runs first; recyclerview and refreshLayout must already be bound at this
        // point, since setupRecyclerView uses both.
        super.baseInit();
        if (getArguments() != null) {
            category_style= getArguments().getString(CATEGORY_STYLE);
        }
        setupRecyclerView(recyclerview);
    }

    private void setupRecyclerView(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        adapter = new AdapterCaseList();
        rv.setAdapter(adapter);

        BezierLayout headerView = new BezierLayout(getContext());
        refreshLayout.setHeaderView(headerView);
        refreshCard();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                requestMode = BasePresenter.RequestMode.REFRESH;
                // refreshCard sends no request here, so no answer would end the refresh.
                refreshCard();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                requestMode = BasePresenter.RequestMode.LOAD_MORE;
            }
        });
    }

    @Override
    protected CircleGetArtcilePersenter getChildPresenter() {
        return new CircleGetArtcilePersenter(this,this);
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // Fills the inherited params field rather than a local and returns it; a requestID other
        // than getDoctorArticles yields an empty map.
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");
        if ("getDoctorArticles".equals(requestID)) {  //获取文章
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("HOSPOTAL_ID", "");
            // PAGE_NUM is read from page_num when this runs, so page_num has to be set before the
            // parameters are built.
            params.put("PAGE_NUM", String.valueOf(page_num));
            params.put("FIREND", "0");
            params.put("FKEY", fkey);
        }
        return params;
    }



    public void refreshCard() {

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
        // The dialog is built once and reused; the isShowing check keeps a second call from
        // showing it again.
        if (dialog == null) {
            dialog = DialogUtil.createLoadingDialog(getContext(), "");
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void refreshView(String requestID, BasePresenter.RequestMode model) {
        // The null check covers refreshView arriving before showLoading ever created the dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        // Base handling comes first, then only the animation of the failed mode is closed; a FRIST
        // failure gets the base handling alone.
        super.showNetError(requestID, model);
        if (model == BasePresenter.RequestMode.REFRESH) {
            refreshLayout.finishRefreshing();
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            refreshLayout.finishLoadmore();
            // Steps back one page after a failed load-more without going under 1: page_num 3
            // becomes 2, and 1 stays 1.
            if (page_num > 1) {
                page_num--;
            }
        }
    }

    /**
     * Turns the whole refresh layout on or off; while enable is false the user cannot pull it.
     */
    public void onAppBarLayoutChange(Boolean enable) {
        refreshLayout.setEnabled(enable);

    }

    @Override
    public void actionGetCircleArticles(CaseArticlesBean bean) {

    }
}
