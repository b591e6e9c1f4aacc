/*
 * Converts density-independent pixels to screen pixels for the current display.
 */
package com.brilanix.mobile.baselibrary.support.utils;

import android.content.Context;

/**
 * 单位转换
 */
public class DensityUtil {

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5+0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
