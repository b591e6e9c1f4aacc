/*
 * Shows toasts through a Context stored once by register, so callers need no Context of their own.
 */
package com.brilanix.mobile.baselibrary.support.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具，使用注册的应用Context
 */
public class ToastUtils {

    private static Context context;

    public static void register(Context app) {
        // Only the application context is kept, so no activity is held by the static field.
        // register must run before any show call.
        context = app.getApplicationContext();
    }

    public static void showLong(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
