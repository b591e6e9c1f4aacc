/*
 * Drives the screens behind the "mine" tab end to end under Robolectric. Each test stores a seed
 * doctor's login and opens a screen through the MineTestBase helpers. It then polls the UI with
 * waitFor, waitText and waitForToast until the asynchronous backend replies arrive. Robolectric
 * does not run started activities on its own, so tests take the next started intent from the
 * shadow, launch it themselves and hand results back with receiveResult. Saved changes are checked
 * by building a fresh activity, which loads its data again. BackendStub.stop and start cover the
 * paths where the server cannot be reached.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.surveyreport.MeasurementReportActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.modifyinfo.PersonalInfoActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.myevaluate.MyEvaluateActivity;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.stubserver.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the "mine" tab: summary, personal info, evaluations, points, income, prices, certification. */
public class MineJobsTest extends MineTestBase {

    @Test
    public void summaryShowsProfileDepartmentAvatarAndUnreadDot() throws Exception {
        storeLogin("doc1001");
        HomeActivity home = mine();
        // The profile loads asynchronously, so the department is waited for first. The other
        // fields read below are expected to have arrived with it.
        waitText(home, R.id.tv_department, "呼吸内科");
        assertEquals("李明", text(home, R.id.tvUserName));
        assertEquals("主任医师", text(home, R.id.tvUserVacancy));
        assertEquals("北京第一人民医院", text(home, R.id.tvUserHospitalName));
        assertEquals("http://app.example:8001/avatar/doc1001.jpg", imageUrl((ImageView) home.findViewById(R.id.imgUserHead)));
        // The unread-message dot becomes visible only after its own request completes, so it is
        // polled instead of asserted at once.
        waitFor(() -> home.findViewById(R.id.img_message_point).getVisibility() == View.VISIBLE);
    }

    @Test
    public void personalInfoSavesSpecialtyAndBiography() {
        storeLogin("doc1001");
        PersonalInfoActivity info = open(R.id.myInformation);
        assertEquals("睡眠呼吸暂停综合征", text(info, R.id.editGoodField));
        type(info, R.id.editGoodField, "失眠");
        type(info, R.id.editCurriculumVitae, "十年经验");
        // menuText is the title bar's save action. On success the screen shows the toast and
        // finishes itself.
        info.findViewById(R.id.menuText).performClick();
        waitForToast("修改成功");
        assertTrue(info.isFinishing());
        // A new activity loads the profile again, so matching values prove the edit was stored and
        // was not only left in the old screen's fields.
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("失眠", text(again, R.id.editGoodField));
        assertEquals("十年经验", text(again, R.id.editCurriculumVitae));
    }

