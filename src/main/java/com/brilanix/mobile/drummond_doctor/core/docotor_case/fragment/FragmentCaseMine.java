/*
 * Lists case articles for the application's BBS user id in a pull-to-refresh RecyclerView backed
 * by AdapterCaseMine, as the CircleGetArtcileView of a CircleGetArtcilePersenter.
 * setupRecyclerView asks for the first page at once; pulling down resets page_num to 1 and asks
 * again, and pulling up raises page_num and asks for the next page, each through getRequestParams.
 * actionGetCircleArticles then replaces or appends items according to requestMode and allows
 * load-more only after a full page of 20. showNetError puts page_num back after a failure.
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
import com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter.AdapterCaseMine;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCaseMine extends BaseFragment implements CircleGetArtcileView {
    private static final String CATEGORY_STYLE = "category_style";
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    private Dialog dialog;
    /**
     * One-based page sent as PAGE_NUM: onRefresh resets it, onLoadMore raises it and showNetError
     * winds it back.
     */
    private int page_num = 1;
    /**
     * actionGetCircleArticles has no mode parameter and reads this field to choose between
     * replacing and appending, so it must be set before each request goes out.
     */
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;
    private AdapterCaseMine adapter;
    private String category_style;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_cricle_mine;
    }

    public static FragmentCaseMine newInstance(String category_style) {
        FragmentCaseMine fragment = new FragmentCaseMine();
        Bundle args = new Bundle();
        args.putString(CATEGORY_STYLE, category_style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        if (getArguments() != null) {
            category_style= getArguments().getString(CATEGORY_STYLE);
        }
        // Puts a vertical divider between items, 10 dp converted to pixels and coloured
        // myTxtLightColor, before the layout manager and adapter are set.
        recyclerview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 10), getResources().getColor(R.color.myTxtLightColor)));
        setupRecyclerView(recyclerview);
    }

    private void setupRecyclerView(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        adapter = new AdapterCaseMine();
        rv.setAdapter(adapter);

        BezierLayout headerView = new BezierLayout(getContext());
        refreshLayout.setHeaderView(headerView);
        refreshCard();
        // Load-more starts off and is turned on by actionGetCircleArticles once a page of 20
        // arrives.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh starts over at page 1, so page_num is reset before getRequestParams
                // reads it.
                page_num = 1;
                requestMode = BasePresenter.RequestMode.REFRESH;
                mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.REFRESH, "getDoctorCaseArticles");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Raised before the parameters are built so the request names the next page; a
                // failed request lowers it again in showNetError.
                page_num++;
                requestMode = BasePresenter.RequestMode.LOAD_MORE;
                mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorCaseArticles");
            }
        });
    }

    @Override
    protected CircleGetArtcilePersenter getChildPresenter() {
        return new CircleGetArtcilePersenter(this,this);
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // Fills the inherited params field and returns it; a requestID other than
        // getDoctorCaseArticles gives an empty map.
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");
        if ("getDoctorCaseArticles".equals(requestID)) {  //获取个人案例文章
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("PAGE_NUM", String.valueOf(page_num));
            params.put("COLLECTION_TAG", "0");
            params.put("SECTION_ID", "");
            params.put("FKEY", fkey);
        }

        return params;
    }



    public void refreshCard() {
        // Sends the current page_num in FRIST mode but leaves requestMode untouched, so the reply
        // is handled by whichever mode was set last.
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
        // Built once and reused; the isShowing check keeps repeated calls from showing the dialog
        // twice.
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
            // Example for the line below: with 45 articles shown, (45 + 19) / 20 = 3, so paging
            // resumes at 3; with none shown the sum gives 0 and Math.max lifts it to 1.
            refreshLayout.finishRefreshing();
            // The old articles stay, so paging goes on after the pages of 20 they hold.
            page_num = Math.max(1, (adapter.getItemCount() + 19) / 20);
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            refreshLayout.finishLoadmore();
            // Undoes the increment from onLoadMore without going under 1: a failed request for
            // page 3 leaves page_num at 2.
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
        // First load and refresh replace the list with the new page, load-more appends it; refresh
        // and load-more also close their own animations.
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
            // Example: 20 articles switch load-more on, 7 switch it off, so pulling up stops after
            // a short page.
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
    }
}
