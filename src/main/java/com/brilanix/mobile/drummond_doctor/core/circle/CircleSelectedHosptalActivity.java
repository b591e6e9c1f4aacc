/*
 * Shows a paged list of hospitals for one province and city, and opens the user list of a tapped
 * hospital. initData takes the province and city ids from the intent extras. When either extra is
 * missing or empty, it uses instead the values CircleSelectedCityActivity saved through the spf
 * manager, then requests page 1. Pull-to-refresh resets page_num to 1 and load-more increments it.
 * Both record their mode in requestMode, which tells actionGetHospitalList how to feed the adapter
 * and which XListView indicator to stop. Tapping the title reopens the city picker.
 */
package com.brilanix.mobile.drummond_doctor.core.circle;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleHospitalListBean;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleSelecteHosptal;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CircleGetHospitalPersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleGetHosptitalListView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择医院
 */
public class CircleSelectedHosptalActivity extends BaseActivity implements
        CircleGetHosptitalListView, IXListViewListener {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_fuction_title)
    TextView tv_fuction_title;
    @Bind(R.id.listview)
    XListView listView;
    AdapterCircleSelecteHosptal adapterCircleSelecteHosptal;
    private String provinceId;
    private String cityId;
    /**
     * Page number sent as currentPage, starting at 1; onRefresh resets it, onLoadMore increments
     * it, and a failed load-more steps it back.
     */
    private int page_num = 1;
    /**
     * Mode of the latest request, read by actionGetHospitalList; initData sends FRIST without
     * changing it, so the first response is handled as FRIST.
     */
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_TOOLBAR;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_selecte_hosptal;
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
        tv_title.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        img_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        provinceId = getIntent().getStringExtra("PROVINCE_ID");
        cityId = getIntent().getStringExtra("CITY_ID");
        // Both extras must be non-empty to be used; if either is null or empty, both ids and the
        // title all come from the spf manager, so the two sources are never mixed.
        if (provinceId == null || provinceId.equals("") || cityId == null || cityId.equals("")) {
            provinceId = mPresenter.getSpfManager().getProvince_ID();
            cityId = mPresenter.getSpfManager().getCity_ID();
            tv_title.setText(mPresenter.getSpfManager().getCity_name());
        } else {
            tv_title.setText(getIntent().getStringExtra("CITY_NAME"));
        }
        // setCompoundDrawables draws a drawable at the bounds it already has, so the bounds are
        // set to its minimum size before the arrow is placed right of the clickable title.
        Drawable nav_up = getResources().getDrawable(R.mipmap.down);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tv_title.setCompoundDrawables(null, null, nav_up, null);
        adapterCircleSelecteHosptal = new AdapterCircleSelecteHosptal(this);
        listView.setAdapter(adapterCircleSelecteHosptal);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // The first page goes out with page_num still at its initial 1.
        mPresenter.requestDate(getRequestParams("getHospitalList"), BasePresenter.RequestMode.FRIST, "getHospitalList");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        if (parent == listView) {
            CircleHospitalListBean.VarListBean bean = (CircleHospitalListBean.VarListBean) parent.getAdapter().getItem(position);
            Bundle bundle = new Bundle();
            // The key is spelled HOSPOTAL_ID; whoever reads this Bundle has to use that exact key.
            bundle.putString("HOSPOTAL_ID", bean.getHOSPITAL_ID());
            jump(CircleUserListActivity.class, bundle, false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title:
                // Opens the city picker so another city can be chosen; a city tap there leads back
                // to this screen with new extras.
                jump(CircleSelectedCityActivity.class, false);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new CircleGetHospitalPersenter(this, this);
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // FKEY, both ids, currentPage and a fixed showCount of 20 are added only for
        // getHospitalList; any other requestID yields an empty map. For example, after two
        // load-mores page_num is 3, so currentPage is "3".
        params = new HashMap<>();
        String fkey = Globals.getFKEY("FKEY");
        if ("getHospitalList".equals(requestID)) {
            params.put("PROVINCE_ID", provinceId);
            params.put("CITY_ID", cityId);
            params.put("currentPage", String.valueOf(page_num));
            params.put("showCount", String.valueOf(20));
            params.put("FKEY", fkey);
        }
        return params;
    }

    @Override
    public void actionGetHospitalList(CircleHospitalListBean bean) {
        // The branch follows the requestMode field, not a mode supplied with the response.
        if (requestMode == BasePresenter.RequestMode.FRIST) {
            adapterCircleSelecteHosptal.addList(bean.getVarList(), false);
        } else if (requestMode == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
            adapterCircleSelecteHosptal.addList(bean.getVarList(), false);
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            adapterCircleSelecteHosptal.addList(bean.getVarList(), true);
        }
        // A full page of 20, matching showCount, means more may follow. For example, 20 rows keep
        // load-more enabled, while 13 rows mark the last page and disable it.
        if (bean.getVarList().size() == 20) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }

    }

    @Override
    public void onRefresh() {
        requestMode = BasePresenter.RequestMode.REFRESH;
        page_num = 1;
        // page_num is reset before getRequestParams runs, so the request asks for page 1.
        mPresenter.requestDate(getRequestParams("getHospitalList"), BasePresenter.RequestMode.REFRESH, "getHospitalList");
    }

    @Override
    public void onLoadMore() {
        requestMode = BasePresenter.RequestMode.LOAD_MORE;
        // Incremented before the params are built, so a load after page 2 asks for page 3.
        page_num++;
        mPresenter.requestDate(getRequestParams("getHospitalList"), BasePresenter.RequestMode.LOAD_MORE, "getHospitalList");
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {

        super.showNetError(requestID, model);
        // Uses the mode passed with the error rather than requestMode; stopping the matching
        // indicator keeps the header or footer from spinning after a failed request.
        if (model == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            // Undoes onLoadMore's increment so the next attempt asks for the same page again; the
            // check keeps page_num from dropping below 1.
            if (page_num > 1) {
                page_num--;
            }
        }
    }
}
