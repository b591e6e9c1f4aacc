/*
 * Shows the doctors and cases of one section. newInstance stores the section id in the arguments,
 * and onViewCreated reads it back, sets up the list and fires two first requests: one for the
 * doctors and one for page 1 of the cases. The doctors answer fills the adapter's header row. The
 * cases answer either replaces the list or appends to it, depending on requestMode, and switches
 * load-more on or off. Refresh, load-more and error handling share page_num and requestMode, so
 * each of them updates both before any request is built.
 */
package com.brilanix.mobile.drummond_doctor.core.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.circle.CircleSelectedHosptalActivity;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseDetailsActivity;
import com.brilanix.mobile.drummond_doctor.core.home.adapter.AdapterCaseDepartment;
import com.brilanix.mobile.drummond_doctor.core.home.presenter.CaseDepartmentPresenter;
import com.brilanix.mobile.drummond_doctor.core.home.view.CaseDepartmentView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One case section (a tab of CaseFragment): the section's doctors in the list header and its
 * cases below, 20 per page, with pull to refresh and load more.
 */
public class FragmentCaseDepartment extends BaseFragment<CaseDepartmentPresenter> implements CaseDepartmentView,
        AdapterCaseDepartment.IGetmoreDocotorListener, IXListViewListener, AdapterView.OnItemClickListener {
    /**
     * Key under which newInstance stores the section id in the fragment arguments.
     */
    private static final String SECTION_ID = "SECTION_ID";
    private XListView listView;
    private AdapterCaseDepartment adapter;
    private String sectionId;
    /**
     * One-based number of the case page requested last; getRequestParams reads it when building a
     * case request.
     */
    private int page_num = 1;
    /**
     * Mode of the latest case request; actionGetCaseArticle uses it to replace or append.
     */
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;

    /**
     * The id travels in the arguments rather than a field, so it survives the fragment being
     * recreated and is read back in onViewCreated.
     */
    public static Fragment newInstance(String sectionId) {
        FragmentCaseDepartment fragment = new FragmentCaseDepartment();
        Bundle args = new Bundle();
        args.putString(SECTION_ID, sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_case_department;
    }

    @Override
    protected CaseDepartmentPresenter getChildPresenter() {
        return new CaseDepartmentPresenter(this, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sectionId = getArguments().getString(SECTION_ID);
        listView = (XListView) view.findViewById(R.id.listview);
        adapter = new AdapterCaseDepartment(mContext);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a first full page of cases has arrived.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        // The fragment instance can outlive its view, for example when a pager detaches and later
        // reattaches it, so the paging state is reset here to start again from page 1.
        page_num = 1;
        requestMode = BasePresenter.RequestMode.FRIST;
        // Both requests go out together; each answer updates only its own part of the list, so the
        // order in which they arrive does not matter.
        mPresenter.requestDate(getRequestParams("getDoctorBySectionList"), BasePresenter.RequestMode.FRIST, "getDoctorBySectionList");
        mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.FRIST, "getDoctorCaseArticles");
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // A fresh map on each call keeps the case-only keys, such as PAGE_NUM, out of the doctors
        // request.
        params = new HashMap<>();
        params.put("SECTION_ID", sectionId);
        params.put("FKEY", CheckUtils.getFKEY("BBS_USER_ID"));
        if ("getDoctorBySectionList".equals(requestID)) {
            // The viewer, so that each doctor's follow state is the viewer's.
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
        } else if ("getDoctorCaseArticles".equals(requestID)) {
            // No author: every published case of the section.
            params.put("BBS_USER_ID", "");
            params.put("PAGE_NUM", String.valueOf(page_num));
            params.put("COLLECTION_TAG", "0");
        }
        return params;
    }

    @Override
    public void actionGetDocotorList(CircleUsersBean circleUsersBean) {
        // The doctors go into the adapter's first row, not into the case list.
        adapter.setCircleUsersBean(circleUsersBean);
    }

    @Override
    public void actionGetCaseArticle(CaseArticlesBean bean) {
        if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            adapter.addList(bean.getArticles(), true);
        } else {
            // Both the first load and a refresh arrive here and replace the whole case list.
            listView.stopRefresh();
            adapter.setList(bean.getArticles());
        }
        // A full page of 20 means more may follow.
        listView.setPullLoadEnable(bean.getArticles().size() == 20);
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        // A failed first load needs no rollback, because page_num is still 1.
        if (model == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            // Undoes the increment from onLoadMore. For example, if page 3 fails, page_num goes
            // back to 2, and the next load-more asks for page 3 again.
            page_num--;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the doctors header as well as restarting the cases from page 1.
        page_num = 1;
        requestMode = BasePresenter.RequestMode.REFRESH;
        mPresenter.requestDate(getRequestParams("getDoctorBySectionList"), BasePresenter.RequestMode.REFRESH, "getDoctorBySectionList");
        mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.REFRESH, "getDoctorCaseArticles");
    }

    @Override
    public void onLoadMore() {
        // Incremented before getRequestParams runs, because that method reads page_num to set
        // PAGE_NUM.
        page_num++;
        requestMode = BasePresenter.RequestMode.LOAD_MORE;
        mPresenter.requestDate(getRequestParams("getDoctorCaseArticles"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorCaseArticles");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter row 0 is the doctors header, so a case row sits one further down than its index.
        int index = position - listView.getHeaderViewsCount() - 1;
        // Example: with one header view, position 1 gives index -1 (the doctors row), which is
        // ignored; position 2 gives index 0, the first case. The upper bound excludes the extra
        // doctors row from getCount.
        if (index >= 0 && index < adapter.getCount() - 1) {
            Bundle bundle = new Bundle();
            // The whole article is passed on as a Serializable under the key "ARTCILE".
            bundle.putSerializable("ARTCILE", adapter.getList().get(index));
            jump(CaseDetailsActivity.class, bundle, false);
        }
    }

    @Override
    public void getMoreDocotor() {
        // The hospital list of the stored city, from which a hospital's doctors are reached.
        jump(CircleSelectedHosptalActivity.class, false);
    }
}
