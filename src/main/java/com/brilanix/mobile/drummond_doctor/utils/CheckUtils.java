package com.brilanix.mobile.drummond_doctor.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Request key and input checks.
 */
public class CheckUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * Request key sent as FKEY, derived from the name of the request's key parameter (the seed)
     * and the current day: lowercase MD5 of seed + yyyyMMdd. The backend does not check the value.
     * Globals.getFKEY delegates here.
     */
    public static String getFKEY(String seedName) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return Globals.getMD5(seedName + day);
    }

    /**
     * 手机号码：11位，以1开头
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        return MOBILE.matcher(mobiles).matches();
    }

    /**
     * CPU核数
     */
    public static int getCPUcores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * 判断app是否在前台运行
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
