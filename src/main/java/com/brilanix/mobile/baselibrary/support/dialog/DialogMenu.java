/*
 * Dialog that shows DialogEntity items as an AlertDialog list. onCreateDialog turns each string
 * resource id into its label. A tap calls the listener with the matching entity and its index. Set
 * data and listener before the dialog is shown, because onCreateDialog reads them when it builds
 * the list.
 */
package com.brilanix.mobile.baselibrary.support.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单对话框：列出菜单项，点击后回调并关闭
 */
public class DialogMenu extends DialogFragment {

    private List<DialogEntity> data = new ArrayList<>();
    private OnItemOnClickListener listener;

    public void setData(List<DialogEntity> data) {
        // The caller's list is kept as is. Its order sets the row order and the indexes reported
        // to the listener.
        this.data = data;
    }

    public void setListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            // Each menu tag is a string resource id, resolved here into the row label.
            names[i] = getString(data.get(i).getMenuTAG());
        }
        // An item tap dismisses the dialog before the callback runs.
        return new AlertDialog.Builder(getActivity())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener, a tap only closes the dialog.
                        if (listener != null) {
                            listener.onItemClick(data.get(which), which);
                        }
                    }
                })
                .create();
    }

    public interface OnItemOnClickListener {
        void onItemClick(DialogEntity item, int position);
    }
}
