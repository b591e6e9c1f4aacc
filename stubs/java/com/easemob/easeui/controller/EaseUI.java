// Stand-in for the Easemob EaseUI kit's EaseUI (the real kit is not served by any registry).
package com.easemob.easeui.controller;

import android.content.Context;

import com.easemob.chat.EMChatManager;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * Called once at app start: starts the chat SDK, which logs in again the user who last logged
     * in and did not log out. The stand-in chat reaches no server.
     */
    public void init(Context context) {
        EMChatManager.getInstance().init(context);
    }
}
