/*
 * Renders the child replies under one comment. Each row shows a title of the form "author 回复
 * replied-to user", the creation time and the content. A row view is inflated only when none is
 * recycled, and the shown views are refilled on every call.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCommendBean;

public class AdapterCircleChildrenRecommend extends CommonAdapter<CircleCommendBean.CommentsBean.ChirldCommentBean> {

    private String replyUserName;

    public AdapterCircleChildrenRecommend(Context context) {
        super(context);


    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused, so every field must be set below on each call to overwrite the
        // previous reply's text.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_circle_chirdren_recommend, parent, false);
        }

        TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
        // Both names come from the reply item itself, joined by " 回复 ".
        tv_title.setText(getItem(position).getUSER_NAME() + " 回复 " + getItem(position).getREPLY_USER_NAME());
        TextView tv_date = ViewHolder.get(convertView, R.id.tv_date);
        tv_date.setText(getItem(position).getCREATE_TIME());

        TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);
        tv_content.setText(getItem(position).getCONTENT());


        return convertView;
    }
}
