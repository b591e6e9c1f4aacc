/*
 * Exercises chat in the app: messaging a patient and customer service, the conversation list and
 * its order, chat login following app login and logout, chat-screen titles, and being forced out
 * when the chat connection drops. The chat manager is one object for the whole process, so the
 * @Before clears its conversation map and listener list through reflection, and the @After
 * restores RxJava's schedulers and the password-change flag. Most tests log in through the login
 * screen, then drive HomeActivity, SessionActivity and ChatActivity by clicks and read messages
 * back from the manager. The kick-out test swaps the computation scheduler for a TestScheduler, so
 * timed work runs only when the test moves that clock.
 */
package com.brilanix.mobile.drummond_doctor.core.hxchat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.AppTestBase;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.UserInfoFragment;
import com.brilanix.mobile.drummond_doctor.core.login.LoginActivity;
import com.brilanix.mobile.drummond_doctor.core.login.SplashActivity;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Chat with a patient and with customer service, the conversation list, chat login and kick-out. */
public class ChatJobsTest extends AppTestBase {
    /**
     * Chat id the Mine tab's menu opens a conversation with.
     */
    private static final String SERVICE = "hy_customer_service_center";

    /** The chat stand-in is a process-wide singleton: each test starts with no conversations or listeners. */
    @Before
    public void freshChat() throws Exception {
        ((Map<?, ?>) chatField("userConversations")).clear();
        // Leftover listeners from earlier tests would otherwise also receive the disconnect()
        // calls below.
        listeners().clear();
    }

    @After
    public void resetClock() {
        // Undoes useClock, and resets the password-change flag the kick-out test leaves changed.
        RxJavaHooks.reset();
        DrummondApplication.getDrummondApplication().setUpdatePwd(false);
    }

    @Test
    public void chatWithAPatientAfterAStartWithAStoredLogin() throws Exception {
        // Marks the app as not on its first login, so the splash screen follows the stored-login
        // path.
        prefs().edit().putBoolean("firstLogin", false).commit();
        logIn();
        // The app starts again: the new process holds no chat user until the app starts the chat SDK.
        Field user = EMChatManager.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(EMChatManager.getInstance(), null);
        DrummondApplication.getDrummondApplication().onCreate();
        // The splash's next started intent is launched and must be HomeActivity.
        HomeActivity home = launch(waitForStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        home.findViewById(R.id.btnManagementFragment).performClick();
        settle(100);
        final ListView patients = (ListView) home.findViewById(R.id.listMyStandard);
        // Waits for a child tagged with a patient bean, since the list's header and footer views
        // carry no such tag.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return firstPatientRow(patients) != null; }
        });
        View row = firstPatientRow(patients);
        PatientListBean.VarListBean patient = (PatientListBean.VarListBean) row.getTag();
        // The click passes the row's list position with id 0; the profile screen it starts is then
        // launched.
        patients.performItemClick(row, patients.getPositionForView(row), 0);
        android.app.Activity profile = launch(waitForStarted(home));
        profile.findViewById(R.id.layoutSendMsg).performClick();
        final ChatActivity chat = launch(waitForStarted(profile));

