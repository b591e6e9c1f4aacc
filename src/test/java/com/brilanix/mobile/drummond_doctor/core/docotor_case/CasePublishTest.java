/*
 * Robolectric tests of publishing a case. The form is a list: department at position 0, title at
 * 1, and sections 1..4 at positions 2..5. Each section is written in its own screen, which is
 * launched from the started intent, and the result goes back through receiveResult. Picked
 * pictures are small files in a temporary folder, handed over as the picker's result. Other tests
 * check what the form rejects, that a typed title survives scrolling, and that a published case
 * shows once in my cases or in the department list.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.fragment.FragmentCaseMine;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CasePublishTest extends CaseTestBase {

    /**
     * The picked picture files live here, and JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The publish screen as the case tab opens it (the tab has cached the departments). */
    static CaseCreateCaseActivity openPublish() {
        HomeActivity home = openCaseTab();
        caseFragment(home).getView().findViewById(R.id.img_add).performClick();
        return launch(waitForStarted(home));
    }

    /** Row position of the publish form, scrolled into view. */
    static View row(Activity create, int position) {
        ListView list = create.findViewById(R.id.listview);
        list.setSelection(position);
        settle(100);
        // The child index is the position minus the first visible position; the settle lets
        // setSelection lay the row out first.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void department(Activity create, String name) {
        row(create, 0).findViewById(R.id.rl_department).performClick();
        tap(name);
    }

    static void title(Activity create, String title) {
        ((EditText) row(create, 1).findViewById(R.id.edit_case_title)).setText(title);
    }

    /** Writes section 1..4 in its own screen: the text, and images picked in the image picker. */
    void section(Activity create, int section, String text, int images) throws Exception {
        // Section n is list position n + 1.
        row(create, section + 1).performClick();
        Intent edit = waitForStarted(create);
        CaseCreateCaseItemActivity item = launch(edit);
        ((EditText) item.findViewById(R.id.edit_content)).setText(text);
        if (images > 0) {
            item.findViewById(R.id.img_camera).performClick();
            Intent pick = waitForStarted(item);
            // With nothing picked yet, the picker is offered all 9 places.
            assertEquals(9, pick.getIntExtra("max_select_count", 0));
            ArrayList<String> paths = new ArrayList<String>();
            for (int i = 0; i < images; i++) {
                File file = tmp.newFile("s" + section + "_" + i + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
                out.close();
                paths.add(file.getAbsolutePath());
            }
            // The result is handed to the section screen as the picker would return it, a list of
            // file paths under "select_result".
            shadowOf(item).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            // the picker is offered only the room left of nine
            item.findViewById(R.id.img_camera).performClick();
            // For example, after 2 pictures the next picker may take 9 - 2 = 7.
            assertEquals(9 - images, waitForStarted(item).getIntExtra("max_select_count", 0));
        }
        item.findViewById(R.id.tv_fuction_title).performClick();
        // Confirming the section screen sets its result, which is passed back so the form can fill
        // that section row.
        shadowOf(create).receiveResult(edit, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
    }

    /** Runs the main looper's tasks one at a time until the condition holds. */
    static void stepUntil(Callable<Boolean> condition) throws Exception {
        // Running one task at a time stops right at the task that makes the condition true. Later
        // queued tasks, such as another toast, have not run yet when the caller checks.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The 10 s limit is wall-clock time, and the 5 ms sleep when idle lets background work
        // post its next task.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            if (looper.isIdle()) Thread.sleep(5);
            else looper.runOneTask();
        }
    }

    @Test
    public void theTypedTitleStaysWhenItsRowIsRebuilt() {
        CaseCreateCaseActivity create = openPublish();
        title(create, "鼾症合并高血压一例");
        // Scrolling to the last section row can recycle the title row, so reading row 1 again
        // checks a rebuilt view.
        row(create, 5);
        assertEquals("鼾症合并高血压一例", ((EditText) row(create, 1).findViewById(R.id.edit_case_title)).getText().toString());
    }

    @Test
    public void aCaseWithImagesInTwoSectionsIsPublishedAndShowsInMyCases() throws Exception {
        final CaseCreateCaseActivity create = openPublish();
        department(create, "呼吸内科");
        section(create, 1, "夜间打鼾五年，血压升高。", 2);
        section(create, 2, "颈围42厘米。", 1);
        title(create, "鼾症合并高血压一例");
        create.findViewById(R.id.tv_fuction_title).performClick();
        waitForToast("创建病例成功，正在审核+鼾豆10");
        // the screen closes once, when the last section's images are up
        stepUntil(new Callable<Boolean>() {
            public Boolean call() { return create.isFinishing(); }
        });
        // At the moment the screen starts finishing, the latest toast must be the picture
        // upload's.
        assertEquals("上传图片成功", ShadowToast.getTextOfLatestToast());

        CaseMineActivity mine = Robolectric.buildActivity(CaseMineActivity.class).setup().get();
        RecyclerView published = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCaseMine) published = f.getView().findViewById(R.id.recyclerview);
        }
        final RecyclerView cases = published;
        waitFor(new Callable<Boolean>() {
            // My cases must then hold 3 items, and the new case comes first.
            public Boolean call() { return cases.getAdapter().getItemCount() == 3; }
        });
        settle(100);
        waitText(cases.getChildAt(0), "鼾症合并高血压一例");
        cases.getChildAt(0).findViewById(R.id.rl_item).performClick();
        CaseDetailsActivity details = launch(waitForStarted(mine));
        ListView list = details.findViewById(R.id.listview);
        waitText(list, "颈围42厘米。");
        View zs = (View) find(list, "夜间打鼾五年，血压升高。").getParent();
        View ct = (View) find(list, "颈围42厘米。").getParent();
        assertEquals(2, ((GridView) zs.findViewById(R.id.gridView)).getAdapter().getCount());
        // Each section's grid count equals the pictures picked for it: 2 and 1.
        assertEquals(1, ((GridView) ct.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void aCaseWithoutImagesClosesTheScreenAndIsCreatedOnce() throws Exception {
        final CaseCreateCaseActivity create = openPublish();
        department(create, "呼吸内科");
        title(create, "单纯鼾症一例");
        section(create, 1, "打鼾三年，无憋醒。", 0);
        create.findViewById(R.id.tv_fuction_title).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return create.isFinishing(); }
        });

        HomeActivity home = openCaseTab();
        Fragment department = caseFragment(home).getChildFragmentManager().getFragments().get(0);
        ListView list = department.getView().findViewById(R.id.listview);
        // The doctors row plus 4 cases, one more than the 3 shown before. A second creation would
        // make it 6 rows, and the exact wait would never match.
        waitRows(list, 1 + 4);
        waitText(list, "单纯鼾症一例");
    }

    @Test
    public void publishingChecksDepartmentTitleAndFirstSection() throws Exception {
        CaseCreateCaseActivity create = openPublish();
        View publish = create.findViewById(R.id.tv_fuction_title);
        // Each check toasts within the click itself, so the latest toast is read without waiting.
        // The order is department, then title, then section 1.
        publish.performClick();
        assertEquals("请选择科室", ShadowToast.getTextOfLatestToast());
        department(create, "耳鼻喉科");
        publish.performClick();
        assertEquals("请填写病例标题", ShadowToast.getTextOfLatestToast());
        title(create, "鼾症术后随访");
        // Only section 2 is filled, which still fails the section 1 check.
        section(create, 2, "扁桃体已切除。", 0);
        publish.performClick();
        assertEquals("主诉 病史 内容不能为空", ShadowToast.getTextOfLatestToast());
        settle(300);
        // After the failed checks, the screen must stay open.
        assertFalse(create.isFinishing());
    }
}
