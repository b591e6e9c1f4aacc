/*
 * Robolectric tests of the doctor-facing case pages: my cases with my profile and collected cases,
 * another doctor's page with profile, cases, follow toggle and follow/fan lists, and the
 * pull-to-refresh on both. Pull-to-refresh is driven by synthetic touch events; on the doctor
 * page, frames are also drawn by hand and the main looper is advanced in 16 ms steps so the
 * spinner's animation can finish. One test stops the backend stub to check the page with no doctor
 * info loaded. Case screens opened through CaseDetailsTest.openCase share the backend with these
 * pages, so a collect made there shows up here after a refresh.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.circle.CircleFollowMeActivity;
import com.brilanix.mobile.drummond_doctor.core.circle.CircleMyFollowActivity;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.fragment.FragmentCaseList;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.fragment.FragmentCaseMineStorge;
import com.brilanix.mobile.stubserver.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CaseDoctorPagesTest extends CaseTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The count must match exactly; the settle after it gives the RecyclerView time to lay out
     * children, so getChildAt(0) is not null.
     */
    static void waitItems(final RecyclerView list, final int items) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return list.getAdapter().getItemCount() == items; }
        });
        settle(100);
    }

    /** A finger pulling the view down from its top by dy pixels. */
    static void pullDown(View view, float dy) {
        // One down, two moves and one up share the start time t and are 10 ms apart. With dy = 600
        // the finger goes from y 10 to 310 to 610 at x 100.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 10 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
    }

    @Test
    public void myCasesShowMyProfileMyCasesAndCollectedOnesAfterARefresh() {
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // have views when they are searched.
        CaseMineActivity mine = Robolectric.buildActivity(CaseMineActivity.class).setup().get();
        waitText(mine.findViewById(R.id.appbar), "李明");
        assertEquals("北京第一人民医院", text(mine, R.id.tv_user_hospital));
        assertEquals("2", text(mine, R.id.tv_point_value));
        assertEquals("4", text(mine, R.id.tv_fans_value));
        // collected stays null if no FragmentCaseMineStorge is attached, and the next line then
        // fails with a NullPointerException.
        View collected = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCaseMineStorge) collected = f.getView();
        }
        RecyclerView list = collected.findViewById(R.id.recyclerview);
        // Before the refresh, one case (a1004) is collected.
        waitItems(list, 1);
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent details = waitForStarted(mine);
        assertEquals("a1004", ((CaseArticlesBean.ArticlesBean) details.getSerializableExtra("ARTCILE")).getARTICLE_ID());

        // The case is collected from a separate details screen, so the list only changes if the
        // pull reloads it from the backend.
        final CaseDetailsActivity other = CaseDetailsTest.openCase("a1006", "bbs1003", "哮喘与睡眠呼吸暂停重叠");
        other.findViewById(R.id.rl_praise).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return CaseDetailsTest.collectIcon(other) == R.mipmap.icon_storge_selected; }
        });
        pullDown(collected.findViewById(R.id.refresh), 600);
        // After the refresh there are 2 items, and the case collected just now is at position 0.
        waitItems(list, 2);
        waitText(list.getChildAt(0), "哮喘与睡眠呼吸暂停重叠");

        mine.findViewById(R.id.rl_point).performClick();
        assertEquals(CircleMyFollowActivity.class.getName(), waitForStarted(mine).getComponent().getClassName());
        mine.findViewById(R.id.rl_fans).performClick();
        assertEquals(CircleFollowMeActivity.class.getName(), waitForStarted(mine).getComponent().getClassName());
    }

    @Test
    public void theCaseListsPullToRefreshEnds() {
        CaseMineActivity host = Robolectric.buildActivity(CaseMineActivity.class).setup().get();
        // The fragment is added by itself to a host screen, and commitNow() makes its view exist
        // before the next line.
        FragmentCaseList cases = FragmentCaseList.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cases).commitNow();
        View list = cases.getView().findViewById(R.id.recyclerview);
        pullDown(cases.getView().findViewById(R.id.refresh), 600);
        settle(100);
        // A delta of 0 requires the list to be fully back in place 100 ms after the pull.
        assertEquals(0f, list.getTranslationY(), 0f);
    }

    @Test
    public void followWaitsForTheDoctorsInfo() {
        // With the stub stopped, every request fails, so the page gets no doctor info and shows
        // the connection toast.
        BackendStub.stop();
        CircleUsersBean.UserListBean row = new CircleUsersBean.UserListBean();
        row.setBBSUSER_ID("bbs1004");
        CaseDoctorInfoActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), CaseDoctorInfoActivity.class).putExtra("USER_BEAN", row));
        waitForToast("暂时无法连接请稍后再试");
        page.findViewById(R.id.tv_point_doctor).performClick();
        settle(100);
        // Tapping follow before any info has loaded must leave the page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void aDoctorsPageShowsProfileCasesRefreshFollowToggleFollowsAndFans() throws Exception {
        CircleUsersBean.UserListBean row = new CircleUsersBean.UserListBean();
        row.setBBSUSER_ID("bbs1004");
        row.setTX("avatar/doc1004.jpg");
        CaseDoctorInfoActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), CaseDoctorInfoActivity.class).putExtra("USER_BEAN", row));
        waitText(page.findViewById(R.id.appbar), "刘洋");
        assertEquals("上海睡眠医学中心", text(page, R.id.tv_user_hospital));
        assertEquals("1", text(page, R.id.tv_point_value));
        assertEquals("3", text(page, R.id.tv_fans_value));
        assertEquals("已关注", text(page, R.id.tv_point_doctor));
        RecyclerView cases = page.findViewById(R.id.recyclerView);
        waitItems(cases, 1);
        waitText(cases.getChildAt(0), "发作性睡病误诊一例");

        // Meanwhile the doctor publishes another case; pulling the list down shows it.
        Map<String, String> published = new HashMap<>();
        published.put("BBS_USER_ID", "bbs1004");
        published.put("SECTION_ID", "s03");
        published.put("TITLE", "夜间低氧一例");
        // The new case is made straight through the backend service; toBlocking().first() waits
        // for the answer so it exists before the pull.
        new Backend().service().createDoctorCaseArticle(published).toBlocking().first();
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh_layout);
        pullDown(swipe, 600);
        // The spinner's animation runs as frames are drawn; its end starts the refresh.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        // drawChild is protected in ViewGroup, so it is called by reflection with access forced
        // open; the bitmap canvas is only a target to draw on.
        drawChild.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 20 frames of 16 ms give the animation about 320 ms of looper time.
        for (int frame = 0; frame < 20; frame++) {
            for (int i = 0; i < swipe.getChildCount(); i++) drawChild.invoke(swipe, canvas, swipe.getChildAt(i), SystemClock.uptimeMillis());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        waitItems(cases, 2);
        waitText(cases.getChildAt(0), "夜间低氧一例");
        // Once the reload is shown, the spinner must have stopped.
        assertFalse(swipe.isRefreshing());

        page.findViewById(R.id.tv_point_doctor).performClick();
        waitText(page.findViewById(R.id.tv_point_doctor), "关注");
        page.findViewById(R.id.rl_fans).performClick();
        Activity fans = launch(waitForStarted(page));
        assertEquals("关注他的人", text(fans, R.id.tv_title));
        // The fans list has 2 rows after the unfollow, one fewer than the fan count of 3 shown
        // before it.
        waitRows((ListView) fans.findViewById(R.id.listview), 2);
        page.findViewById(R.id.rl_point).performClick();
        Activity follows = launch(waitForStarted(page));
        assertEquals("他的关注", text(follows, R.id.tv_title));
        // The follow list's single row matches the follow count of 1 shown on the page.
        waitRows((ListView) follows.findViewById(R.id.listview), 1);
    }
}