    @Test
    public void avatarFromCameraOrAlbumIsCroppedAndUploaded() throws Exception {
        storeLogin("doc1001");
        PersonalInfoActivity info = open(R.id.myInformation);
        Intent camera = pickFromMenu(info, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Robolectric runs no camera, so the captured picture is handed back as the "data" extra,
        // the way a camera app returns a thumbnail. That result must lead straight to a crop
        // request.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", bitmap()));
        assertEquals("com.android.camera.action.CROP", shadowOf(info).getNextStartedActivity().getAction());

        Intent album = pickFromMenu(info, "从相册选择");
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picked = Uri.fromFile(imageFile("picked.jpg"));
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(info).getNextStartedActivity();
        // The picture chosen from the album must be passed on into the crop request as its data
        // URI.
        assertEquals(picked, crop.getData());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", bitmap()));
        // The upload finishes off the main thread. The avatar address is built from the stored
        // path under the "TX" preference key, so the test waits for that key before checking the
        // view.
        waitFor(() -> prefs().getString("TX", "").startsWith("stub-uploads/doc1001_"));
        // The avatar view is expected to load the image host's base address followed by that
        // stored path.
        assertEquals("http://images.example:8001/" + prefs().getString("TX", ""),
                imageUrl((ImageView) info.findViewById(R.id.userHeadImg)));
    }

    @Test
    public void evaluationRowOpensItsMeasurementReport() {
        storeLogin("doc1001");
        MyEvaluateActivity evaluate = open(R.id.tv_evaluate);
        ListView list = evaluate.findViewById(R.id.lvEvaluate);
        // Twelve counts ten evaluations plus the list's pull header and load-more footer.
        waitFor(() -> list.getCount() == 12);
        assertTrue(visibleText(row(list, 1)).startsWith("张建国\n2016-06-28"));
        // Position 1 is the first evaluation row, because position 0 is the pull header.
        list.performItemClick(row(list, 1), 1, 1);
        MeasurementReportActivity report = launch(shadowOf(evaluate).getNextStartedActivity());
        String url = shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl();
        // The report page's URL must carry the tapped row's examination id as a query parameter.
        assertTrue(url, url.contains("EXAMINATION_ID=e5011&"));
    }

    @Test
    public void pointsBuyGoodsAndTheExchangeIsRecorded() {
        storeLogin("doc1001");
        MyPointActivity points = open(R.id.tv_mine_point);
        ListView list = points.findViewById(R.id.listview);
        waitText(points, R.id.tv_point, "积分260");
        // Seven entries in the goods list, with the header and footer included.
        assertEquals(7, list.getCount());
        // The item at position 2 costs 200 points: confirming it drops the balance from 260 to 60.
        row(list, 2).findViewById(R.id.tv_exchange).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitText(points, R.id.tv_point, "积分60");

        points.findViewById(R.id.rl_record).performClick();
        // The record list opened from the points screen must already include the new exchange.
        MyExchangeActivity records = launch(shadowOf(points).getNextStartedActivity());
        ListView rows = records.findViewById(R.id.listview);
        waitFor(() -> rows.getCount() == 5);
        // visibleText ends each visible text with a newline. This row reads as title, description
        // and shipping state.
        assertEquals("保温杯\n304不锈钢保温杯\n待发货\n", visibleText(row(rows, 1)));
        assertTrue(visibleText(row(rows, 3)).endsWith("完成\n"));
    }

    @Test
    public void incomeIsWithdrawnAfterBindingAnAccount() {
        storeLogin("doc1001");
        MyIncomeActivity income = open(R.id.tv_mine_income);
        waitText(income, R.id.tv_dollar, "我的收入：￥356.5");
        // The pending-withdrawal message stays hidden while no withdrawal has been made.
        assertEquals(View.GONE, income.findViewById(R.id.tv_message).getVisibility());
        income.findViewById(R.id.tv_withdrawals).performClick();
        Intent bindIntent = shadowOf(income).getNextStartedActivity();
        BindWithDrawAccountActivity bind = launch(bindIntent);
        // Both account fields are still empty, so confirming must keep the screen open.
        bind.findViewById(R.id.btn_confirm).performClick();
        assertFalse(bind.isFinishing());
        type(bind, R.id.edit_ali_account, "doc@pay.example");
        // The confirmation lacks the account's last character, so the mismatch must also keep the
        // screen open.
        type(bind, R.id.edit_ali_account_commited, "doc@pay.exampl");
        bind.findViewById(R.id.btn_confirm).performClick();
        assertFalse(bind.isFinishing());
        type(bind, R.id.edit_ali_account_commited, "doc@pay.example");
        bind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(bind.isFinishing());
        // The bind screen's result is passed back to the income screen by hand. That result is
        // what leads the income screen to send the withdrawal.
        shadowOf(income).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitForToast("交易已发送给服务器，大概3-5个工作日後即可返现给指定账号");
        assertTrue(income.isFinishing());

        // Reopened after the withdrawal, the screen shows the pending message and a balance of 0.0
        // in place of 356.5. The withdrawal button is hidden, so no second withdrawal can start
        // from here.
        MyIncomeActivity after = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        waitText(after, R.id.tv_message, "正在提现，请耐心等待");
        assertEquals("我的收入：￥0.0", text(after, R.id.tv_dollar));
        assertEquals(View.GONE, after.findViewById(R.id.tv_withdrawals).getVisibility());
    }

    @Test
    public void boundAccountIsChosenInTheDialog() {
        storeLogin("doc1001");
        Map<String, String> params = new HashMap<>();
        params.put("DOCTOR_ID", "doc1001");
        params.put("FKEY", CheckUtils.getFKEY("FKEY"));
        params.put("ALIPAY_ACCOUNT", "bound@pay.example");
        // Binding an account directly through the backend service makes the withdraw tap open the
        // account-choice dialog instead of the bind screen.
        new Backend().service().editDoctorInfo(params).toBlocking().first();

        MyIncomeActivity income = open(R.id.tv_mine_income);
        waitText(income, R.id.tv_dollar, "我的收入：￥356.5");
        income.findViewById(R.id.tv_withdrawals).performClick();
        // The dialog fragment is committed asynchronously, so the looper is settled before the
        // fragment is looked up by its tag.
        settle(50);
        View dialog = ((DialogFragment) income.getFragmentManager()
                .findFragmentByTag("DialogSelectedAccount")).getView();
        assertEquals("bound@pay.example", ((TextView) dialog.findViewById(R.id.tv_had_bind)).getText().toString());
        // Choosing the bound account sends the withdrawal without going through the bind screen.
        dialog.findViewById(R.id.ll_had_bind).performClick();
        waitForToast("交易已发送给服务器，大概3-5个工作日後即可返现给指定账号");
    }

    @Test
    public void incomeLoadFailureShowsTheRetryView() {
        storeLogin("doc1001");
        // With the backend stopped, the first load fails and the screen must swap in the
        // network-error view.
        BackendStub.stop();
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        waitFor(() -> income.findViewById(R.id.rl_network_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, income.findViewById(R.id.rl_income).getVisibility());
        BackendStub.start();
        // btn_connected is the retry button. With the backend back, it reloads the data and brings
        // back the income view.
        income.findViewById(R.id.btn_connected).performClick();
        waitText(income, R.id.tv_dollar, "我的收入：￥356.5");
        assertEquals(View.VISIBLE, income.findViewById(R.id.rl_income).getVisibility());
        assertEquals(View.GONE, income.findViewById(R.id.rl_network_error).getVisibility());
    }

    @Test
    public void consultationPricesAreLoadedChangedAndSaved() {
        storeLogin("doc1001");
        MyIncomeActivity income = open(R.id.tv_mine_income);
        waitText(income, R.id.tv_dollar, "我的收入：￥356.5");
        income.findViewById(R.id.tv_collsulation).performClick();
        MyCollsulationActivity prices = launch(shadowOf(income).getNextStartedActivity());
        // The loaded prices appear as fixed labels: 30 per month and 150 per half year.
        waitText(prices, R.id.tv_month, "30元/月");
        assertEquals("150元/半年", text(prices, R.id.tv_half_year));
        type(prices, R.id.edit_custom_one, "25");
        type(prices, R.id.edit_custom_three, "260");
        prices.findViewById(R.id.menuText).performClick();
        waitForToast("修改咨询价格成功");
        assertTrue(prices.isFinishing());
        MyCollsulationActivity again = Robolectric.buildActivity(MyCollsulationActivity.class).setup().get();
        waitText(again, R.id.edit_custom_one, "25");
        // edit_custom_two was never typed into, so it stays empty after the reload while both
        // typed prices come back.
        assertEquals("", text(again, R.id.edit_custom_two));
        assertEquals("260", text(again, R.id.edit_custom_three));
    }

    @Test
    public void pricesAreNotSavedWhenTheyDidNotLoad() {
        storeLogin("doc1001");
        BackendStub.stop();
        MyCollsulationActivity prices = Robolectric.buildActivity(MyCollsulationActivity.class).setup().get();
        waitForToast("暂时无法连接请稍后再试");
        // Saving when the prices never loaded must do nothing: the screen is still open after 100
        // ms of settling.
        prices.findViewById(R.id.menuText).performClick();
        settle(100);
        assertFalse(prices.isFinishing());
    }

    @Test
    public void certificationIsUploadedThenUnderReview() throws Exception {
        storeLogin("doc1001");
        HomeActivity home = mine();
        home.findViewById(R.id.tv_docotor_certification).performClick();
        DoctorCertificationActivity cert = launch(waitForStarted(home));
        cert.findViewById(R.id.tv_save).performClick();
        // Saving with no picture chosen is refused silently, so no toast may appear.
        settle(200);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        int[] slots = {R.id.img_doctor_certification, R.id.img_doctor_add1, R.id.img_doctor_add2};
        String[] names = {"certificate.jpg", "page1.jpg", "page2.jpg"};
        File certificate = null;
        // Each of the three slots starts a picker. Its result carries the chosen file path in a
        // one-item "select_result" list.
        for (int i = 0; i < slots.length; i++) {
            cert.findViewById(slots[i]).performClick();
            Intent pick = shadowOf(cert).getNextStartedActivity();
            File picked = imageFile(names[i]);
            // Only the certificate slot's file is kept, for the byte comparison at the end.
            if (i == 0) certificate = picked;
            String path = picked.getPath();
            shadowOf(cert).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(path))));
        }
        cert.findViewById(R.id.tv_save).performClick();
        waitForToast("上传医生资格证信息成功");

