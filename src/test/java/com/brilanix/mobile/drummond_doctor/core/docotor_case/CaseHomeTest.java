/*
 * Robolectric test of the home screen's case tab: the department tabs, the first department's list
 * (a doctors row followed by cases, newest first), and where each tap leads. Every tap is checked
 * by the class name and extras of the intent the home screen starts; none of those screens is
 * launched.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.circle.CircleSelectedHosptalActivity;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.CaseFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CaseHomeTest extends CaseTestBase {

    @Test
    public void caseTabShowsDepartmentsTheirDoctorsAndCases() {
        // openCaseTab returns once the tab bar holds 6 departments, so tab index 5 is the last
        // one.
        HomeActivity home = openCaseTab();
        CaseFragment cases = caseFragment(home);
        TabLayout tabs = cases.getView().findViewById(R.id.tabs);
        assertEquals("呼吸内科", tabs.getTabAt(0).getText().toString());
        assertEquals("儿科", tabs.getTabAt(5).getText().toString());

        // Fragment 0 of the tab's child manager is taken to be the first department's page, 呼吸内科.
        Fragment department = cases.getChildFragmentManager().getFragments().get(0);
        ListView list = department.getView().findViewById(R.id.listview);
        waitRows(list, 4); // the doctors row, then a1006, a1002, a1001 newest first
        waitText(list, "张伟");
        waitText(list, "哮喘与睡眠呼吸暂停重叠");

        // Data index 0 is the doctors row, so index 1 is the newest case, a1006.
        tapRow(list, 1);
        Intent details = waitForStarted(home);
        assertEquals(CaseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("a1006", ((CaseArticlesBean.ArticlesBean) details.getSerializableExtra("ARTCILE")).getARTICLE_ID());

        GridView doctors = list.findViewById(R.id.gridView);
        // The doctors grid sits inside that first row; its item 0 is doctor bbs1003.
        doctors.performItemClick(doctors.getChildAt(0), 0, 0);
        Intent doctor = waitForStarted(home);
        assertEquals(CaseDoctorInfoActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("bbs1003", ((CircleUsersBean.UserListBean) doctor.getSerializableExtra("USER_BEAN")).getBBSUSER_ID());

        tap("更多");
        assertEquals(CircleSelectedHosptalActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
        // img_back on the case tab starts my cases instead of closing the screen.
        cases.getView().findViewById(R.id.img_back).performClick();
        assertEquals(CaseMineActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
    }
}
