/*
 * Binds a list of circle users, each row showing avatar, title, hospital and name with an action
 * button styled from the user's ATTENTION_STATUS. The button's click handler is attached only if a
 * point listener is already set when the row is bound, so setPointListener has to be called before
 * the adapter is shown, or rows drawn earlier stay without a handler until redrawn. Taps pass the
 * row's bean to the listener, which decides the action.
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
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;

public class AdapterCircleUserList extends CommonAdapter<CircleUsersBean.UserListBean> {
    /**
     * Checked in getView to decide whether the action button gets a click handler at all.
     */
    private IPointListener pointListener;

    public IPointListener getPointListener() {
        return pointListener;
    }

    public void setPointListener(IPointListener pointListener) {
        this.pointListener = pointListener;
    }

    public AdapterCircleUserList(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_circle_follow_me, parent, false);
        }
        ImageView img_personal = ViewHolder.get(convertView, R.id.img_personal);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_message = ViewHolder.get(convertView, R.id.tv_message);
        TextView tv_hospital_name = ViewHolder.get(convertView, R.id.tv_hospital_name);
        TextView tv_action_point = ViewHolder.get(convertView, R.id.tv_action_point);
        // Both "0" and "1" use the same background and text colour and both forward taps to
        // onPointUser; only the label differs, so the listener has to read ATTENTION_STATUS to
        // know whether the user is already followed. The status is compared by calling equals on
        // it, so it must be non-null.
        if (getItem(position).getATTENTION_STATUS().equals("0")) {
            tv_action_point.setBackgroundResource(R.drawable.shape_circle_add_bg);
            tv_action_point.setText("关注");

            tv_action_point.setTextColor(context.getResources().getColor(R.color.white_color));

            if (pointListener != null) {
                tv_action_point.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pointListener.onPointUser(getItem(position));
                    }
                });
            }
        } else if (getItem(position).getATTENTION_STATUS().equals("1")) {
            tv_action_point.setBackgroundResource(R.drawable.shape_circle_add_bg);
            tv_action_point.setText("已关注");

            tv_action_point.setTextColor(context.getResources().getColor(R.color.white_color));
            if (pointListener != null) {
                tv_action_point.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pointListener.onPointUser(getItem(position));
                    }
                });
            }


        }
        // The avatar URL is the item's TX path appended to a fixed server base.
        GlideUtil.loadCircleImage(context, "http://server.example:8001/" + getItem(position).getTX(), img_personal);
        tv_message.setText(getItem(position).getDOCTOR_ZC());
        tv_hospital_name.setText(getItem(position).getHOSPITAL_NAME());
        tv_name.setText(getItem(position).getUSER_NAME());
        return convertView;
    }

    public interface IPointListener {
        void onPointUser(CircleUsersBean.UserListBean user);
    }
}