        // rl_watch_big opens the full-size view, and a tap on its root content view closes it.
        cert.findViewById(R.id.rl_watch_big).performClick();
        BigCerActivity big = launch(shadowOf(cert).getNextStartedActivity());
        ((ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(big.isFinishing());

        // After a successful upload, the same entry opens the review-status screen instead of the
        // upload screen.
        home.findViewById(R.id.tv_docotor_certification).performClick();
        DoctorCertificationExamineActivity examine = launch(waitForStarted(home));
        assertEquals("您的医师资格正在审核，请耐心等待.....", text(examine, R.id.tv_docotor_certification));
        String shown = imageUrl((ImageView) examine.findViewById(R.id.img_doctor_certification)).toString();
        assertTrue(shown, shown.startsWith("http://images.example:8001/stub-uploads/doc1001_"));
        // The stored and shown certificate is the certificate slot's picture
        assertArrayEquals(Files.readAllBytes(certificate.toPath()),
                Files.readAllBytes(new File("target", shown.substring("http://images.example:8001/".length())).toPath()));
    }

    @Test
    public void approvedCertificationShowsItsStatus() {
        // doc1002 is the seed doctor whose certification is already approved, so the entry opens
        // the status screen showing approval.
        storeLogin("doc1002");
        HomeActivity home = mine();
        home.findViewById(R.id.tv_docotor_certification).performClick();
        DoctorCertificationExamineActivity examine = launch(waitForStarted(home));
        assertEquals("恭喜您，您的医生资格已通过审核", text(examine, R.id.tv_docotor_certification));
    }

    /**
     * Taps the picture selector and searches the latest dialog for the entry by its visible text.
     * It clicks the first match and returns the intent that choice started.
     */
    private static Intent pickFromMenu(Activity activity, String entry) {
        activity.findViewById(R.id.rlSelectImg).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ArrayList<View> found = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Bitmap bitmap() {
        // A blank 40 by 40 picture, enough to serve as a camera or crop result.
        return Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    }

    private static File imageFile(String name) throws Exception {
        // The file goes into the application's cache directory and is overwritten if a test reuses
        // the name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // The JPEG data, compressed at quality 90, comes first, so the file still decodes as a
        // picture.
        bitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.write(name.getBytes("UTF-8"));  // each picture's file differs
        out.close();
        return file;
    }
}
