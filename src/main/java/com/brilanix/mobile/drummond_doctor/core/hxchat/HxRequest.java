/*
 * Wraps the chat SDK's login, logout and conversation listing as static helpers. Login sends the
 * password through Globals.getMD5 and, on success, installs a connection listener tied to the
 * given activity. Only the last installed listener is kept in a static field, so each new login
 * replaces the old one. When the connection drops with the logged-in-elsewhere code while the app
 * is in the foreground, the listener clears saved personal data and opens the login screen unless
 * a password-update flag is set, then resets that flag a minute later. The conversation list holds
 * only non-empty conversations, newest first.
 */
package com.brilanix.mobile.drummond_doctor.core.hxchat;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.util.NetUtils;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.login.LoginActivity;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.SpfManager;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HxRequest {

    /** The connection listener that the last chat login registered. */
    private static EMConnectionListener connListener;

    /**
     * 环信登录接口
     */
    public static void excuteHxLogin(String hxID, String passWord, final BaseActivity act) {
        // The SDK receives the digest from Globals.getMD5, not the plain password.
        String password_MD5 = Globals.getMD5(passWord);
        EMChatManager.getInstance().login(hxID, password_MD5, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("hx--login--success", "成功");
                // The listener is registered only after a successful login; errors and progress
                // are only logged.
                HxRequest.regesterConnListener(act);
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("hx--login--status", progress + status);
            }

            @Override
            public void onError(int code, String error) {
                Log.e("HX--login--error", code + "-------" + error);
            }
        });
    }

    /**
     * 环信登出接口
     */
    public static void hxLoginOut() {
        EMChatManager.getInstance().logout(new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("fangs--long--success", "退出环信成功");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("fangs", progress + status);
            }

            @Override
            public void onError(int code, String error) {
                Log.e("HX--login--error", code + "-------" + error);
            }
        });
    }

    /**
     * 认证异常监听
     */
    public static void regesterConnListener(final BaseActivity act) {
        // The listener of an earlier login goes, so one listener (and screen) is held at a time.
        EMChatManager.getInstance().removeConnectionListener(connListener);
        connListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(final int error) {
                // The timer with observeOn runs the handling on the Android main thread, where the
                // toast and the activity start take place.
                Observable
                        .timer(5, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // -1023: 账号已被移除; -1014: 账号在其它设备登录
                                if (error == -1023) {
                                } else if (error == -1014) {
                                    // The forced logout happens only while the app is in the
                                    // foreground; a drop in the background leaves the session data
                                    // untouched.
                                    if (CheckUtils.isRunningForeground(act)) {// 判断app是否在前台运行
                                        // With the flag set, the drop is only logged. Otherwise
                                        // the user sees a toast, saved personal info is cleared,
                                        // and the login screen is started from act.
                                        if (DrummondApplication.getDrummondApplication().isUpdatePwd()) {
                                            Log.i("hxReuqesr", "isUpdatePwd()");
                                        } else {
                                            Toast.makeText(act, "您的账号已在其它设备登录！！！", Toast.LENGTH_LONG).show();
                                            SpfManager spfManager = new SpfManager(act);
                                            spfManager.clearPesonalInfo();
                                            Intent intent = new Intent();
                                            intent.setClass(act, LoginActivity.class);
                                            act.startActivity(intent);
                                        }
                                        // The flag is cleared one minute after any foreground
                                        // -1014 drop, whether or not it was set.
                                        Observable.timer(1, TimeUnit.MINUTES)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<Long>() {
                                                    @Override
                                                    public void call(Long aLong) {
                                                        DrummondApplication.getDrummondApplication().setUpdatePwd(false);
                                                    }
                                                });

                                    }
                                } else if (NetUtils.hasNetwork(act)) {
                                }
                            }
                        });
            }
        };
        EMChatManager.getInstance().addConnectionListener(connListener);
    }

    /**
     * 获取所有会话
     */
    public static List<EMConversation> loadConversationList() {
        // 获取所有会话，包括陌生人
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // 过滤掉messages size为0的conversation
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Hashtable guards its methods with its own lock, so holding that lock stops other threads
        // from changing the table during iteration.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are skipped, which also means getLastMessage is
                // called only on conversations that have messages.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // Newest last message first.
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> a, Pair<Long, EMConversation> b) {
                // Comparing b with a gives descending time. For example, last-message times 100
                // and 300 come out in the order 300, 100.
                return b.first.compareTo(a.first);
            }
        });
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            // Only the conversation is kept; the time key served just for sorting.
            list.add(sortItem.second);
        }
        return list;
    }
}
