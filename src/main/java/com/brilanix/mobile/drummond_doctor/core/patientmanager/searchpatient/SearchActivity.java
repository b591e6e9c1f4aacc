/*
 * Lets the user search a patient list by typed text or by tapping one of nineteen preset label
 * buttons, and pages through the results in a pull-to-refresh list. Each search path sets content,
 * resets currentPage and isRefresh, and asks the presenter for a page. The presenter answers
 * through actionGetPatientList, which replaces or appends rows according to isRefresh, or through
 * showNetError, which adjusts the page counter. The last term is read from the presenter's
 * preference manager in initView and saved there when a result row is opened.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.searchpatient;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.InformationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.home.adapter.PatientsMyAdapter;
import com.brilanix.mobile.drummond_doctor.core.home.presenter.HomePagePresenter;
import com.brilanix.mobile.drummond_doctor.core.home.view.HomePageView;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo.PatientInfoActivity;
import com.brilanix.mobile.drummond_doctor.utils.RadioGroupEx;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * Description: 搜索
 * <p/>
 * ================================================
 */
public class SearchActivity extends BaseActivity implements HomePageView {

    /**
     * Bound by SearchActivity$$ViewBinder; the fields stay package-private so that class can
     * assign them.
     */
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;

    @Bind(R.id.titleTxt)
    TextView titleTxt;

    @Bind(R.id.menuText)
    TextView menuText;

    @Bind(R.id.layoutHeadSearch)
    LinearLayout layoutHeadSearch;

    @Bind(R.id.editPhoneNumber)
    EditText editPhoneNumber;

    /**
     * Created in initListView with an empty list; actionGetPatientList fills it.
     */
    PatientsMyAdapter adapter;

    /**
     * Its checked-change listener turns the picked button's text into a search.
     */
    @Bind(R.id.radioGLayout)
    RadioGroupEx radioGLayout;

    @Bind(R.id.radioBtn1)
    RadioButton radioBtn1;

    @Bind(R.id.radioBtn2)
    RadioButton radioBtn2;

    @Bind(R.id.radioBtn3)
    RadioButton radioBtn3;

    @Bind(R.id.radioBtn4)
    RadioButton radioBtn4;

    @Bind(R.id.radioBtn5)
    RadioButton radioBtn5;

    @Bind(R.id.radioBtn6)
    RadioButton radioBtn6;

    @Bind(R.id.radioBtn7)
    RadioButton radioBtn7;

    @Bind(R.id.radioBtn8)
    RadioButton radioBtn8;

    @Bind(R.id.radioBtn9)
    RadioButton radioBtn9;

    @Bind(R.id.radioBtn10)
    RadioButton radioBtn10;

    @Bind(R.id.radioBtn11)
    RadioButton radioBtn11;

    @Bind(R.id.radioBtn12)
    RadioButton radioBtn12;

    @Bind(R.id.radioBtn13)
    RadioButton radioBtn13;

    @Bind(R.id.radioBtn14)
    RadioButton radioBtn14;

    @Bind(R.id.radioBtn15)
    RadioButton radioBtn15;

    @Bind(R.id.radioBtn16)
    RadioButton radioBtn16;

    @Bind(R.id.radioBtn17)
    RadioButton radioBtn17;

    @Bind(R.id.radioBtn18)
    RadioButton radioBtn18;

    @Bind(R.id.radioBtn19)
    RadioButton radioBtn19;

    @Bind(R.id.listSearch)
    XListView listSearch;

    /**
     * The term sent with every page request. Refresh and load-more reuse it, so it changes only in
     * initView, search and the text watcher.
     */
    String content = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_search;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    /**
     * Returns a new HomePagePresenter on each call, with this activity as its view.
     */
    @Override
    protected HomePagePresenter getChildPresenter() {
        return new HomePagePresenter(this, this);
    }

    /**
     * Tells actionGetPatientList how to merge a reply: 0 for the first load from initView, 1 after
     * a search or refresh (rows replaced), 2 after load-more (rows appended).
     */
    public int isRefresh = 0;

