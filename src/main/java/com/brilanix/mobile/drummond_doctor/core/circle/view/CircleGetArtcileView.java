/*
 * One callback, which hands its implementer a CaseArticlesBean result.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;

public interface CircleGetArtcileView {
    void actionGetCircleArticles(CaseArticlesBean bean);
}
