package com.brilanix.mobile.drummond_doctor.core.hxchat;

import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.easeui.ui.EaseConversationListFragment;

/**
 * 会话列表: the chat kit's conversation list (conversations holding messages, newest first), with
 * each peer shown by the name and avatar cached from getUserInfoByHxId.
 */
public class SessionFragment extends EaseConversationListFragment {

    @Override
    protected void showUser(String username, ImageView avatarView, TextView nameView) {
        PatientsUserUtils.setUserAvatar(getActivity(), username, avatarView);
        PatientsUserUtils.setUserNick(getActivity(), username, nameView);
        // A peer not cached yet is shown by its chat id.
        if (nameView.getText().length() == 0) {
            nameView.setText(username);
        }
    }
}
