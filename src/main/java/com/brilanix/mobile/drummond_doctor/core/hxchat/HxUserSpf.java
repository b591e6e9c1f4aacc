/*
 * Wraps one named private SharedPreferences file holding string values. Reads default to an empty
 * string, writes replace empty values with "--", and keys can be removed one at a time or all at
 * once. The three constants name the files used for peer names, login names and avatar paths, each
 * keyed by chat id.
 */
package com.brilanix.mobile.drummond_doctor.core.hxchat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 描述：环信用户详情缓存--spf操作
 *
 */
public class HxUserSpf {
    public static final String cacheName = "hxid_name";
    public static final String cacheLoginName = "hxid_loginname";
    public static final String cacheImg = "hxid_headImg";
    private Context mCtx;
    private String spfName;

    public HxUserSpf(Context mCtx, String spfName) {
        this.mCtx = mCtx;
        this.spfName = spfName;
    }

    private SharedPreferences getSpf() {
        return mCtx
                .getSharedPreferences(spfName,
                        Context.MODE_PRIVATE);
    }

    public String getData(String key) {
        SharedPreferences mySharedPreferences = getSpf();
        return mySharedPreferences.getString(key, "");
    }

    public void putData(String key, String value) {
        // A null or empty value is stored as "--", so getData later returns "--" rather than
        // empty, and callers that test isEmpty treat it as present.
        if (TextUtils.isEmpty(value)) {
            value = "--";
        }
        SharedPreferences mySharedPreferences = getSpf();
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks the caller until the file is saved.
        editor.commit();
    }

    public void clearData(String key) {
        SharedPreferences mySharedPreferences = getSpf();
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public void clearSpf() {
        SharedPreferences mySharedPreferences = getSpf();
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
}
