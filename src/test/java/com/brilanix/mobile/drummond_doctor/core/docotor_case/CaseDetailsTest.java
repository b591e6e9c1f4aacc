/*
 * Robolectric tests of the case details screen: showing a case's sections and pictures, comments
 * and replies, reports, comment paging, following the author, collecting the case, and a tip
 * through the payment screen. The static helpers open a case from a bean that carries only the
 * article and author ids. They reach the comment adapter through the list's header wrapper and
 * read the collect icon's resource id, and the other test classes reuse them. Because the screen
 * loads asynchronously, each step waits on shown text, row counts, toasts or started intents
 * rather than on fixed delays.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.img.MultiImagePreviewActivity;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCommendBean;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter.AdapterCaseDetails;
import com.brilanix.mobile.drummond_doctor.core.userinfo.PayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CaseDetailsTest extends CaseTestBase {

    /** Opens a case as a list row does: the row's article under "ARTCILE". */
    static CaseDetailsActivity openCase(String articleId, String author, String title) {
        CaseArticlesBean.ArticlesBean row = new CaseArticlesBean.ArticlesBean();
        row.setARTICLE_ID(articleId);
        row.setBBS_USER_ID(author);
        // Only the two ids are set on the bean, so the title, sections and comments must all come
        // from the screen's own loading; waiting for the title proves that load arrived.
        CaseDetailsActivity details = launch(new Intent(RuntimeEnvironment.getApplication(), CaseDetailsActivity.class).putExtra("ARTCILE", row));
        waitText(details.findViewById(R.id.listview), title);
        return details;
    }

    static ListView list(Activity details) {
        return details.findViewById(R.id.listview);
    }

    static AdapterCaseDetails comments(ListView list) {
        // The cast holds only while the list has a header or footer, because ListView wraps its
        // adapter in a HeaderViewListAdapter just in that case.
        return (AdapterCaseDetails) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Waits until the comment list (re)loaded with text as its first comment. */
    static void waitNewest(final ListView list, final String text) {
        waitFor(new Callable<Boolean>() {
            // The row count must pass the three rows that the other waits add to each comment
            // count (3 + 20 for a full first page). Item 0 must also be the new text, so a stale
            // first page with an old newest comment does not match.
            public Boolean call() { return rows(list) > 3 && text.equals(comments(list).getItem(0).getCONTENT()); }
        });
    }

    static int collectIcon(Activity details) {
        // Index 0 of the compound drawables is the left one, and its source resource id is
        // compared with the selected and unselected collect mipmaps.
        return shadowOf(((TextView) details.findViewById(R.id.tv_praise)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /** Sends text through the comment box, as a comment or as the reply already chosen. */
    static void send(Activity details, String text) {
        ((EditText) details.findViewById(R.id.edit_input)).setText(text);
        // Whether this is a reply or a new comment depends on the last tap: a comment row (hint
        // "回复  王芳") or rl_recommend.
        details.findViewById(R.id.tv_send).performClick();
    }

    /** The picture preview loads a secure web picture from its address, not as a file. */
    @Test
    public void aSecureWebPictureIsPreviewedFromTheWeb() throws Exception {
        String url = "https://img.example/case/a1004_1.jpg";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImagePreviewActivity.class);
        Activity preview = launch(intent.putStringArrayListExtra("default_list", new ArrayList<>(Collections.singletonList(url))));
        settle(100);
        // The first page's tag holds the load request, and the request's private "model" field is
        // read by reflection to see what was asked to load.
        Object request = ((ViewPager) preview.findViewById(R.id.viewPager)).getChildAt(0).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // equals against the String passes only if the model is that same address text; a File
        // built from it would not be equal.
        assertEquals(url, model.get(request));
    }

    @Test
    public void caseDetailsShowTheCaseAndTakeCommentsRepliesAndReports() {
        CaseDetailsActivity details = openCase("a1001", "bbs1001", "重度阻塞性睡眠呼吸暂停一例");
        ListView list = list(details);
        waitRows(list, 3 + 20);
        // The text's parent is its section row, and that row's grid must show the section's 2
        // pictures.
        View section = (View) find(list, "BMI 30.5，咽腔狭窄。").getParent();
        assertEquals(2, ((GridView) section.findViewById(R.id.gridView)).getAdapter().getCount());

        list.setSelection(4); // the newest comment, 王芳's
        settle(100);
        // Adapter position 4 is turned into a child index by subtracting the first visible
        // position, which is why setSelection and settle come first.
        View comment = list.getChildAt(4 - list.getFirstVisiblePosition());
        comment.performClick();
        assertEquals("回复  王芳", ((EditText) details.findViewById(R.id.edit_input)).getHint().toString());
        send(details, "体重下降了五公斤。");
        waitForToast("用户回复成功+积分1");
        waitText(comment, "李明 回复 王芳");

        // Tapping rl_recommend leaves reply mode, so the later send creates a comment (+积分2)
        // instead of a reply (+积分1).
        details.findViewById(R.id.rl_recommend).performClick();
        send(details, "");
        // The empty-text check runs in the click itself, so the toast is read at once without
        // waiting.
        assertEquals("您还没有输入评论内容", ShadowToast.getTextOfLatestToast());
        send(details, "随访很完整。");
        waitForToast("创建评论成功+积分2");
        waitNewest(list, "随访很完整。");

        details.findViewById(R.id.img_add).performClick();
        tap("举报");
        tap("内容不实");
        waitForToast("举报成功");
    }

    @Test
    public void commentsComeTwentyAPageAndEachOnceAfterANewComment() {
        CaseDetailsActivity details = openCase("a1001", "bbs1001", "重度阻塞性睡眠呼吸暂停一例");
        ListView list = list(details);
        waitRows(list, 3 + 20);
        tapLoadMore(list);
        // Page two brings a single comment: 20 + 1 = 21 in all.
        waitRows(list, 3 + 21);
        tapLoadMore(list); // a short page ended the paging
        // The footer tap after a short page must not load again, so the count is checked after a
        // settle instead of with a wait.
        settle(300);
        assertEquals(3 + 21, rows(list));

        details.findViewById(R.id.rl_recommend).performClick();
        send(details, "第二十二条。");
        waitForToast("创建评论成功+积分2");
        waitNewest(list, "第二十二条。");
        // A new comment reloads from the first page, so the list drops back to 3 + 20 rows. Paging
        // on must then add exactly the 2 remaining comments.
        assertEquals(3 + 20, rows(list));
        tapLoadMore(list);
        waitRows(list, 3 + 22);
        Set<String> ids = new HashSet<String>();
        for (CircleCommendBean.CommentsBean c : comments(list).getList()) ids.add(c.getCOMMENT_ID());
        // A set of ids gives 22 only when no comment shows up twice, even though the new comment
        // pushed every older one a place down across the page border.
        assertEquals(22, ids.size());
    }

    @Test
    public void followAndCollectToggleAndStay() {
        CaseDetailsActivity details = openCase("a1006", "bbs1003", "哮喘与睡眠呼吸暂停重叠");
        tap("关注");
        waitText(list(details), "已关注");
        assertEquals(R.mipmap.icon_storge_unselected, collectIcon(details));
        details.findViewById(R.id.rl_praise).performClick();
        // details is reassigned below, so each Callable captures a final copy of the screen it
        // polls.
        final CaseDetailsActivity first = details;
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return collectIcon(first) == R.mipmap.icon_storge_selected; }
        });

        // A fresh screen for the same case must load both states as set before: followed and
        // collected.
        details = openCase("a1006", "bbs1003", "哮喘与睡眠呼吸暂停重叠");
        waitText(list(details), "已关注");
        assertEquals(R.mipmap.icon_storge_selected, collectIcon(details));
        tap("已关注");
        waitText(list(details), "关注");
        details.findViewById(R.id.rl_praise).performClick();
        final CaseDetailsActivity second = details;
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return collectIcon(second) == R.mipmap.icon_storge_unselected; }
        });
    }

    @Test
    public void aTipGoesThroughPayActivityToAnOrderThatStaysUnpaid() {
        CaseDetailsActivity details = openCase("a1006", "bbs1003", "哮喘与睡眠呼吸暂停重叠");
        tap("打赏");
        tap("5元");
        Intent pay = waitForStarted(details);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        PayActivity payActivity = launch(pay);
        assertTrue(find(payActivity.getWindow().getDecorView(), "5元") != null);
        payActivity.findViewById(R.id.tv_sure_pay).performClick();
        // The pay screen's result code and intent are handed back to the details screen, as the
        // system does when the pay screen returns.
        shadowOf(details).receiveResult(pay, shadowOf(payActivity).getResultCode(), shadowOf(payActivity).getResultIntent());
        waitForToast("支付失败");
        // Besides the failure toast, no success toast may have been shown at any point.
        assertFalse(ShadowToast.showedToast("支付成功"));
    }
}
