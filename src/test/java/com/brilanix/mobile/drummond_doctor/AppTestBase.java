package com.brilanix.mobile.drummond_doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.api.ConnectService;
import com.brilanix.mobile.stubserver.BackendStub;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Runs the real app (manifest, DrummondApplication, Dagger) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() {
        BackendStub.start();
        BackendStub.reset();
    }

    /** SHA-256 of the seed password 123456, the form in which SpfManager keeps a password. */
    public static final String PASSWORD_DIGEST = "8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92";

    /** The app's stored login ("useInfo", as SpfManager keeps it). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("useInfo", Context.MODE_PRIVATE);
    }

    /**
     * Stores a seed doctor's login the way LoginPresenter.saveUserInfo, LoginActivity.actionLogin
     * and the initDoctorInfo answer do (doc1001 is the seed account 13800138000 / 123456).
     */
    public static void storeLogin(String doctorId) {
        prefs().edit().putBoolean("firstLogin", false).putString("DOCTOR_ID", doctorId)
                .putString("HX_ID", "hx" + doctorId).putString("XM", "李明").putString("ZC", "主任医师")
                .putString("HOSPITAL_NAME", "北京第一人民医院").putString("HOSPITAL_ID", "h101")
                .putString("SC", "睡眠呼吸暂停综合征").putString("JS", "从事呼吸与睡眠医学临床工作二十余年")
                .putString("TX", "avatar/" + doctorId + ".jpg")
                .putString("phoneNumber", "13800138000").putString("passWord", PASSWORD_DIGEST).commit();
        DrummondApplication.getDrummondApplication().setBbs_userId("bbs" + doctorId.substring(3));
    }

    /** Lets the main looper run until the condition holds (requests run on background threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the main looper run for a while, for requests whose effect is nothing on screen. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { return; }
        }
    }

    public static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return text.equals(ShadowToast.getTextOfLatestToast()); }
        });
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent waitForStarted(final Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = Shadows.shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Starts the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of every shown TextView below the view, one per line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The app's own ConnectService, for state a test needs before it starts or meanwhile. */
    public static class Backend extends BasePresenter {
        @Override
        protected void onFail(String requestID, RequestMode model) {
        }

        public ConnectService service() {
            return mService;
        }
    }
}
