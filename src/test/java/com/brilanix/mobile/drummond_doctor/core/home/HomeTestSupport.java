/*
 * Shared set-up and helpers for the home tests: before each test a stored login for the seed
 * doctor is written, then static helpers build intents, find the visible tab, and read or act on
 * lists. List helpers separate the data rows from the header and footer rows a list adds, so
 * counts and clicks refer to data rows. The waiting helpers compare exact row counts, so tests
 * name the total they expect after each load.
 */
package com.brilanix.mobile.drummond_doctor.core.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.AppTestBase;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** Set-up for the home tests: the seed doctor logged in as LoginPresenter stores it. */
abstract class HomeTestSupport extends AppTestBase {

    /**
     * Runs before every subclass test, so each screen opens as if doctor doc1001 were logged in.
     */
    @Before
    public void storedLogin() {
        storeLogin("doc1001");
    }

    static Intent intentFor(Class<?> screen) {
        // Intents are built on the Robolectric application context.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The tab HomeActivity shows in its container (exactly one). */
    static Fragment shownTab(HomeActivity home) {
        // Applies a tab switch that was just clicked before the fragments are inspected.
        home.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only non-hidden fragments in the main container count; a second one fails the
            // assertion, and null is returned when none is shown.
            if (f.getId() == R.id.main_fragemnet_container && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    static ListAdapter rowsOf(ListView list) {
        ListAdapter a = list.getAdapter();
        // Header and footer views wrap the adapter in HeaderViewListAdapter; unwrapping counts
        // data rows only, e.g. one header, one footer and 10 patients give 12 from getAdapter()
        // but 10 here.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static List<String> patientNames(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter rows = rowsOf(list);
        for (int i = 0; i < rows.getCount(); i++) {
            // The cast holds only for lists whose rows are patient beans; any other list throws
            // ClassCastException.
            names.add(((PatientListBean.VarListBean) rows.getItem(i)).getLOGIN_NAME());
        }
        return names;
    }

    static void waitRows(final ListView list, final int count) {
        waitFor(new Callable<Boolean>() {
            // Exact equality: a count that passes the target without stopping on it never matches.
            public Boolean call() { return rowsOf(list).getCount() == count; }
        });
    }

    /** Taps data row i as the user would (the list's header rows come first). */
    static void clickRow(ListView list, int i) {
        // Example: with one header, data row 0 is adapter position 1, which is passed as both
        // position and id.
        int position = i + list.getHeaderViewsCount();
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    /** Taps the list's "more" footer. */
    static void loadMore(XListView list) {
        // The last adapter position is the footer; its first child is the view that takes the
        // click.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        ((ViewGroup) footer).getChildAt(0).performClick();
    }

    /** Drags the list down from the top and lets go. */
    static void pullToRefresh(XListView list) {
        // The drag goes from y 10 down to y 600 within 100 ms, all with the same down time.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
    }
}
