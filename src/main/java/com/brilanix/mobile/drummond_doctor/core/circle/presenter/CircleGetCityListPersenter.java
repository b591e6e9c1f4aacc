/*
 * Supplies province and city lists to a view. getProvinceList and getCityList each map to a
 * service call, and each typed result goes to its own view callback. The city list is a separate
 * flag, so the caller decides which request to issue and with what parameters. Errors go to the
 * base view.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.CityListBean;
import com.brilanix.mobile.drummond_doctor.core.bean.ProvinceBean;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleGetCityListView;

import java.util.Map;

import rx.Observable;

public class CircleGetCityListPersenter extends BasePresenter {
    private CircleGetCityListView view;

    public CircleGetCityListPersenter(BaseView v, CircleGetCityListView view) {
        super(v);
        this.view = view;
    }

    @Override
    protected void onFail(String apiFlag, RequestMode model) {
        baseView.showNetError(apiFlag, model);
    }

    @Override
    protected void onAllSuccess(Object obj, String apiFlag) {
        if ("getProvinceList".equals(apiFlag)) {
            // Results are routed first by flag, then checked by type, and a type mismatch gives no
            // callback.
            if (obj instanceof ProvinceBean) {
                view.actionGetProvinceList((ProvinceBean) obj);
            }
        } else if ("getCityList".equals(apiFlag)) {
            if(obj instanceof CityListBean){
                view.actionGetCityList((CityListBean)obj);
            }
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> maps, String apiFlag) {
        if ("getProvinceList".equals(apiFlag)) {
            // Each flag passes the caller's map unchanged to its service method.
            return mService.getProvinceList(maps);
        }else if ("getCityList".equals(apiFlag)) {
            return mService.getCityList(maps);
        }
        else {
            // Flags other than the two above yield null.
            return null;
        }
    }
}
