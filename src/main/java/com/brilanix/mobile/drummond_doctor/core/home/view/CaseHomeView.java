package com.brilanix.mobile.drummond_doctor.core.home.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CaseSectionListBean;

/**案例中心
 */

public interface CaseHomeView {
    //获取案例科室
    void actionGetSectionList(CaseSectionListBean caseSectionListBean);
}
