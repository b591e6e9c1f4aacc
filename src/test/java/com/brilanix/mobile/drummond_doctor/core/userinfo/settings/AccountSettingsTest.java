/*
 * Covers the account actions of the "mine" tab: changing the password with a verification code,
 * changing the phone number, and logging out. Verification codes are read back from BackendStub by
 * the phone number they were sent to. Each change is proven by logging in again or starting the
 * app afresh, not by reading the screen alone.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.settings;

import android.app.Activity;
import android.content.Intent;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;
import com.brilanix.mobile.drummond_doctor.core.login.LoginActivity;
import com.brilanix.mobile.drummond_doctor.core.login.SplashActivity;
import com.brilanix.mobile.stubserver.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account settings of the "mine" tab: change password, change phone, log out. */
public class AccountSettingsTest extends MineTabBase {

    private static String str(int id) {
        // Messages are read from the app's string resources, so the expected texts follow whatever
        // those resources hold.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void changedPasswordIsTheOneLoginTakes() {
        Activity a = open(R.id.tv_update_pwd);
        tap(a, R.id.tvGetVerifyCode);
        // The code request is asynchronous, so the test waits until BackendStub has issued a code
        // for the account's phone number.
        waitFor(() -> BackendStub.securityCode("13800138000") != null);
        type(a, R.id.editOldPass, "123456");
        type(a, R.id.editSetNewPass, "654321");
        type(a, R.id.editConfirmNewPass, "654321");
        type(a, R.id.editVerificationCode, BackendStub.securityCode("13800138000"));
        tap(a, R.id.btnModifyPass);
        Intent login = waitForStarted(a);
        // A successful change sends the user to the login screen with the success toast and closes
        // this screen.
        assertStarts(LoginActivity.class, login);
        assertEquals(str(R.string.modify_success), toast());
        assertTrue(a.isFinishing());

        // The old password must now be refused, and only the new one reaches the home screen.
        logIn(login, "13800138000", "123456");
        waitForToast("密码错误");
        assertStarts(HomeActivity.class, waitForStarted(logIn(login, "13800138000", "654321")));
    }

    @Test
    public void passwordChecksAndAWrongCodeRefuseTheChange() {
        Activity a = open(R.id.tv_update_pwd);
        // Each case breaks one input rule while the other fields stay valid. An empty new password
        // and an empty confirmation expect the same message, and the last case differs only in the
        // code.
        String[][] cases = {
                // old, new, confirm, code -> message
                {"12345", "654321", "654321", "111111", str(R.string.old_pass_error)},
                {"123456", "", "654321", "111111", str(R.string.old_pass_noNull)},
                {"123456", "654321", "", "111111", str(R.string.old_pass_noNull)},
                {"123456", "654321", "654320", "111111", str(R.string.passnoagree)},
                {"123456", "654321", "654321", "", str(R.string.verification_code_nonull)},
                {"123456", "654321", "654321", "000000", "验证码错误"},
        };
        for (String[] c : cases) {
            type(a, R.id.editOldPass, c[0]);
            type(a, R.id.editSetNewPass, c[1]);
            type(a, R.id.editConfirmNewPass, c[2]);
            type(a, R.id.editVerificationCode, c[3]);
            // The toast record is cleared for each case, so waitForToast matches this case's
            // message and not an earlier one.
            ShadowToast.reset();
            tap(a, R.id.btnModifyPass);
            waitForToast(c[4]);
        }
        assertFalse(a.isFinishing());
        // None of the refused attempts may close the screen or start another one.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void changedPhoneIsStoredAndLoginTakesIt() {
        Activity a = open(R.id.tv_update_phone);
        // Ten digits: the number must be refused both when asking for a code and when submitting.
        type(a, R.id.editModifyPhone, "1380013800");
        tap(a, R.id.tvGetVerifyCode);
        assertEquals("手机号码不合法!!!", toast());
        tap(a, R.id.btnModify);
        settle(200);
        assertEquals("手机号码不合法!!!", toast());
        // The refused attempts must leave no code on record for the account's phone number.
        assertNull(BackendStub.securityCode("13800138000"));

        type(a, R.id.editModifyPhone, "13800138099");
        tap(a, R.id.tvGetVerifyCode);
        waitFor(() -> BackendStub.securityCode("13800138099") != null);
        type(a, R.id.editVerifyCode, BackendStub.securityCode("13800138099"));
        tap(a, R.id.btnModify);
        waitFor(a::isFinishing);
        assertEquals(str(R.string.modify_success), toast());
        // The new number is stored under the "phoneNumber" preference.
        assertEquals("13800138099", prefs().getString("phoneNumber", ""));

        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // The new number must log in with the unchanged password.
        assertStarts(HomeActivity.class, waitForStarted(logIn(login, "13800138099", "123456")));
    }

    @Test
    public void logOutClearsTheLoginAndTheNextStartGoesToLogin() {
        mineTab().findViewById(R.id.exitLogin).performClick();
        assertStarts(LoginActivity.class, waitForStarted(home));
        assertTrue(home.isFinishing());
        // Logout stores empty strings rather than removing the keys; a removed key would return
        // the null default here.
        assertEquals("", prefs().getString("DOCTOR_ID", null));
        assertEquals("", prefs().getString("phoneNumber", null));

        // With the login cleared, a fresh start of the splash screen must lead to the login
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarts(LoginActivity.class, waitForStarted(splash));
    }
}
