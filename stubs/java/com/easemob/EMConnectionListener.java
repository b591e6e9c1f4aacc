// Stand-in for the Easemob chat SDK's EMConnectionListener (the real SDK is not served by any registry).
package com.easemob;

/**
 * Told when the chat connection comes up or drops; error is the reason of a drop
 * (-1023 account removed, -1014 logged in on another device).
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
