/*
 * Builds a title-less dialog holding only a spinner on a rounded, translucent dark box, and leaves
 * showing and dismissing it to the caller. Its window background is made transparent, so only the
 * rounded box is visible.
 */
package com.brilanix.mobile.baselibrary.support.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 对话框工具
 */
public class DialogUtil {

    /**
     * 创建加载对话框（转圈），不显示，由调用者show/dismiss
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        int pad = DensityUtil.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        // The corner radius is 8 dp in pixels, for example 16 px at density 2.
        bg.setCornerRadius(DensityUtil.dip2px(context, 8));
        layout.setBackgroundDrawable(bg);
        layout.addView(new ProgressBar(context));

        Dialog loadingDialog = new Dialog(context);
        // A window feature has to be requested before setContentView, so this order is required.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(layout);
        // The default window background is replaced so that only the rounded box shows.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back closes the spinner; touches outside do not.
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }
}
