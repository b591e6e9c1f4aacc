/*
 * Reads cached peer details (name, login name and avatar path) from the three preference files,
 * keyed by chat id, and applies them to views.
 */
package com.brilanix.mobile.drummond_doctor.core.hxchat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilanix.mobile.drummond_doctor.R;

public class PatientsUserUtils {

    public static String getUserName(Context ctx, String hxid) {
        HxUserSpf spfName = new HxUserSpf(ctx, HxUserSpf.cacheName);
        return spfName.getData(hxid);
    }

    public static String getUserImg(Context ctx, String hxid) {
        HxUserSpf spfImg = new HxUserSpf(ctx, HxUserSpf.cacheImg);
        return spfImg.getData(hxid);
    }

    public static String getUserLoginName(Context ctx, String hxid) {
        HxUserSpf spfLoginName = new HxUserSpf(ctx, HxUserSpf.cacheLoginName);
        return spfLoginName.getData(hxid);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {

        String photoUrl = getUserImg(context, username);
        if (!TextUtils.isEmpty(photoUrl)) {
            // A cached path is appended to the fixed image host, and a failed load falls back to
            // the default avatar. With no cached path, the default avatar is loaded directly.
            Glide.with(context).load("http://img.example:8001/" + photoUrl).error(R.drawable.ease_default_avatar).into(imageView);
        } else {
            Glide.with(context).load(R.drawable.ease_default_avatar).into(imageView);
        }
    }

    public static void setUserNick(Context context, String username, TextView textView) {
        // A null view is ignored.
        if (textView != null) {
            String userName = getShowName(context, username);
            textView.setText(userName);
        }
    }

    /**
     * The name falls back to the login name, then to empty, and "NULL" counts as missing. For
     * example, name "" with login "wang" gives "wang". A stored "--" is returned as is, because it
     * is neither empty nor "NULL".
     */
    public static String getShowName(Context ctx, String hxid) {
        String userName = getUserName(ctx, hxid);
        if (TextUtils.isEmpty(userName) || userName.equals("NULL")) {
            userName = getUserLoginName(ctx, hxid);
            if (TextUtils.isEmpty(userName) || userName.equals("NULL")) {
                userName = "";
            }
        }
        return userName;
    }
}
