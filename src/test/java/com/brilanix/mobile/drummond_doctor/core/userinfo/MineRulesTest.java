/*
 * Checks the rules behind the points, evaluation and exchange screens. These are which goods the
 * balance allows, how evaluations page and stop, and that failed loads can be retried and release
 * the pull header. Each test stores a seed login, builds its screen directly with Robolectric and
 * then polls for the asynchronous results.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.userinfo.myevaluate.MyEvaluateActivity;
import com.brilanix.mobile.stubserver.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the "mine" jobs rest on: what points can buy, paging, failed list loads. */
public class MineRulesTest extends MineTestBase {

    /**
     * Goods the balance cannot cover get a plain ColorDrawable background on their exchange
     * button, so any other background counts as affordable.
     */
    private static boolean affordable(ListView list, int position) {
        return !(row(list, position).findViewById(R.id.tv_exchange).getBackground() instanceof ColorDrawable);
    }

    private static void exchange(ListView list, int position) {
        row(list, position).findViewById(R.id.tv_exchange).performClick();
    }

    @Test
    public void onlyGoodsTheBalanceCoversCanBeExchanged() {
        storeLogin("doc1001");
        MyPointActivity points = Robolectric.buildActivity(MyPointActivity.class).setup().get();
        ListView list = points.findViewById(R.id.listview);
        waitText(points, R.id.tv_point, "积分260");
        // With 260 points, the first two items are affordable and the third is not.
        assertTrue(affordable(list, 1) && affordable(list, 2));
        assertFalse(affordable(list, 3));
        exchange(list, 3);
        // Tapping an item the balance cannot cover must open no confirmation dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        exchange(list, 2);
        // Cancelling the confirmation must leave the balance at 260.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(300);
        assertEquals("积分260", text(points, R.id.tv_point));

        exchange(list, 2);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitText(points, R.id.tv_point, "积分60");
        // After 200 is spent, the 60 left covers neither of the first two items.
        assertFalse(affordable(list, 1) || affordable(list, 2));
        exchange(list, 1);
        // The latest dialog is still the earlier confirmation, now closed, so the tap on the
        // unaffordable item opened none.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == confirm && !confirm.isShowing());
    }

    @Test
    public void evaluationsPageByTenUntilTheLastPage() {
        storeLogin("doc1001");
        MyEvaluateActivity evaluate = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        ListView list = evaluate.findViewById(R.id.lvEvaluate);
        // Each page holds ten evaluations; the extra two rows are the pull header and the
        // load-more footer.
        waitFor(() -> list.getCount() == 10 + 2);
        loadMore(list);
        waitFor(() -> list.getCount() == 12 + 2);
        // The second page brings two more evaluations, and position 12 is the last of them.
        assertTrue(visibleText(row(list, 12)).startsWith("陈玉梅\n2016-05-17"));
        loadMore(list);
        waitForToast("没有更多数据了");
        // Pulling down reloads from the first page, so the list drops back to ten rows.
        pullDown(list);
        waitFor(() -> list.getCount() == 10 + 2);
        assertTrue(visibleText(row(list, 1)).startsWith("张建国\n2016-06-28"));
    }

    @Test
    public void aFailedPageOfEvaluationsIsAskedForAgain() {
        storeLogin("doc1001");
        ListView list = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get().findViewById(R.id.lvEvaluate);
        waitFor(() -> list.getCount() == 10 + 2);
        BackendStub.stop();
        // A failed load-more must leave the same page to be asked for again. After the backend
        // restarts, the next tap fetches the second page.
        loadMore(list);
        waitForToast("暂时无法连接请稍后再试");
        BackendStub.start();
        loadMore(list);
        waitFor(() -> list.getCount() == 12 + 2);
    }

    @Test
    public void failedRefreshReleasesThePullHeader() {
        storeLogin("doc1001");
        ListView goods = Robolectric.buildActivity(MyPointActivity.class).setup().get().findViewById(R.id.listview);
        ListView records = Robolectric.buildActivity(MyExchangeActivity.class).setup().get().findViewById(R.id.listview);
        // A fresh seed shows seven goods rows and four exchange rows, with header and footer
        // included.
        waitFor(() -> goods.getCount() == 7 && records.getCount() == 4);
        BackendStub.stop();
        for (ListView list : new ListView[]{goods, records}) {
            pullDown(list);
            // The header switches to its refreshing text as soon as the pull is released. It must
            // return to its idle text once the refresh fails.
            assertEquals("正在刷新...\n", visibleText(row(list, 0)));
            waitFor(() -> visibleText(row(list, 0)).equals("下拉刷新\n"));
        }
    }
}
