/*
 * Checks where the splash screen sends the user, based on the stored preferences, and that
 * finishing the guide clears the first-run flag and moves on to login. Each test seeds prefs()
 * before building the splash, because the splash reads them as it starts.
 */
package com.brilanix.mobile.drummond_doctor.core.login;

import android.content.Intent;

import com.brilanix.mobile.drummond_doctor.AppTestBase;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SplashAndGuideTest extends AppTestBase {


    /**
     * Drives the splash through its full lifecycle and returns the intent it started, as
     * waitForStarted reports it.
     */
    private Intent splashStarts() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return waitForStarted(splash);
    }

    @Test
    public void firstRunOpensTheGuide() {
        // No preferences are seeded here, so this is the first-run case.
        assertEquals(GuideActivity.class.getName(), splashStarts().getComponent().getClassName());
    }

    @Test
    public void storedLoginOpensHome() {
        // Both keys are needed here: the first run is over and a doctor id is kept, so the splash
        // skips the login screen.
        prefs().edit().putBoolean("firstLogin", false).putString("DOCTOR_ID", "doc1001").commit();
        assertEquals(HomeActivity.class.getName(), splashStarts().getComponent().getClassName());
    }

    @Test
    public void noLoginOpensLogin() {
        // The first run is over but no DOCTOR_ID is stored, so the splash falls back to the login
        // screen.
        prefs().edit().putBoolean("firstLogin", false).commit();
        assertEquals(LoginActivity.class.getName(), splashStarts().getComponent().getClassName());
    }

    @Test
    public void guideEndsTheFirstRunAndLeadsToLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Jumps to the last page without animation, and settle then lets the pager lay out its
        // pages.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle(100);
        android.view.View button = null;
        // The pager keeps several page views as children, each with its own button, so only the
        // visible one is kept for clicking.
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View b = pager.getChildAt(i).findViewById(R.id.btn_experience);
            if (b.getVisibility() == android.view.View.VISIBLE) button = b;
        }
        button.performClick();
        // The default is true, so this passes only if the guide wrote false.
        assertFalse(prefs().getBoolean("firstLogin", true));
        assertEquals(LoginActivity.class.getName(), waitForStarted(guide).getComponent().getClassName());
    }
}
