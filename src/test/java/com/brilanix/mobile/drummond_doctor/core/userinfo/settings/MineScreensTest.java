/*
 * Exercises the smaller screens of the "mine" tab: the paged message list, feedback, the about and
 * service pages, the QR code dialog and the recommend share. Message lists are XListView instances
 * whose rows sit inside a HeaderViewListAdapter, so the helpers count the wrapped rows and build
 * the footer view from the outer adapter. The QR tests look up the dialog fragment in the home
 * activity's fragment manager. One QR test swaps RxJava's IO scheduler for a TestScheduler to
 * control when the background work runs.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.dialog.DialogShowMsg;
import com.brilanix.mobile.baselibrary.support.utils.FileUtils;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.stubserver.BackendStub;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Screens of the "mine" tab: messages, feedback, static pages, QR code, recommend. */
public class MineScreensTest extends MineTabBase {

    /**
     * Counts only the wrapped adapter's rows, leaving out the pull header and the load-more
     * footer.
     */
    static int rows(XListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The load-more footer's content (tapping it loads the next page). */
    static View footer(XListView list) {
        // The last outer position is the footer; its first child is the clickable part whose
        // visibility and text the tests check.
        return ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
    }

    static void pullDown(XListView list) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // A down at the top, a move 400 pixels lower and an up there, all stamped with one time
        // taken from the uptime clock.
        for (int i = 0; i < 3; i++) list.onTouchEvent(MotionEvent.obtain(t, t, actions[i], 0, i == 0 ? 0 : 400, 0));
    }

