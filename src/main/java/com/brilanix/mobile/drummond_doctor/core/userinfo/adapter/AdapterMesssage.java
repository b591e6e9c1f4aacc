/*
 * Binds MyMessagesBean.MessagesBean items, the nested row type of the bean that
 * ConnectService.getDoctorNoticeMessage returns, into item_message rows, and reuses a row view the
 * list hands back instead of inflating a new one.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.MyMessagesBean;

/**
 * Rows of the doctor's notice messages: title, time and content.
 */
public class AdapterMesssage extends CommonAdapter<MyMessagesBean.MessagesBean> {

    public AdapterMesssage(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false lets the root keep the layout
            // params from item_message, while the list, not the inflater, adds the row.
            convertView = mInflater.inflate(R.layout.item_message, parent, false);
        }
        MyMessagesBean.MessagesBean bean = getItem(position);
        TextView tv_message_title = ViewHolder.get(convertView, R.id.tv_message_title);
        TextView tv_message_time = ViewHolder.get(convertView, R.id.tv_message_time);
        TextView tv_message_content = ViewHolder.get(convertView, R.id.tv_message_content);
        // All three fields are rewritten on every call, so a recycled row never keeps text from
        // the item it showed before.
        tv_message_title.setText(bean.getTITLE());
        tv_message_time.setText(bean.getCREATE_TIME());
        tv_message_content.setText(bean.getCONTENT());
        return convertView;
    }
}
