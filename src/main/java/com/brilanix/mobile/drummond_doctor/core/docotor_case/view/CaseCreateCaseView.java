/*
 * Callback through which CaseCreateCasePresenter delivers the typed result of a successful
 * createDoctorCaseArticle request.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CaseCreateSucessedBean;

public interface CaseCreateCaseView {
    /**
     * 创建病例的回调
     * @param caseCreateSucessedBean
     */
    void actionCreateCase(CaseCreateSucessedBean caseCreateSucessedBean);
}
