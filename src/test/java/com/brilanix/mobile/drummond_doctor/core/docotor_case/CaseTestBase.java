package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.AppTestBase;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.CaseFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.Callable;

/** Shared set-up of the case and circle tests: the seed doctor logged in, and view look-ups. */
public abstract class CaseTestBase extends AppTestBase {

    /** Stored as LoginPresenter.saveUserInfo and the initDoctorInfo answer store them. */
    @Before
    public void login() {
        storeLogin("doc1001");
    }

    /** The home screen switched to its case tab, once the departments are its tabs. */
    public static HomeActivity openCaseTab() {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnCircleFragment).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return ((TabLayout) home.findViewById(R.id.tabs)).getTabCount() == 6; }
        });
        return home;
    }

    public static CaseFragment caseFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CaseFragment) return (CaseFragment) f;
        }
        throw new AssertionError("no case tab");
    }

    /** The shown view whose text is exactly text, in any window (screens, dialogs, pop-ups), newest first. */
    public static View find(String text) {
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        List<View> roots = wm.getViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for the text to show in some window and taps it. */
    public static void tap(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return find(text) != null; }
        });
        find(text).performClick();
    }

    public static void waitText(final View root, final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return find(root, text) != null; }
        });
    }

    /** Waits until the list holds rows rows of data (headers and footers not counted). */
    public static void waitRows(final ListView list, final int rows) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return rows(list) == rows; }
        });
    }

    public static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps data row index of the list, as a finger on that row would. */
    public static void tapRow(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /** Taps the "查看更多" footer of an XListView. */
    public static void tapLoadMore(ListView list) {
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        ((ViewGroup) footer).getChildAt(0).performClick();
    }
}
