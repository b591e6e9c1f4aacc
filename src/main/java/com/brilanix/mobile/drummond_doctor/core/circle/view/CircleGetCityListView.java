/*
 * Two callbacks, one delivering a CityListBean and one a ProvinceBean, so an implementer handles
 * both lists.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CityListBean;
import com.brilanix.mobile.drummond_doctor.core.bean.ProvinceBean;

public interface CircleGetCityListView {
    void actionGetCityList(CityListBean bean);
    void actionGetProvinceList(ProvinceBean bean);
}
