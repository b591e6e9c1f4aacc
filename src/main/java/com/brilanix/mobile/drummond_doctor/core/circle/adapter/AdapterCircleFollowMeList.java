/*
 * Renders one user per row: avatar, name, professional title, hospital, and a follow button whose
 * look depends on ATTENTION_STATUS. Status "0" shows a follow button and "1" shows an unfollow
 * button. Both buttons pass the row's bean to IPointListener, and the caller decides which way to
 * toggle.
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
import com.brilanix.mobile.drummond_doctor.core.bean.CircleGetAttentionBean;

public class AdapterCircleFollowMeList extends CommonAdapter<CircleGetAttentionBean.UserAttentionsBean> {

    private boolean isOwn;

    public boolean isOwn() {
        return isOwn;
    }

    public void setOwn(boolean own) {
        isOwn = own;
    }

    public AdapterCircleFollowMeList(Context context) {
        super(context);
    }

    /**
     * Optional; while it is null, taps on the button do nothing.
     */
    private IPointListener pointListener;

    public IPointListener getPointListener() {
        return pointListener;
    }

    public void setPointListener(IPointListener pointListener) {
        this.pointListener = pointListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_circle_follow_me, parent, false);
        }
        ImageView img_personal = ViewHolder.get(convertView, R.id.img_personal);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_message = ViewHolder.get(convertView, R.id.tv_message);
        TextView tv_hospital_name = ViewHolder.get(convertView, R.id.tv_hospital_name);
        TextView tv_action_point = ViewHolder.get(convertView, R.id.tv_action_point);
        // Only "0" and "1" restyle the button. Any other status keeps the text, background and
        // click listener that the recycled view already had.
        if (getItem(position).getATTENTION_STATUS().equals("0")) {
            tv_action_point.setBackgroundResource(R.drawable.shape_circle_add_bg);
            tv_action_point.setText("关注");
            tv_action_point.setTextColor(context.getResources().getColor(R.color.white_color));
            // The listener captures the final position, so a tap reports whatever bean sits at
            // that position when it fires.
            tv_action_point.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pointListener != null) {
                        pointListener.onPointUser(getItem(position));
                    }
                }
            });
        } else if (getItem(position).getATTENTION_STATUS().equals("1")) {
            // Unfollow state: a different background and text color from the follow state, with
            // the same callback.
            tv_action_point.setBackgroundResource(R.drawable.tv_actionbar_color_bg);
            tv_action_point.setText("取消关注");
            tv_action_point.setTextColor(context.getResources().getColor(R.color.app_background_color));
            tv_action_point.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pointListener != null) {
                        pointListener.onPointUser(getItem(position));
                    }
                }
            });
        }
        // Avatar URL is the image host prefix plus the TX path.
        GlideUtil.loadCircleImage(context, "http://img.example:8001/" + getItem(position).getTX(), img_personal);
        tv_message.setText(getItem(position).getDOCTOR_ZC());
        tv_name.setText(getItem(position).getUSER_NAME());
        tv_hospital_name.setText(getItem(position).getHOSPITAL_NAME());
        return convertView;
    }

    /**
     * Receives the tapped row's bean for both follow and unfollow taps; the implementor reads
     * ATTENTION_STATUS to know which action applies.
     */
    public interface IPointListener {
        public void onPointUser(CircleGetAttentionBean.UserAttentionsBean userAttentionsBean);
    }
}
