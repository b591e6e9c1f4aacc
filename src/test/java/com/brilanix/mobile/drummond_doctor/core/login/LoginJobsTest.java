/*
 * Covers the login screen and the screens around it: a successful login's stored profile and chat
 * login, the checks made before a request and a server refusal, clearing the form, resetting a
 * forgotten password with the code the backend issued, leaving with two back presses, and a stored
 * login the server rejects at the splash screen. Small helpers build a fresh LoginActivity, type
 * into fields by id and submit the form.
 */
package com.brilanix.mobile.drummond_doctor.core.login;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.brilanix.mobile.drummond_doctor.AppTestBase;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;
import com.brilanix.mobile.drummond_doctor.core.hxchat.HxRequest;
import com.brilanix.mobile.drummond_doctor.core.userinfo.ForgotPwdActivity;
import com.brilanix.mobile.stubserver.BackendStub;
import com.easemob.chat.EMChatManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in, clear the form, forgotten password, leave the app, forced re-login. */
public class LoginJobsTest extends AppTestBase {

    static final String PHONE = "13800138000";


    /**
     * Expected toasts are read from the app's string resources, so they follow any change to those
     * texts.
     */
    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.editLoginPhoneNumber, phone);
        type(login, R.id.editUserPass, password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void logInStoresTheDoctorLogsIntoChatAndOpensHome() {
        // Logging chat out first means the chat user checked at the end comes from this login.
        HxRequest.hxLoginOut();
        LoginActivity login = login();
        logIn(login, PHONE, "123456");
        assertEquals(HomeActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Each pair is key then expected value; the key doubles as the assertion message so a
        // failure names the field, and the stored password must equal PASSWORD_DIGEST, not the
        // typed text.
        String[][] stored = {{"DOCTOR_ID", "doc1001"}, {"HX_ID", "hxdoc1001"}, {"XM", "李明"}, {"ZC", "主任医师"},
                {"HOSPITAL_ID", "h101"}, {"HOSPITAL_NAME", "北京第一人民医院"}, {"TX", "avatar/doc1001.jpg"},
                {"SC", "睡眠呼吸暂停综合征、慢性阻塞性肺疾病、呼吸衰竭"}, {"bbs_userId", "bbs1001"},
                {"phoneNumber", PHONE}, {"passWord", PASSWORD_DIGEST}};
        for (String[] kv : stored) assertEquals(kv[0], kv[1], prefs().getString(kv[0], null));
        // The long introduction is checked by its opening only.
        assertTrue(prefs().getString("JS", "").startsWith("从事呼吸与睡眠医学"));
        assertEquals("bbs1001", DrummondApplication.getDrummondApplication().getBbs_userId());
        assertEquals("hxdoc1001", EMChatManager.getInstance().getCurrentUser());
    }

    /** The checks before the request (CheckUtils.isMobileNO on the typed phone) and a refusal. */
    @Test
    public void loginChecksAndRefusals() {
        LoginActivity login = login();
        // Empty, ten digits, a leading 2 and a letter each fail the phone check; resetting between
        // cases means a missing toast reads as null instead of the previous one.
        for (String bad : new String[]{"", "1380013800", "23800138000", "1380013800a"}) {
            logIn(login, bad, "123456");
            assertEquals(bad, "手机号码不合法!", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // A password of spaces counts as empty, and no request follows.
        logIn(login, PHONE, "  ");
        settle(300);  // nothing was sent: no answer of the server follows
        assertEquals(str(R.string.pass_nonull), ShadowToast.getTextOfLatestToast());

        // A wrong password shows the server's refusal, starts nothing, keeps the screen and stores
        // no DOCTOR_ID.
        logIn(login, PHONE, "654321");
        waitForToast("密码错误");
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(prefs().contains("DOCTOR_ID"));
    }

    @Test
    public void clearTheForm() {
        LoginActivity login = login();
        EditText phone = login.findViewById(R.id.editLoginPhoneNumber);
        EditText pass = login.findViewById(R.id.editUserPass);
        phone.setText(PHONE);
        pass.setText("123456");
        pass.requestFocus();
        assertTrue(pass.hasFocus());
        // The delete button empties both fields and moves focus from the password to the phone
        // field.
        login.findViewById(R.id.rlDeleteBtn).performClick();
        assertEquals("", phone.getText().toString());
        assertEquals("", pass.getText().toString());
        assertTrue(phone.hasFocus());
    }

    @Test
    public void forgottenPasswordSetsANewOne() {
        LoginActivity login = login();
        login.findViewById(R.id.txtForgetPass).performClick();
        ActivityController<ForgotPwdActivity> screen = Robolectric.buildActivity(ForgotPwdActivity.class,
                Shadows.shadowOf(login).getNextStartedActivity()).setup();
        ForgotPwdActivity forgot = screen.get();
        type(forgot, R.id.editTxPhoneNumber, PHONE);
        forgot.findViewById(R.id.textGetVerificationCode).performClick();
        // The code is read back from the backend once it has recorded one for this phone.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return BackendStub.securityCode(PHONE) != null; }
        });
        type(forgot, R.id.editVerificationCode, BackendStub.securityCode(PHONE));
        type(forgot, R.id.editSetNewPass, "654321");
        type(forgot, R.id.editConfirmNewPass, "654321");
        forgot.findViewById(R.id.btnSubmit).performClick();
        waitForToast(str(R.string.modify_success));
        // A successful reset shows the success toast, finishes the screen and opens login again.
        LoginActivity again = launch(waitForStarted(forgot));
        assertTrue(forgot.isFinishing());
        screen.destroy();  // stops the code countdown

        // Afterwards the old password is refused and the new one logs in.
        logIn(again, PHONE, "123456");
        waitForToast("密码错误");
        logIn(again, PHONE, "654321");
        assertEquals(HomeActivity.class.getName(), waitForStarted(again).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordChecks() {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        // Asking for a code with a ten-digit number gives the invalid-number toast.
        type(forgot, R.id.editTxPhoneNumber, "1380013800");
        forgot.findViewById(R.id.textGetVerificationCode).performClick();
        assertEquals("手机号码不合法!!!", ShadowToast.getTextOfLatestToast());
        // Empty new or empty confirm give the same toast; the empty-code case has matching
        // passwords, so it reaches the code check.
        String[][] cases = {  // phone, code, new, confirm -> toast
                {"1380013800", "123456", "654321", "654321", "手机号码不合法!!!"},
                {PHONE, "123456", "", "654321", str(R.string.old_pass_noNull)},
                {PHONE, "123456", "654321", "", str(R.string.old_pass_noNull)},
                {PHONE, "123456", "654321", "654322", str(R.string.passnoagree)},
                {PHONE, "", "654321", "654321", str(R.string.verification_code_nonull)}};
        for (String[] c : cases) {
            ShadowToast.reset();
            type(forgot, R.id.editTxPhoneNumber, c[0]);
            type(forgot, R.id.editVerificationCode, c[1]);
            type(forgot, R.id.editSetNewPass, c[2]);
            type(forgot, R.id.editConfirmNewPass, c[3]);
            forgot.findViewById(R.id.btnSubmit).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        settle(300);
        // No code was issued and no screen started, so none of these submissions reached the
        // backend.
        assertNull(BackendStub.securityCode(PHONE));
        assertNull(Shadows.shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        // A second screen is opened first; the second back press must finish it along with the
        // login screen.
        ForgotPwdActivity other = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        LoginActivity login = login();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit hint and keeps the screen.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(str(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(login.isFinishing());
        assertTrue(other.isFinishing());
    }

    /** A stored login the server no longer knows: "26" clears it, shows the message, opens login. */
    @Test
    public void forcedReLogin() {
        prefs().edit().putBoolean("firstLogin", false).putString("DOCTOR_ID", "doc9999")
                .putString("XM", "李明").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Both DOCTOR_ID and XM are gone, so the whole stored login is cleared, not just the id.
        assertFalse(prefs().contains("DOCTOR_ID"));
        assertFalse(prefs().contains("XM"));
        assertTrue(splash.isFinishing());
    }
}
