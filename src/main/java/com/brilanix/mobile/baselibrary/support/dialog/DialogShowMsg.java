/*
 * Dialog that stacks an image decoded from a file above a centred message, inside a vertical
 * layout padded 16 dp on every side. setCustomImg and setMessage must be called before the dialog
 * is created, because onCreateDialog reads both fields when it builds the views.
 */
package com.brilanix.mobile.baselibrary.support.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.DensityUtil;

import java.io.File;

/**
 * 图片加文字的提示对话框（如二维码）
 */
public class DialogShowMsg extends DialogFragment {

    private File customImg;
    private String message;

    public void setCustomImg(File customImg) {
        this.customImg = customImg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // At density 2, 16 dp becomes 32 px, used both around the layout and above the message.
        int pad = DensityUtil.dip2px(getActivity(), 16);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        ImageView img = new ImageView(getActivity());
        // With MATCH_PARENT width and WRAP_CONTENT height, this keeps the image's aspect ratio.
        img.setAdjustViewBounds(true);
        // The file is decoded whole on the calling thread. If it cannot be decoded, decodeFile
        // yields null and the image view stays empty.
        img.setImageBitmap(BitmapFactory.decodeFile(customImg.getAbsolutePath()));
        layout.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tvMessage = new TextView(getActivity());
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(0, pad, 0, 0);
        tvMessage.setText(message);
        layout.addView(tvMessage);
        return new AlertDialog.Builder(getActivity()).setView(layout).create();
    }
}
