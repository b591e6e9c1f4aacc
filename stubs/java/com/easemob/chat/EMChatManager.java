// Stand-in for the Easemob chat SDK's EMChatManager (the real SDK is not served by any registry).
// No chat server exists: login and logout answer at once through their callbacks, and each
// user's conversations live in memory on the device.
package com.easemob.chat;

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

    public static EMChatManager getInstance() {
        return instance;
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
            if (!userConversations.containsKey(user)) {
                userConversations.put(user, new Hashtable<String, EMConversation>());
            }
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
        }
        callback.onSuccess();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * The logged-in user's conversations by peer id (an empty table when nobody is logged in).
     * Callers synchronize on the table while iterating it.
     */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        Hashtable<String, EMConversation> conversations = currentUser == null ? null : userConversations.get(currentUser);
        return conversations == null ? new Hashtable<String, EMConversation>() : conversations;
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