    /** Has the stand-in make notices for doc1001 (each certificate upload adds one). */
    static void addNotices(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Each pass posts a minimal multipart body with a single "file" part to the upload
            // endpoint for doc1001 with TYPE=3.
            HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication()
                    .getString(R.string.server_url) + "uploadImg1?ID=doc1001&TYPE=3").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
            OutputStream out = c.getOutputStream();
            out.write("--b\r\nContent-Disposition: form-data; name=\"file\"\r\n\r\nx\r\n--b--\r\n".getBytes("UTF-8"));
            out.close();
            c.getInputStream().close();
        }
    }

    @Test
    public void myMessagesListTheNoticesNewestFirst() {
        Activity a = open(R.id.rl_push_message);
        final XListView list = a.findViewById(R.id.listview);
        // A fresh seed holds three notices.
        waitFor(() -> rows(list) == 3);
        // Position 1 is the first row after the pull header and must be the newest notice.
        String first = visibleText(list.getAdapter().getView(1, null, list));
        assertTrue(first, first.contains("新患者") && first.contains("患者孙晓燕已添加您为签约医生。"));
        assertTrue(visibleText(list.getAdapter().getView(3, null, list)).contains("欢迎使用"));
        assertEquals("我的消息", ((TextView) a.findViewById(R.id.titleTxt)).getText().toString());
    }

    @Test
    public void messagesPageByTwentyAndAFailedPageIsAskedAgain() throws Exception {
        // Eighteen added to the three seeded notices makes 21, one more than a page of 20.
        addNotices(18);
        Activity a = open(R.id.rl_push_message);
        final XListView list = a.findViewById(R.id.listview);
        waitFor(() -> rows(list) == 20);
        assertEquals(View.VISIBLE, footer(list).getVisibility());

        BackendStub.stop();
        footer(list).performClick();
        waitForToast("暂时无法连接请稍后再试");
        // A failed page must not leave the footer in its loading state.
        assertFalse(visibleText(footer(list)).contains("正在加载"));

        BackendStub.start(); // re-seeded
        // The restart dropped the added notices, so 18 are added again to get back to 21.
        addNotices(18);
        footer(list).performClick();
        waitFor(() -> rows(list) == 21);
        // The second page returned fewer than 20 rows, so the footer is hidden.
        assertEquals(View.GONE, footer(list).getVisibility());

        pullDown(list);
        // Refreshing loads only the first page again, and the footer shows once more.
        waitFor(() -> rows(list) == 20);
        assertEquals(View.VISIBLE, footer(list).getVisibility());
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        Activity a = open(R.id.tv_feedback);
        // Whitespace alone counts as no text: nothing is sent, no toast appears and the screen
        // stays open.
        type(a, R.id.txt_feedback, "   ");
        tap(a, R.id.btnCommited);
        settle(300);
        assertNull(toast());
        assertFalse(a.isFinishing());

        type(a, R.id.txt_feedback, "希望增加夜间模式");
        tap(a, R.id.btnCommited);
        waitForToast("感谢您的反馈");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutAndServiceStatementOpenAndClose() {
        int[][] pages = {{R.id.tv_about, R.string.about_APP}, {R.id.tv_service, R.string.service_statement}};
        for (int[] page : pages) {
            Activity a = open(page[0]);
            assertEquals(RuntimeEnvironment.getApplication().getString(page[1]),
                    ((TextView) a.findViewById(R.id.titleTxt)).getText().toString());
            // titleBtn is the back button of the shared title bar and must close the page.
            tap(a, R.id.titleBtn);
            assertTrue(a.isFinishing());
        }
    }

    private DialogShowMsg qrDialog() {
        // Pending fragment transactions are run first, so a dialog just shown is found and a
        // dismissed one is gone.
        home.getFragmentManager().executePendingTransactions();
        return (DialogShowMsg) home.getFragmentManager().findFragmentByTag("DialogShowMsg");
    }

    @Test
    public void qrCodeIsMadeSavedAndShownAgainFromTheFile() {
        View tab = mineTab();
        tab.findViewById(R.id.QRcode).performClick();
        waitFor(() -> qrDialog() != null);
        // The generated picture must already be saved to its file named for doc1001 when the
        // dialog shows.
        assertTrue(new File(FileUtils.getPath("QRcodeImg") + "hxdoc1001").isFile());
        assertTrue(visibleText(qrDialog().getDialog().getWindow().getDecorView()).contains("扫一扫二维码，我将为您服务"));

        qrDialog().dismiss();
        assertNull(qrDialog());
        tab.findViewById(R.id.QRcode).performClick();
        // The second tap finds the saved file, so the dialog is expected at once, without waiting.
        assertNotNull(qrDialog());
    }

    @Test
    public void aQrCodeMadeAfterTheScreenClosedIsNotShown() {
        File file = new File(FileUtils.getPath("QRcodeImg") + "hxdoc1001");
        // The file is deleted first, so the picture has to be generated in the background again.
        file.delete();
        View tab = mineTab();
        TestScheduler io = new TestScheduler();
        // IO work now runs only when triggerActions is called, which lets the tab be removed in
        // between.
        RxJavaHooks.setOnIOScheduler(s -> io);
        try {
            tab.findViewById(R.id.QRcode).performClick();
            // the tab goes before the picture is made
            home.getSupportFragmentManager().beginTransaction().remove(home.getSupportFragmentManager().findFragmentByTag("userFragment")).commitNow();
            // Runs the generation after the tab is gone. The file is still written, but no dialog
            // may be shown.
            io.triggerActions();
            settle(100);
        } finally {
            // The hook is reset even when an assertion fails, so later tests get the normal IO
            // scheduler.
            RxJavaHooks.reset();
        }
        assertTrue(file.isFile());
        assertNull(qrDialog());
    }

    @Test
    public void recommendHandsTitleTextAndLinkToTheShareChooser() {
        mineTab().findViewById(R.id.tv_recommend).performClick();
        // The share goes through a chooser that carries the send intent in EXTRA_INTENT.
        Intent chooser = waitForStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The title and text are the screen's own literals; the link follows the text.
        assertFalse(send.getStringExtra(Intent.EXTRA_SUBJECT).isEmpty());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text must end with the share link after a space and have some text before it.
        assertTrue(text, text.endsWith(" www.share.example") && text.length() > " www.share.example".length());
    }
}
