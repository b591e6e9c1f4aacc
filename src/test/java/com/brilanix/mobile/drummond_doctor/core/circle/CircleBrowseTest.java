/*
 * Drives the circle screens against the stub: publishing a text-only post, picking a city, its
 * hospitals and their doctors, and the my-follows and fans lists. Follow buttons are tapped
 * through row helpers that scroll a row into view first. Each follow change is checked again on a
 * freshly launched screen, so it must have reached the stub and not only the row's label.
 */
package com.brilanix.mobile.drummond_doctor.core.circle;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseDoctorInfoActivity;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CircleBrowseTest extends CaseTestBase {

    /** Data row index of the list, scrolled into view. */
    static View row(ListView list, int index) {
        // Adds the header rows and scrolls there. A child index counts from the first visible row,
        // so with one header, index 2 and first visible position 1, the row is child 2.
        int position = index + list.getHeaderViewsCount();
        list.setSelection(position);
        // Lets the scroll lay out before the child is read.
        settle(100);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String button(ListView list, int index, int id) {
        return ((TextView) row(list, index).findViewById(id)).getText().toString();
    }

    /** Taps the follow button of a row and waits for its new label. */
    static void tapButton(ListView list, int index, int id, String after) {
        // The row is looked up again after the tap, so the wait reads whichever view shows that
        // position by then.
        row(list, index).findViewById(id).performClick();
        waitText(row(list, index).findViewById(id), after);
    }

    static ListView list(android.app.Activity a) {
        return a.findViewById(R.id.listview);
    }

    @Test
    public void aPostWithoutPicturesIsPublished() {
        CirclePulishDynamicActivity publish = launch(new Intent(RuntimeEnvironment.getApplication(), CirclePulishDynamicActivity.class));
        ((EditText) publish.findViewById(R.id.edit_article_title)).setText("夜间低氧随访心得");
        ((EditText) publish.findViewById(R.id.edit_article_content)).setText("三个月后复查，夜间最低血氧明显改善。");
        // The title bar's function button submits the post.
        publish.findViewById(R.id.tv_fuction_title).performClick();
        waitForToast("发布帖子成功，正在审核+积分5");
        assertTrue(publish.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCitysHospitalsLeadToTheirDoctorsWhoCanBeFollowed() {
        // opened as the department page's "更多" opens it, before any city was picked
        CircleSelectedHosptalActivity all = launch(new Intent(RuntimeEnvironment.getApplication(), CircleSelectedHosptalActivity.class));
        // With no city picked, the list shows six hospitals.
        waitRows(list(all), 6);
        all.findViewById(R.id.tv_title).performClick();
        CircleSelectedCityActivity picker = launch(waitForStarted(all));
        ListView provinces = picker.findViewById(R.id.list_province);
        ListView cities = picker.findViewById(R.id.list_city);
        // There are three provinces, and the city list starts with the first province's cities.
        waitRows(provinces, 3);
        waitText(cities, "北京市");
        // The third province has two cities; going back to the first province leaves only one.
        tapRow(provinces, 2);
        waitRows(cities, 2);
        waitText(cities, "深圳市");
        tapRow(provinces, 0);
        waitRows(cities, 1);
        tapRow(cities, 0);
        // The picked city opens the hospital list again, titled with the city.
        CircleSelectedHosptalActivity beijing = launch(waitForStarted(picker));
        assertEquals("北京市", ((TextView) beijing.findViewById(R.id.tv_title)).getText().toString());
        waitRows(list(beijing), 3);
        waitText(list(beijing), "北京第一人民医院");
        tapRow(list(beijing), 0);
        // Kept so the same doctor list can be reopened at the end.
        Intent doctorsOfH101 = waitForStarted(beijing);
        CircleUserListActivity doctors = launch(doctorsOfH101);
        waitRows(list(doctors), 2);
        waitText(list(doctors), "孙丽");
        // The first doctor is already followed in the seed data.
        assertEquals("已关注", button(list(doctors), 0, R.id.tv_action_point));
        tapButton(list(doctors), 0, R.id.tv_action_point, "关注");
        tapButton(list(doctors), 1, R.id.tv_action_point, "已关注");
        tapRow(list(doctors), 1);
        Intent page = waitForStarted(doctors);
        assertEquals(CaseDoctorInfoActivity.class.getName(), page.getComponent().getClassName());
        // The started page carries the tapped row's bean, identified by its BBS id.
        assertEquals("bbs1007", ((CircleUsersBean.UserListBean) page.getSerializableExtra("USER_BEAN")).getBBSUSER_ID());

        // A fresh screen loads the follow state again, so the swapped labels show that both taps
        // were saved.
        doctors = launch(doctorsOfH101);
        waitRows(list(doctors), 2);
        assertEquals("已关注", button(list(doctors), 1, R.id.tv_action_point));
        assertEquals("关注", button(list(doctors), 0, R.id.tv_action_point));
    }

    @Test
    public void myFollowsAndFansToggleFollowingAndOpenTheDoctorsPage() {
        // opened as my cases' 关注 and 粉丝 open them
        CircleMyFollowActivity follows = launch(new Intent(RuntimeEnvironment.getApplication(), CircleMyFollowActivity.class));
        assertEquals("我的关注", ((TextView) follows.findViewById(R.id.tv_title)).getText().toString());
        waitRows(list(follows), 2);
        waitText(list(follows), "刘洋");
        // Unfollows the first of the two followed doctors.
        tapButton(list(follows), 0, R.id.tv_follow_cancle, "关注");
        tapRow(list(follows), 1);
        Intent page = waitForStarted(follows);
        assertEquals(CaseDoctorInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("bbs1002", ((CircleUsersBean.UserListBean) page.getSerializableExtra("USER_BEAN")).getBBSUSER_ID());

        CircleFollowMeActivity fans = launch(new Intent(RuntimeEnvironment.getApplication(), CircleFollowMeActivity.class));
        assertEquals("关注我的人", ((TextView) fans.findViewById(R.id.tv_title)).getText().toString());
        waitRows(list(fans), 4);
        waitText(row(list(fans), 2), "张伟");
        // Following a fan back turns the label to 取消关注.
        tapButton(list(fans), 2, R.id.tv_action_point, "取消关注");

        // There are still two rows: one doctor was unfollowed and the fan was followed back.
        follows = launch(new Intent(RuntimeEnvironment.getApplication(), CircleMyFollowActivity.class));
        waitRows(list(follows), 2);
        waitText(list(follows), "张伟");
    }
}
