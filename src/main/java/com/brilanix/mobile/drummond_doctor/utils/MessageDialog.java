/*
 * Builds and immediately shows a non-cancelable AlertDialog with one to three buttons, then
 * reports the pressed button to a listener along with the event string given at construction.
 * Because the dialog shows in the constructor, setOnDialogListener should follow construction
 * directly, and show() does nothing.
 */
package com.brilanix.mobile.drummond_doctor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog implements DialogInterface.OnClickListener {

    public interface OnDialogListener {
        public void onDialogClick(String event, int result, String parms);
    }

    public static int STYLE_HORIZONTAL_1 = 1;
    public static int STYLE_HORIZONTAL_2 = 2;
    public static int STYLE_HORIZONTAL_3 = 3;

    private String event;
    private OnDialogListener listener;

    /**
     * Style 2 needs two button labels and style 3 needs three; style 1 or any other value gives
     * only the positive button from buttons[0].
     */
    public MessageDialog(Context context, String event, int style, String title, String message, String[] buttons) {
        this.event = event;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(buttons[0], this);
        if (style == MessageDialog.STYLE_HORIZONTAL_2) {
            builder.setNegativeButton(buttons[1], this);
        } else if (style == MessageDialog.STYLE_HORIZONTAL_3) {
            builder.setNegativeButton(buttons[1], this);
            builder.setNeutralButton(buttons[2], this);
        }
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void setOnDialogListener(OnDialogListener action) {
        this.listener = action;
    }

    // 对话框已在构造时显示
    public void show() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Result codes: positive 1, negative 2, anything else (the neutral button) 3, and parms is
        // always empty; with no listener set, nothing happens.
        if (listener != null) {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                listener.onDialogClick(event, 1, "");
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                listener.onDialogClick(event, 2, "");
            } else {
                listener.onDialogClick(event, 3, "");
            }
        }
    }

}
