/*
 * Binds each circle message item into a list row, reusing the recycled view when the list passes
 * one and inflating the message layout otherwise. The avatar is loaded as a circular image from
 * the item's TX path appended to a fixed server base, and name, update time and content are copied
 * as text. The item's TYPE picks which indicator the row shows.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleMessagesBean;

public class AdapterCircleMessages extends CommonAdapter<CircleMessagesBean.MessagesBean> {
    public AdapterCircleMessages(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_circle_message, parent, false);
        }
        ImageView img_personal = ViewHolder.get(convertView, R.id.img_personal);
        GlideUtil.loadCircleImage(context, "http://server.example:8001/"+getItem(position).getTX(), img_personal);
        TextView tv_username = ViewHolder.get(convertView, R.id.tv_username);
        tv_username.setText(getItem(position).getUSER_NAME());

        TextView tv_date = ViewHolder.get(convertView, R.id.tv_date);
        tv_date.setText(getItem(position).getLAST_UPDATE_TIME());
        TextView tv_reply = ViewHolder.get(convertView, R.id.tv_reply);
        ImageView img_heart = ViewHolder.get(convertView, R.id.img_heart);
        // TYPE 2 shows the reply text filled with the item's own comment and hides the heart, TYPE
        // 3 hides the reply and shows the heart, and any other TYPE changes neither view.
        if (getItem(position).getTYPE()==2) {

            tv_reply.setVisibility(View.VISIBLE);
            tv_reply.setText(getItem(position).getMY_COMMENT());
            img_heart.setVisibility(View.GONE);

        } else if (getItem(position).getTYPE()==3) {

            tv_reply.setVisibility(View.GONE);
            img_heart.setVisibility(View.VISIBLE);

        }

        TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);
        tv_content.setText(getItem(position).getCONTENT());
        return convertView;
    }
}