    private int currentPage = 1;

    /**
     * Stays -1 until the first reply arrives. Until then any load-more gets the no-data toast,
     * since -1 < 1 + 1.
     */
    private int totalPage = -1;

    /**
     * Page size, sent as text; the page estimate in showNetError assumes this same 10.
     */
    private String maxNum = "10";

    /**
     * initListView runs before the first request so the adapter exists when the reply comes.
     * isRefresh is still 0 here, so that reply replaces the list.
     */
    @Override
    public void initView() {
        titleBtn.setVisibility(View.GONE);
        titleTxt.setVisibility(View.GONE);
        layoutHeadSearch.setVisibility(View.VISIBLE);
        menuText.setVisibility(View.VISIBLE);
        menuText.setText(R.string.cancel);
        initListView();
        // Restores the term that was saved when a result row was last opened.
        content = getChildPresenter().getSpfManager().getSearchContent();
        getChildPresenter().getPatientList(maxNum, "" + currentPage, content, "", BasePresenter.RequestMode.FRIST);
    }


    @Override
    public void initListener() {
        menuText.setOnClickListener(this);
        // Makes the keyboard show a search action, which the listener below turns into search().
        editPhoneNumber.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returns false even after searching, so the default editor-action handling still
                // runs.
                return false;
            }
        });

        radioGLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // If checkedId matches none of the cases, for example when the group is cleared,
                // Label stays empty and the search runs with an empty term.
                String Label = "";
                switch (checkedId) {
                    case R.id.radioBtn1:
                        Label = radioBtn1.getText().toString().trim();
                        break;
                    case R.id.radioBtn2:
                        Label =radioBtn2. getText().toString().trim();
                        break;
                    case R.id.radioBtn3:
                        Label =radioBtn3. getText().toString().trim();
                        break;
                    case R.id.radioBtn4:
                        Label =radioBtn4. getText().toString().trim();
                        break;
                    case R.id.radioBtn5:
                        Label =radioBtn5. getText().toString().trim();
                        break;
                    case R.id.radioBtn6:
                        Label =radioBtn6. getText().toString().trim();
                        break;
                    case R.id.radioBtn7:
                        Label =radioBtn7. getText().toString().trim();
                        break;
                    case R.id.radioBtn8:
                        Label =radioBtn8. getText().toString().trim();
                        break;
                    case R.id.radioBtn9:
                        Label =radioBtn9. getText().toString().trim();
                        break;
                    case R.id.radioBtn10:
                        Label =radioBtn10. getText().toString().trim();
                        break;
                    case R.id.radioBtn11:
                        Label =radioBtn11. getText().toString().trim();
                        break;
                    case R.id.radioBtn12:
                        Label =radioBtn12. getText().toString().trim();
                        break;
                    case R.id.radioBtn13:
                        Label =radioBtn13. getText().toString().trim();
                        break;
                    case R.id.radioBtn14:
                        Label =radioBtn14. getText().toString().trim();
                        break;
                    case R.id.radioBtn15:
                        Label =radioBtn15. getText().toString().trim();
                        break;
                    case R.id.radioBtn16:
                        Label =radioBtn16. getText().toString().trim();
                        break;
                    case R.id.radioBtn17:
                        Label =radioBtn17. getText().toString().trim();
                        break;
                    case R.id.radioBtn18:
                        Label =radioBtn18. getText().toString().trim();
                        break;
                    case R.id.radioBtn19:
                        Label =radioBtn19. getText().toString().trim();
                        break;
                }

                // Putting the label in the box lets search() read it from there, so the box and
                // content hold the same term.
                editPhoneNumber.setText(Label);
                search();
            }

        });
    }

    private void initListView() {
        adapter = new PatientsMyAdapter(SearchActivity.this, new ArrayList<PatientListBean.VarListBean>());
        listSearch.setAdapter(adapter);
        // Both pulls are enabled: refresh reloads page 1, and load-more asks for the next page
        // while totalPage allows it.
        listSearch.setPullLoadEnable(true);
        listSearch.setPullRefreshEnable(true);
        listSearch.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                // isRefresh 1 with REFRESH mode makes the reply replace the rows.
                isRefresh = 1;
                currentPage = 1;
                getChildPresenter().getPatientList(maxNum, "" + currentPage, content, "", BasePresenter.RequestMode.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // With totalPage 3 and currentPage 3 the next pull shows the toast instead of
                // sending a request; page and mode change only when a page is asked for.
                if (totalPage < currentPage + 1) {
                    ToastUtils.showLong(R.string.loading_noData);
                    listSearch.stopLoadMore();
                } else {
                    isRefresh = 2;
                    currentPage++;
                    getChildPresenter().getPatientList(maxNum, "" + currentPage, content, "", BasePresenter.RequestMode.LOAD_MORE);
                }
            }
        });

        listSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Saves the term that initView reads back when this screen opens again.
                getChildPresenter().getSpfManager().setSearchContent(content);
                // The row's bean is read from the clicked view's tag rather than from position, so
                // this relies on the adapter having set that tag.
                PatientListBean.VarListBean data = (PatientListBean.VarListBean) view.getTag();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PatientListBean.VarListBean", data);
                jump(PatientInfoActivity.class, bundle, false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // menuText shows the cancel string, so tapping it closes the screen.
            case R.id.menuText:
                finish();
                break;
        }
    }


    /**
     * Starts a new search from page 1. isRefresh is set to 1 so the reply replaces the list, and
     * the trimmed box text becomes the new content.
     */
    public void search() {
        isRefresh = 1;
        currentPage = 1;
        content = editPhoneNumber.getText().toString().trim();
        getChildPresenter().getPatientList(maxNum, "" + currentPage, content, "",BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        // Example: with 25 rows shown, (25 + 9) / 10 gives 3, so the next load-more asks for page
        // 4. With no rows, max keeps the page at 1.
        if (model == BasePresenter.RequestMode.REFRESH) {
            listSearch.stopRefresh();
            // The old rows stay, so paging goes on after the pages they hold.
            currentPage = Math.max(1, (adapter.getCount() + 9) / 10);
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            listSearch.stopLoadMore();
            // Lets the next load-more ask for the failed page again.
            currentPage--;
        }
    }

    /**
     * 返回PatientList
     *
     * @param data
     */
    @Override
    public void actionGetPatientList(PatientListBean data) {
        // Updated on every reply, so onLoadMore checks against the latest count.
        totalPage = data.getTotalPage();
        List<PatientListBean.VarListBean> dataList = data.getVarList();

        // A reply to the first load, a search or a refresh replaces the rows and stops the refresh
        // header; a load-more reply appends rows. Any other isRefresh value leaves the list
        // unchanged but still reaches clearCache.
        if (isRefresh == 1 || isRefresh == 0) {
            adapter.setData(dataList);
            listSearch.stopRefresh();
        } else if (isRefresh == 2) {
            adapter.addData(dataList);
            listSearch.stopLoadMore();
        }
        adapter.clearCache();
    }

    /**
     * Required by HomePageView; this screen shows no banner list, so the body is empty.
     */
    @Override
    public void actionGetBannerList(InformationBean data, String type) {

    }

    /**
     * On each edit of the box, afterTextChanged restarts the search from page 1. Unlike search(),
     * it passes "false" instead of an empty string as the fourth argument.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d("TAG", "输入文本之前的状态------------->");

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("TAG", "输入文字中的状态，count是一次性输入字符数----------->");

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d("TAG", "输入文字后的状态------------>");
            // Same reset as search(): page 1 and replace mode, so the reply replaces the list.
            isRefresh = 1;
            currentPage = 1;
            content = editPhoneNumber.getText().toString().trim();
            getChildPresenter().getPatientList(maxNum, "" + currentPage, content, "false", BasePresenter.RequestMode.FRIST);
        }
    };
}
