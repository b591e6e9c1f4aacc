/*
 * Callback contract a circle list screen implements, so a presenter can hand it the loaded circle
 * articles and the circle home data.
 */
package com.brilanix.mobile.drummond_doctor.core.home.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CircleArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleDoctorIndexBean;

/**圈子列表界面
 */

public interface CircleHomeView {
    void actionGetCircleArticle(CircleArticlesBean circleArticlesBean);
    void actionGetCircleHomeData(CircleDoctorIndexBean circleDoctorIndexBean);
}
