/*
 * Checks how BasePresenter routes answers, through two screens driven against the stub. The
 * forgot-password screen first gets a refusal, then a connection failure once the stub is stopped.
 * The home screen gets the session-end code on a fragment's request, which clears the stored login
 * and opens the login screen.
 */
package com.brilanix.mobile.drummond_doctor.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.brilanix.mobile.drummond_doctor.AppTestBase;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;
import com.brilanix.mobile.drummond_doctor.core.login.LoginActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.ForgotPwdActivity;
import com.brilanix.mobile.stubserver.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** BasePresenter.requestDate's routing of the server's answers, seen through real screens. */
public class BasePresenterRoutingTest extends AppTestBase {

    /** A refusal only toasts its message (no onFail); a connection failure toasts and calls onFail. */
    @Test
    public void refusalToastsOnlyAndConnectionFailureAlsoFails() {
        // Opened without an intent, since only its form is needed.
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.editTxPhoneNumber)).setText("13800138000");
        ((EditText) forgot.findViewById(R.id.editVerificationCode)).setText("000000");
        ((EditText) forgot.findViewById(R.id.editSetNewPass)).setText("654321");
        ((EditText) forgot.findViewById(R.id.editConfirmNewPass)).setText("654321");
        forgot.findViewById(R.id.btnSubmit).performClick();
        waitForToast("验证码错误");
        // Gives a late onFail toast time to appear before its absence is asserted.
        settle(200);
        assertFalse(ShadowToast.showedToast("修改失败!!!"));  // ForgotPwd's onFail answer
        // getLatestDialog returns the request's progress dialog, so a dialog must have been shown,
        // and it must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Shadows.shadowOf(forgot).getNextStartedActivity());

        // With the stub down, the same submit can no longer connect.
        BackendStub.stop();
        forgot.findViewById(R.id.btnSubmit).performClick();
        // onFail's toast is awaited as the latest toast, and the connection message must have been
        // shown before it.
        waitForToast("修改失败!!!");
        assertTrue(ShadowToast.showedToast("暂时无法连接请稍后再试"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(forgot.isFinishing());
    }

    /** "26" answered to a fragment's request: login cleared, message shown, login screen opened. */
    @Test
    public void sessionEndInAFragment() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        // doc9999 is not a seed doctor; it is the stored id behind the request that is answered
        // with 26.
        prefs.edit().putBoolean("firstLogin", false).putString("DOCTOR_ID", "doc9999").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's own start-up requests must not end the session.
        settle(300);
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.btnManagementFragment).performClick();  // patients tab: getPatientList
        assertEquals(LoginActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("DOCTOR_ID"));
        assertTrue(home.isFinishing());
    }
}
