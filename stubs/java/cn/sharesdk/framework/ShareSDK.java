// Stand-in for ShareSDK's ShareSDK (the real SDK is not served by any registry).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * Called once at app start. Sharing goes through Android's own share chooser, which needs
     * no platform keys, so there is nothing to set up.
     */
    public static void initSDK(Context context) {
    }
}
