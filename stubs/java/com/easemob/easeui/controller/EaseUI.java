// Stand-in for the Easemob EaseUI kit's EaseUI (the real kit is not served by any registry).
package com.easemob.easeui.controller;

import android.content.Context;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * Called once at app start. The stand-in chat keeps everything in memory and reaches no
     * server, so there is nothing to set up.
     */
    public void init(Context context) {
    }
}
