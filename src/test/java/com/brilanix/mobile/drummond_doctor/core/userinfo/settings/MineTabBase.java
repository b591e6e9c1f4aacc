package com.brilanix.mobile.drummond_doctor.core.userinfo.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brilanix.mobile.drummond_doctor.AppTestBase;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The seed doctor logged in (as LoginPresenter stores it) and the "mine" tab of HomeActivity. */
public abstract class MineTabBase extends AppTestBase {

    HomeActivity home;


    @Before
    public void storedLogin() {
        storeLogin("doc1001");
    }

    /** Opens HomeActivity on the "mine" tab and gives back the tab's view. */
    View mineTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnUserFragment).performClick();
        settle(300);
        return home.getSupportFragmentManager().findFragmentByTag("userFragment").getView();
    }

    /** Taps the entry in the "mine" tab and starts the screen it asks for. */
    <A extends Activity> A open(int entry) {
        mineTab().findViewById(entry).performClick();
        return launch(waitForStarted(home));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the phone and password into the login screen the intent starts and taps login. */
    static Activity logIn(Intent loginIntent, String phone, String password) {
        Activity login = launch(loginIntent);
        type(login, R.id.editLoginPhoneNumber, phone);
        type(login, R.id.editUserPass, password);
        tap(login, R.id.btnLogin);
        return login;
    }

    static void assertStarts(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }
}
