/*
 * Shows and hides the soft keyboard for an EditText. Hiding uses the field's window token right
 * away; showing first gives the field focus, then asks the input method to show the keyboard after
 * delayTime ms on the UI thread through PAFRunner.delayUI, so PAFRunner.init must have run.
 */
package com.brilanix.mobile.drummond_doctor.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ViewUtils {
    public static void gone_keyboard(Context ctx, EditText msg_input) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(msg_input.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void visible_keyboard(final EditText msg_input, int delayTime) {
        // 编辑框获取焦点
        msg_input.setFocusable(true);
        msg_input.setFocusableInTouchMode(true);
        msg_input.requestFocus();

        PAFRunner.delayUI(delayTime, new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) msg_input.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(msg_input, 0);
            }
        });
    }
}
