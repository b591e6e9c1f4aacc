// Stand-in for the Easemob EaseUI kit's EaseChatRow (the real kit is not served by any registry).
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilanix.mobile.drummond_doctor.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * One message of a chat: the sender's avatar and the text, own messages on the right.
 */
public class EaseChatRow extends LinearLayout {
    /** Avatar URL and nick name of the peer of the chat being shown. */
    public static String toChatHeadImg;
    public static String toChatNickname;
    /** Avatar URL of the logged-in user. */
    public static String myHeadImg;

    private final ImageView avatarView;
    private final LinearLayout body;
    private final TextView nickView;
    private final TextView textView;

    public EaseChatRow(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        avatarView = new ImageView(context);
        avatarView.setLayoutParams(new LayoutParams(size, size));
        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        body.setPadding(pad, 0, pad, 0);
        nickView = new TextView(context);
        textView = new TextView(context);
        textView.setTextSize(16);
        body.addView(nickView);
        body.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(avatarView);
        addView(body, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setMessage(EMMessage message) {
        boolean mine = message.getFrom() != null && message.getFrom().equals(EMChatManager.getInstance().getCurrentUser());
        removeView(avatarView);
        addView(avatarView, mine ? 1 : 0);
        body.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
        nickView.setVisibility(mine ? GONE : VISIBLE);
        nickView.setText(toChatNickname);
        textView.setText(message.getText());
        Glide.with(getContext()).load(mine ? myHeadImg : toChatHeadImg).error(R.drawable.ease_default_avatar).into(avatarView);
    }
}
