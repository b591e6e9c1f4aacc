/*
 * Supplies the rows for a grid of star doctors. getView inflates the row layout only when no
 * recycled view is given, then looks up the star image, name and description views. It writes
 * nothing into them, so each row shows the layout's own content.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleDoctorIndexBean;

public class AdapterCircleHomeDocotorStar extends CommonAdapter<CircleDoctorIndexBean.IndexStarUsersBean> {

    public AdapterCircleHomeDocotorStar(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_circle_home_super_star_item, parent, false);
        }

        ImageView img_star = ViewHolder.get(convertView, R.id.img_star);
        TextView tv_star_name = ViewHolder.get(convertView, R.id.tv_star_name);
        TextView tv_star_desc = ViewHolder.get(convertView, R.id.tv_star_desc);
        return convertView;
    }

    /**
     * The count is fixed at 4 regardless of the item list, and getView never calls getItem, so the
     * size of the list does not affect what is shown.
     */
    @Override
    public int getCount() {
        return 4;
    }
}
