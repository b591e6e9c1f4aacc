package com.brilanix.mobile.drummond_doctor.core.home.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;

/**部门案例文章
 */

public interface CaseDepartmentView {
    //获取案例文章列表
    void actionGetCaseArticle(CaseArticlesBean caseArticlesBean);
    //获取该科室医生列表
    void actionGetDocotorList(CircleUsersBean circleUsersBean);
}
