// Stand-in for the Easemob EaseUI kit's EaseConversationListFragment (the real kit is not served
// by any registry).
package com.easemob.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * The logged-in user's conversations that hold messages, newest first: peer, last message and
 * its time. The list is reloaded each time the fragment resumes.
 */
public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    private BaseAdapter adapter;
    private EaseConversationListItemClickListener listItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is the bare list, whereas EaseUI's own fragment also has a title bar, a search
        // box and a header shown while the connection is down.
        ListView conversationListView = new ListView(getContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversationList.size();
            }

            @Override
            public Object getItem(int position) {
                return conversationList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = newRow();
                }
                EMConversation conversation = conversationList.get(position);
                LinearLayout texts = (LinearLayout) row.getChildAt(1);
                showUser(conversation.getUserName(), (ImageView) row.getChildAt(0), (TextView) texts.getChildAt(0));
                // Rows carry no unread-count badge and always show the time as month-day
                // hour:minute, while EaseUI's rows show the unread count and format the time by
                // how long ago it was.
                EMMessage last = conversation.getLastMessage();
                ((TextView) texts.getChildAt(1)).setText(last.getText());
                ((TextView) row.getChildAt(2)).setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(last.getMsgTime())));
                return row;
            }
        };
        conversationListView.setAdapter(adapter);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversationList.get(position));
                }
            }
        });
        return conversationListView;
    }

    @Override
    public void onResume() {
        super.onResume();
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        adapter.notifyDataSetChanged();
    }

    /**
     * The conversations that hold messages, the one with the newest message first.
     */
    protected List<EMConversation> loadConversationList() {
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        List<EMConversation> list = new ArrayList<EMConversation>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                long ta = a.getLastMessage().getMsgTime();
                long tb = b.getLastMessage().getMsgTime();
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        return list;
    }

    /**
     * Shows a row's peer: here its chat id and the default avatar; subclasses show the peer's
     * own name and picture.
     */
    protected void showUser(String username, ImageView avatarView, TextView nameView) {
        avatarView.setImageResource(R.drawable.ease_default_avatar);
        nameView.setText(username);
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    /** A row: avatar, then name over last message, then time. */
    private LinearLayout newRow() {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(pad, pad, pad, pad);
        ImageView avatar = new ImageView(getContext());
        row.addView(avatar, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(getContext());
        name.setTextSize(16);
        name.setTextColor(Color.BLACK);
        TextView message = new TextView(getContext());
        message.setSingleLine();
        message.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(name);
        texts.addView(message);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(new TextView(getContext()));
        return row;
    }
}
