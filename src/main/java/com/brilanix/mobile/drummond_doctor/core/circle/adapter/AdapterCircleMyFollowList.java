/*
 * Renders the list of followed users, one row per bean, with avatar, title, name and hospital text
 * plus a follow button whose look and click handling depend on the item's ATTENTION_STATUS and on
 * the isOwn flag. Clicks are reported through IPointUserListener, so the hosting screen decides
 * what the action does; the adapter itself changes no data. isOwn defaults to true and is read on
 * every bind, so after setOwn the list has to be redrawn before rows change.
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

public class AdapterCircleMyFollowList extends CommonAdapter<CircleGetAttentionBean.UserAttentionsBean> {

    /**
     * Selects between the two button schemes in getView: true gives status "1" rows an unfollow
     * button that stays clickable, false shows them as already followed with no click handler.
     */
    private boolean isOwn = true;

    public AdapterCircleMyFollowList.IPointUserListener getListener() {
        return listener;
    }
    /*关注操作的接口*/
    public interface IPointUserListener {
        /**
         * Receives the bound row's bean for both "0" and "1" statuses when isOwn is true, and only
         * for "0" when it is false, so the receiver tells the cases apart by reading
         * ATTENTION_STATUS.
         */
        void onAttentionUser(CircleGetAttentionBean.UserAttentionsBean user);
    }

    public void setListener(AdapterCircleMyFollowList.IPointUserListener listener) {
        this.listener = listener;
    }

    private IPointUserListener listener;

    public AdapterCircleMyFollowList(Context context) {

        super(context);
    }

    public boolean isOwn() {
        return isOwn;
    }

    public void setOwn(boolean own) {
        isOwn = own;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_circle_my_follow, parent, false);
        }
        ImageView img_personal = ViewHolder.get(convertView, R.id.img_personal);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_message = ViewHolder.get(convertView, R.id.tv_message);
        TextView tv_hospital_name = ViewHolder.get(convertView, R.id.tv_hospital_name);
        TextView tv_follow_cancle = ViewHolder.get(convertView, R.id.tv_follow_cancle);

        // ATTENTION_STATUS is compared by calling equals on the returned value, so it must be
        // non-null; a value other than "0" or "1" leaves the button untouched in either branch.
        if (isOwn) {
            if (getItem(position).getATTENTION_STATUS().equals("0")) {

                tv_follow_cancle.setBackgroundResource(R.drawable.shape_circle_add_bg);
                tv_follow_cancle.setText("关注");

                tv_follow_cancle.setTextColor(context.getResources().getColor(R.color.white_color));


                tv_follow_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The handler looks the item up by position when clicked, not when
                            // bound, so it reports whatever the adapter holds at that index at
                            // click time.
                            listener.onAttentionUser(getItem(position));
                        }
                    }
                });
            } else if (getItem(position).getATTENTION_STATUS().equals("1")) {

                tv_follow_cancle.setBackgroundResource(R.drawable.tv_actionbar_color_bg);
                tv_follow_cancle.setText("取消关注");
                tv_follow_cancle.setTextColor(context.getResources().getColor(R.color.app_background_color));

                tv_follow_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAttentionUser(getItem(position));
                        }
                    }
                });
            }

        } else {


            if (getItem(position).getATTENTION_STATUS().equals("0")) {

                tv_follow_cancle.setBackgroundResource(R.drawable.shape_circle_add_bg);
                tv_follow_cancle.setText("关注");

                tv_follow_cancle.setTextColor(context.getResources().getColor(R.color.white_color));


                tv_follow_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAttentionUser(getItem(position));
                        }
                    }
                });
            } else if (getItem(position).getATTENTION_STATUS().equals("1")) {

                tv_follow_cancle.setBackgroundResource(R.color.white_color);
                tv_follow_cancle.setText("已关注");

                tv_follow_cancle.setTextColor(context.getResources().getColor(R.color.BgColor));

                // Clearing the handler is needed because the row view may be reused from a row
                // that had one, which would otherwise still fire here.
                tv_follow_cancle.setOnClickListener(null);
            }
        }

        GlideUtil.loadCircleImage(context, "http://server.example:8001/" + getItem(position).getTX(), img_personal);
        tv_message.setText(getItem(position).getDOCTOR_ZC());
        tv_name.setText(getItem(position).getUSER_NAME());
        tv_hospital_name.setText(getItem(position).getHOSPITAL_NAME());
        return convertView;
    }
}
