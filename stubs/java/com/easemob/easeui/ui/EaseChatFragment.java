// Stand-in for the Easemob EaseUI kit's EaseChatFragment (the real kit is not served by any registry).
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseChatRow;

/**
 * Single chat with the peer named by the argument "userId": the conversation's messages in a
 * list, and an input box whose send button adds a text message to the conversation.
 */
public class EaseChatFragment extends Fragment {
    protected EMConversation conversation;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String toChatUsername = getArguments().getString("userId");
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView messageList = new ListView(getContext());
        messageList.setDivider(null);
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversation.getAllMessages().size();
            }

            @Override
            public Object getItem(int position) {
                return conversation.getAllMessages().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EaseChatRow row = convertView != null ? (EaseChatRow) convertView : new EaseChatRow(parent.getContext());
                row.setMessage((EMMessage) getItem(position));
                return row;
            }
        };
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getContext());
        final EditText inputView = new EditText(getContext());
        Button sendButton = new Button(getContext());
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // Adds the message to the in-memory conversation only, so nothing reaches the
                    // peer, whereas the real kit sends it through the chat server.
                    EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
                    inputView.setText("");
                    adapter.notifyDataSetChanged();
                }
            }
        });
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(sendButton);
        root.addView(inputBar);
        return root;
    }

    /**
     * Deletes every message of this chat.
     */
    public void emptyHistory() {
        // Clears at once, whereas EaseUI's own emptyHistory first asks the user to confirm in a
        // dialog.
        conversation.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Back leaves the chat screen (there are no input panels to close).
     */
    public void onBackPressed() {
        getActivity().finish();
    }
}
