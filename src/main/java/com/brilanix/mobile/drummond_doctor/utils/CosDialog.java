/*
 * Builds its menu in code from the list: a white vertical column of centred 16sp rows, each padded
 * 14dp, with thin grey dividers between them, in a window placed at the bottom at full width. The
 * listener lives in a field set through setItemOnClickListener and is read only when a row is
 * clicked, so it has to be set before the user taps. An empty list gives a dialog with no rows.
 */
package com.brilanix.mobile.drummond_doctor.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.core.bean.DialogItem;

import java.util.List;

/**
 * Bottom menu dialog listing DialogItem names. Like MessageDialog it shows itself in the
 * constructor; a tap dismisses it and reports the item and its index.
 */
public class CosDialog extends Dialog {

    public interface OnItemOnClickListener {
        void onItemClick(DialogItem item, int position);
    }

    private OnItemOnClickListener listener;

    public CosDialog(Context context, final List<DialogItem> items) {
        super(context);
        // No-title must be requested before setContentView; Android refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            // Dividers go only before rows after the first, so n items give n−1 lines; the height
            // is 0.5dp rounded down but at least 1px, e.g. density 1.5 gives 0.75, so 1px.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                content.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));
            }
            final DialogItem dialogItem = items.get(i);
            final int position = i;
            TextView item = new TextView(context);
            item.setText(dialogItem.getMenuNAME());
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = (int) (14 * density);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener finds it
                    // already closed.
                    dismiss();
                    listener.onItemClick(dialogItem, position);
                }
            });
            content.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // The transparent window background replaces the theme's dialog frame, so only the white
        // rows show across the full width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 对话框在构造时显示
        show();
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }
}
