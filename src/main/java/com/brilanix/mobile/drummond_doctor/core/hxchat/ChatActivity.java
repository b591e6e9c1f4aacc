/*
 * Hosts a one-to-one chat. It reads the peer id and names from the launching intent's extras, sets
 * the title, fills static fields on the chat row class with both avatars and the peer's login
 * name, and embeds the chat fragment with the peer id as its argument. The title bar's back button
 * closes the screen, and its right menu clears the conversation history. A static handle points to
 * the live instance until that instance is destroyed. A new intent for a different peer replaces
 * this screen rather than reusing it.
 */
package com.brilanix.mobile.drummond_doctor.core.hxchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.login.presenter.GuidePresenter;

public class ChatActivity extends BaseActivity {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.titleRightMenu)
    RelativeLayout titleRightMenu;
    @Bind(R.id.imgRight)
    ImageView imgRight;
    /**
     * 聊天人或群id
     */
    String toChatUsername;
    /**
     * Static handle to the live chat screen; set in initView and cleared in that screen's
     * onDestroy, so it is null when no chat screen exists.
     */
    public static ChatActivity activityInstance;
    private EaseChatFragment chatFragment;


    @Override
    protected GuidePresenter getChildPresenter() {
        // A new presenter is built on every call, and initView calls this again just to read the
        // stored avatar path.
        return new GuidePresenter(this);
    }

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
        // The launching intent must carry extras; "hxid_Chat" holds the peer id that the rest of
        // the screen relies on.
        Bundle bundle = getIntent().getExtras();
        toChatUsername = bundle.getString("hxid_Chat");
        String userName = bundle.getString("userName");
        String loginName = bundle.getString("loginName");
        // The title prefers the display name, then the login name, and skips empty values and the
        // literal "NULL". For example, userName "NULL" with loginName "li" shows "li". If both
        // fail, the cached name lookup is used, and that can yield an empty title.
        if (!TextUtils.isEmpty(userName) && !userName.equals("NULL")) {
            titleTxt.setText(userName);
        } else if (!TextUtils.isEmpty(loginName) && !loginName.equals("NULL")) {
            titleTxt.setText(loginName);
        } else {
            titleTxt.setText(PatientsUserUtils.getShowName(this, toChatUsername));
        }
        imgRight.setImageResource(R.drawable.ease_mm_title_remove);
        // These static fields are shared by every chat row. They carry the peer's avatar URL and
        // login name and this user's avatar URL. An uncached path leaves just the fixed host
        // prefix.
        EaseChatRow.toChatHeadImg = "http://img.example:8001/" + PatientsUserUtils.getUserImg(this, toChatUsername);
        EaseChatRow.toChatNickname = PatientsUserUtils.getUserLoginName(this, toChatUsername);
        EaseChatRow.myHeadImg = "http://img.example:8001/" + getChildPresenter().getSpfManager().getTX();
        activityInstance = this;
        // 可以直接new EaseChatFraction使用
        chatFragment = new EaseChatFragment();
        // 传入参数
        Bundle args = new Bundle();
        // The peer id goes to the fragment under "userId".
        args.putString("userId", toChatUsername);
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void initListener() {

        // The right menu is made visible here because this screen uses it to clear the history.
        titleRightMenu.setVisibility(View.VISIBLE);
        titleRightMenu.setOnClickListener(this);
        titleBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            case R.id.titleRightMenu:
                chatFragment.emptyHistory();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A chat screen for another peer may already have taken the handle.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // enter to chat activity when click notification bar, here make sure only one chat activity
        String username = intent.getStringExtra("hxid_Chat");
        // For the same peer, the screen is kept. For another peer, it is finished and restarted
        // with the new intent, so only one chat screen stays open. toChatUsername must already
        // have been set by initView.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // Back is passed to the fragment's own handler instead of finishing the screen directly.
        chatFragment.onBackPressed();
    }

    public String getToChatUsername() {
        return toChatUsername;
    }
}