        // The chat title is the patient's XM field.
        assertEquals(patient.getXM(), title(chat));
        send(chat, "今天感觉怎么样");
        send(chat, "记得按时测量");
        // The message list is the first ListView found depth-first under the fragment container.
        final ListView messages = find(chat.findViewById(R.id.container), ListView.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return visibleText(messages).contains("今天感觉怎么样\n记得按时测量"); }
        });
        EMConversation conversation = EMChatManager.getInstance().getConversation(patient.getHX_ID());
        // Two sends leave exactly two messages in the conversation keyed by the patient's HX_ID.
        assertEquals(2, conversation.getAllMessages().size());
        home.findViewById(R.id.tv_home_message).performClick();
        final ListView list = find(launch(waitForStarted(home)).findViewById(R.id.container), ListView.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return visibleText(list).contains("记得按时测量"); }
        });
        // The conversation list shows the same conversation object first.
        assertEquals(conversation, list.getItemAtPosition(0));

        // The title's right menu empties the conversation; after a short settle the first message
        // is gone from the screen as well.
        chat.findViewById(R.id.titleRightMenu).performClick();
        assertEquals(0, conversation.getAllMessages().size());
        settle(50);
        assertFalse(visibleText(messages).contains("今天感觉怎么样"));
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void chatWithCustomerServiceFromTheMineTab() {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnUserFragment).performClick();
        settle(100);
        // The Mine tab's menu starts a chat whose peer extra is the customer-service id, and a
        // sent message becomes that conversation's last message.
        userFragment(home).getView().findViewById(R.id.menuText).performClick();
        Intent started = waitForStarted(home);
        assertEquals(SERVICE, started.getStringExtra("hxid_Chat"));
        send((ChatActivity) launch(started), "积分怎么兑换");
        assertEquals("积分怎么兑换", EMChatManager.getInstance().getConversation(SERVICE).getLastMessage().getText());
    }

    @Test
    public void conversationListFromTheHomePageNewestFirst() throws Exception {
        logIn();
        EMChatManager manager = EMChatManager.getInstance();
        // Three conversations are opened, one with an empty peer id, before any message is sent.
        for (String peer : new String[]{"hxu2001", "hxu2002", ""}) manager.getConversation(peer);
        // Messages go out in the table's own order, so only a sort puts the newest first.
        List<String> newestFirst = new ArrayList<String>(manager.getAllConversations().keySet());
        for (String peer : newestFirst) {
            manager.sendMessage(EMMessage.createTxtSendMessage("hello " + peer, peer));
            // The pause gives each message a later time than the one before, so the expected order
            // is simply the sending order reversed.
            Thread.sleep(5);
        }
        Collections.reverse(newestFirst);
        // A conversation with no messages must not be listed.
        manager.getConversation("hxu2003");  // no messages: not listed

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_home_message).performClick();
        Intent started = waitForStarted(home);
        final Context ctx = RuntimeEnvironment.getApplication();
        // Waits until the cached user name for hxu2001 is known, so rows and the chat title can
        // show a name.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return "张建国".equals(PatientsUserUtils.getUserName(ctx, "hxu2001")); }
        });
        final SessionActivity session = launch(started);
        final ListView list = find(session.findViewById(R.id.container), ListView.class);
        waitFor(new Callable<Boolean>() {
            // Three rows: the message-less conversation is left out.
            public Boolean call() { return list.getChildCount() == 3 && visibleText(list).contains("王秀英"); }
        });
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) shown.add(((EMConversation) list.getItemAtPosition(i)).getUserName());
        assertEquals(newestFirst, shown);

        int row = shown.indexOf("hxu2001");
        // The list has no header, so the child index, position and id are all the row index.
        list.performItemClick(list.getChildAt(row), row, row);
        ChatActivity chat = launch(waitForStarted(session));
        assertEquals("张建国", title(chat));
        row = shown.indexOf("");
        // The conversation with the empty peer id opens nothing but the missing-user toast.
        list.performItemClick(list.getChildAt(row), row, row);
        assertEquals("没有正确的用户信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void conversationsComeNewestFirst() throws Exception {
        logIn();
        // Sent in the order 2003, 2001, 2004, 2002, so newest first reads 2002, 2004, 2001, 2003.
        for (String peer : new String[]{"hxu2003", "hxu2001", "hxu2004", "hxu2002"}) {
            EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage("您好", peer));
            Thread.sleep(5);
        }
        List<String> peers = new ArrayList<>();
        for (EMConversation c : HxRequest.loadConversationList()) peers.add(c.getUserName());
        assertEquals(Arrays.asList("hxu2002", "hxu2004", "hxu2001", "hxu2003"), peers);
    }

    @Test
    public void chatLoginFollowsAppLoginAndLogout() {
        logIn();
        // App login sets the chat user to the doctor's chat id; the Mine tab's exit clears it and
        // opens login.
        assertEquals("hxdoc1001", EMChatManager.getInstance().getCurrentUser());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnUserFragment).performClick();
        settle(100);
        userFragment(home).getView().findViewById(R.id.exitLogin).performClick();
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
    }

    @Test
    public void kickOutOnlyInFrontAndNotRightAfterAPasswordChange() throws Exception {
        LoginActivity login = logIn();
        TestScheduler clock = new TestScheduler();
        useClock(clock);
        DrummondApplication app = DrummondApplication.getDrummondApplication();

        // A -1014 while the password-change flag is set causes nothing.
        app.setUpdatePwd(true);
        disconnect(-1014, clock);
        app.setUpdatePwd(false);
        // With the flag off, error -1023 causes nothing either.
        disconnect(-1023, clock);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = login.getPackageName();
        // The app's process is reported as cached, i.e. in the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf((ActivityManager) login.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        // A -1014 in the background shows no toast, keeps the stored DOCTOR_ID and starts no
        // screen.
        disconnect(-1014, clock);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("doc1001", prefs().getString("DOCTOR_ID", ""));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        // The password-change pause ends a minute after a -1014 in front
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        app.setUpdatePwd(true);
        // In front with the flag set, -1014 causes no kick-out; one minute on the test clock later
        // the flag is off and still no toast shows.
        disconnect(-1014, clock);
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        settle(50);
        assertFalse(app.isUpdatePwd());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Now in front with the flag off, -1014 shows the kick-out toast, clears DOCTOR_ID and
        // starts LoginActivity exactly once, with a single toast even if several listeners hear
        // the drop.
        disconnect(-1014, clock);
        assertEquals("您的账号已在其它设备登录！！！", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("DOCTOR_ID", ""));
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void chatTitleFallbackAndOneScreenPerPeer() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The literal text "NULL" counts as no name: with userName "NULL" the title falls back to
        // the loginName "lin".
        assertEquals("lin", title((ChatActivity) Robolectric.buildActivity(ChatActivity.class, chatIntent("hxu2001", "NULL", "lin")).setup().get()));
        // With empty and "NULL" extras, the title comes from the cached login name for the peer.
        new HxUserSpf(ctx, HxUserSpf.cacheName).putData("hxu2001", "NULL");
        new HxUserSpf(ctx, HxUserSpf.cacheLoginName).putData("hxu2001", "zhang");
        assertEquals("zhang", title((ChatActivity) Robolectric.buildActivity(ChatActivity.class, chatIntent("hxu2001", "", "NULL")).setup().get()));

        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, chatIntent("hxu2001", null, null)).setup();
        // A new intent for the same peer keeps the screen; one for another peer finishes it and
        // starts a chat with that peer.
        chat.newIntent(chatIntent("hxu2001", null, null));
        assertFalse(chat.get().isFinishing());
        chat.newIntent(chatIntent("hxu2002", null, null));
        assertTrue(chat.get().isFinishing());
        assertEquals("hxu2002", Shadows.shadowOf(chat.get()).getNextStartedActivity().getStringExtra("hxid_Chat"));
    }

    // ---- support ----

    /** Logs the seed doctor in through the login screen; returns that screen once it opens home. */
    static LoginActivity logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editLoginPhoneNumber)).setText("13800138000");
        ((EditText) login.findViewById(R.id.editUserPass)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        // Login counts as done once the login screen starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        return login;
    }


    /**
     * Extras may be null; each key is still put, so the screen sees them as present with null
     * values.
     */
    static Intent chatIntent(String peer, String userName, String loginName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("hxid_Chat", peer);
        intent.putExtra("userName", userName);
        intent.putExtra("loginName", loginName);
        return intent;
    }

    static String title(ChatActivity chat) {
        return ((TextView) chat.findViewById(R.id.titleTxt)).getText().toString();
    }

    /**
     * Uses the first EditText and the first Button found depth-first, so the send button must be
     * the first Button under the container.
     */
    static void send(ChatActivity chat, String text) {
        View fragment = chat.findViewById(R.id.container);
        find(fragment, EditText.class).setText(text);
        find(fragment, Button.class).performClick();
    }

    static UserInfoFragment userFragment(HomeActivity home) {
        // Searches all added fragments by type, hidden or not; the Mine tab must have been clicked
        // once so it exists.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInfoFragment) return (UserInfoFragment) f;
        }
        throw new AssertionError("no mine tab");
    }

    static View firstPatientRow(ListView list) {
        // Only laid-out children are seen; null lets the caller's wait try again.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof PatientListBean.VarListBean) return list.getChildAt(i);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View view, Class<V> cls) {
        // Pre-order depth-first search: a matching view returns itself, and null comes back when
        // nothing under it matches.
        if (cls.isInstance(view)) return (V) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Object chatField(String name) throws Exception {
        // Reads a private field of the manager singleton by name; a missing name throws
        // NoSuchFieldException.
        Field f = EMChatManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(EMChatManager.getInstance());
    }

    @SuppressWarnings("unchecked")
    static List<EMConnectionListener> listeners() throws Exception {
        // Reflection hands back the manager's own list object, so clearing it empties the
        // manager's listeners.
        return (List<EMConnectionListener>) chatField("connectionListeners");
    }

    static void useClock(final TestScheduler clock) {
        // Every request for the computation scheduler now gets the test clock until
        // RxJavaHooks.reset().
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            public Scheduler call(Scheduler s) { return clock; }
        });
    }

    /** The chat connection drops as the chat SDK reports it: to every listener the app added. */
    static void disconnect(int error, TestScheduler clock) throws Exception {
        // Iterates over a copy, so a listener that adds or removes listeners during its callback
        // doesn't disturb the loop.
        for (EMConnectionListener listener : new ArrayList<EMConnectionListener>(listeners())) {
            listener.onDisconnected(error);
        }
        // Moves the test clock 5 ms so short-delay work on the computation scheduler runs, then
        // settles the main thread.
        clock.advanceTimeBy(5, TimeUnit.MILLISECONDS);
        settle(50);
    }
}
