/*
 * Shows a province list and a city list, and hands the chosen city to the hospital picker.
 * initData attaches both adapters and asks only for provinces. When they arrive,
 * actionGetProvinceList fills the province list and requests the cities of the first province, and
 * a later province tap requests that province's cities. Both paths set provinceId first, because
 * getRequestParams reads it. A city tap saves the ids and city name through the presenter's spf
 * manager and passes them in a Bundle to CircleSelectedHosptalActivity.
 */
package com.brilanix.mobile.drummond_doctor.core.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.CityListBean;
import com.brilanix.mobile.drummond_doctor.core.bean.ProvinceBean;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleSelecteCity;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleSelecteProvince;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CircleGetCityListPersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleGetCityListView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择省份
 */
 public class CircleSelectedCityActivity extends BaseActivity<CircleGetCityListPersenter> implements CircleGetCityListView {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_fuction_title)
    TextView tv_fuction_title;
    @Bind(R.id.list_province)
    ListView list_province;
    @Bind(R.id.list_city)
    ListView list_city;
    AdapterCircleSelecteCity adapterCircleSelecteCity;
    AdapterCircleSelecteProvince adapterCircleSelecteProvince;
    /**
     * Province whose cities are requested next; it is set from the first loaded province or from a
     * tapped one, and is read only by getRequestParams for getCityList.
     */
    private String provinceId;

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_TOOLBAR;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_selecte_city;
    }

    @Override
    public int getToolbarLayoutId() {
         return R.layout.layout_top_back;
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the toolbar's function title, leaving only the back image and the title on this
        // screen.
        tv_fuction_title.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        img_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tv_title.setText("省份");
        adapterCircleSelecteCity = new AdapterCircleSelecteCity(this);
        adapterCircleSelecteProvince = new AdapterCircleSelecteProvince(this);
        list_city.setAdapter(adapterCircleSelecteCity);
        list_province.setAdapter(adapterCircleSelecteProvince);
        // Only provinces are requested here; the city list stays empty until actionGetProvinceList
        // picks a province.
        mPresenter.requestDate(getRequestParams("getProvinceList"), BasePresenter.RequestMode.FRIST, "getProvinceList");
        list_province.setOnItemClickListener(this);
        list_city.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Both lists share this listener, so the parent is compared by identity to tell which list
        // was tapped.
        if (parent == list_province) {
            ProvinceBean.VarListBean bean = (ProvinceBean.VarListBean) parent.getAdapter().getItem(position);
            provinceId = bean.getPROVINCE_ID();
            // provinceId is assigned first because getRequestParams copies it into PROVINCE_ID for
            // this request.
            mPresenter.requestDate(getRequestParams("getCityList"), BasePresenter.RequestMode.FRIST, "getCityList");
        } else if (parent == list_city) {
            CityListBean.VarListBean bean = (CityListBean.VarListBean) parent.getAdapter().getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("PROVINCE_ID", bean.getPROVINCE_ID());
            bundle.putString("CITY_ID", bean.getCITY_ID());
            bundle.putString("CITY_NAME", bean.getCITY_NAME());
            // Storing the choice lets CircleSelectedHosptalActivity fall back to these values when
            // it is opened without usable extras.
            mPresenter.getSpfManager().setProvince_ID(bean.getPROVINCE_ID());
            mPresenter.getSpfManager().setCity_ID(bean.getCITY_ID());
            mPresenter.getSpfManager().setCity_name(bean.getCITY_NAME());
            jump(CircleSelectedHosptalActivity.class, bundle, false);
        }
    }

    @Override
    protected CircleGetCityListPersenter getChildPresenter() {
        return new CircleGetCityListPersenter(this, this);
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // Builds a fresh map on each call and stores it in the inherited params field; FKEY is
        // always sent, PROVINCE_ID only for getCityList, so getProvinceList carries FKEY alone.
        params = new HashMap<>();
        String fkey = Globals.getFKEY("FKEY");
        params.put("FKEY", fkey);
        if ("getProvinceList".equals(requestID)) {
        } else if ("getCityList".equals(requestID)) {
            params.put("PROVINCE_ID", provinceId);
        }
        return params;
    }

    @Override
    public void actionGetProvinceList(ProvinceBean bean) {
        adapterCircleSelecteProvince.setList(bean.getVarList());
        // A null or empty province list leaves the city list as it was and sends no city request;
        // otherwise entry 0 is preselected, so its cities show without a tap.
        if (bean.getVarList() != null && bean.getVarList().size() > 0) {
            provinceId = bean.getVarList().get(0).getPROVINCE_ID();
            mPresenter.requestDate(getRequestParams("getCityList"), BasePresenter.RequestMode.FRIST, "getCityList");
        }

    }

    @Override
    public void actionGetCityList(CityListBean bean) {
        // Every city response, whether from the automatic first-province load or from a tap,
        // replaces the data of this one adapter.
        adapterCircleSelecteCity.setList(bean.getVarList());
    }
}
