// Stand-in for the Easemob chat SDK's EMCallBack (the real SDK is not served by any registry).
package com.easemob;

/**
 * Answer of an asynchronous chat call (login, logout).
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
