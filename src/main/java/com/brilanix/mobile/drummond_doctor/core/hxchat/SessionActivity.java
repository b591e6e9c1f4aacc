/*
 * Shows the conversation list by adding a list fragment to the container of the same layout the
 * chat screen uses. Tapping a conversation opens the chat screen with that conversation's user
 * name as the peer id; an empty name shows a toast instead. The title is set to the messages
 * string, and the back button finishes the screen.
 */
package com.brilanix.mobile.drummond_doctor.core.hxchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.easemob.chat.EMConversation;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;

public class SessionActivity extends BaseActivity{
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    SessionFragment sessionFragment;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hxchat;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initView() {
        super.initView();
        sessionFragment =new SessionFragment();
        Bundle args=new Bundle();
        sessionFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container,sessionFragment).commit();
        sessionFragment.setConversationListItemClickListener(new  SessionFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                String hxid = conversation.getUserName();
                if (!TextUtils.isEmpty(hxid)) {
                    Bundle bundle = new Bundle();
                    // Only the peer id is passed, so the chat screen takes its title from the
                    // cached name lookup.
                    bundle.putString("hxid_Chat", hxid);
                    jump(ChatActivity.class, bundle, false);
                } else {
                    ToastUtils.showShort("没有正确的用户信息");
                }
            }
        });
    }

    @Override
    public void initListener() {
        titleTxt.setText(R.string.my_message);
        titleBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            default:
                break;
        }
    }
}
