// Stand-in for the Easemob chat SDK's EMChatManager (the real SDK is not served by any registry).
// No chat server exists: login and logout answer at once through their callbacks, and each
// user's conversations live in memory on the device. As the SDK's automatic login does, the last
// user who logged in stays logged in across app starts (kept in preferences) until logout.
package com.easemob.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();

    /** Conversations of each user who logged in on this device, by user, then by peer. */
    private final Map<String, Hashtable<String, EMConversation>> userConversations = new HashMap<String, Hashtable<String, EMConversation>>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private String currentUser;
    private SharedPreferences prefs;

    public static EMChatManager getInstance() {
        return instance;
    }

    /** At app start: the user who last logged in and did not log out is logged in again. */
    public synchronized void init(Context context) {
        prefs = context.getSharedPreferences("easemob_chat", Context.MODE_PRIVATE);
        currentUser = prefs.getString("user", null);
    }

    /**
     * Logs the user in when user and password are both non-empty, then tells the connection
     * listeners that the connection is up; otherwise answers onError.
     */
    public void login(String user, String password, EMCallBack callback) {
        if (user == null || user.length() == 0 || password == null || password.length() == 0) {
            callback.onError(-1, "user name or password is empty");
            return;
        }
        List<EMConnectionListener> listeners;
        synchronized (this) {
            currentUser = user;
            prefs.edit().putString("user", user).commit();
            listeners = new ArrayList<EMConnectionListener>(connectionListeners);
        }
        callback.onSuccess();
        for (EMConnectionListener listener : listeners) {
            listener.onConnected();
        }
    }

    public void logout(EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            prefs.edit().remove("user").commit();
        }
        callback.onSuccess();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public synchronized void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The logged-in user's conversations by peer id (an empty table when nobody is logged in).
     * Callers synchronize on the table while iterating it.
     */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        if (currentUser == null) return new Hashtable<String, EMConversation>();
        if (!userConversations.containsKey(currentUser)) {
            userConversations.put(currentUser, new Hashtable<String, EMConversation>());
        }
        return userConversations.get(currentUser);
    }

    /**
     * The conversation with the given peer, created empty when there is none yet.
     */
    public EMConversation getConversation(String userName) {
        Hashtable<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(userName);
            if (conversation == null) {
                conversation = new EMConversation(userName);
                conversations.put(userName, conversation);
            }
            return conversation;
        }
    }

    /**
     * Puts the message into the conversation with its receiver.
     */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).addMessage(message);
    }
}
