/*
 * Lists featured doctors on the case home page, showing each one's avatar, name and introduction,
 * and never shows more than four entries. getCount caps the row count, so getView only ever sees
 * positions 0 to 3, even when the inherited list is longer.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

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

public class AdapterCaseHomeDocotorStar extends CommonAdapter<CircleUsersBean.UserListBean> {

    public AdapterCaseHomeDocotorStar(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one and inflates only when none is available.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_circle_home_super_star_item, parent, false);
        }
        ImageView imgStar = ViewHolder.get(convertView, R.id.img_star);
        TextView tv_star_name = ViewHolder.get(convertView, R.id.tv_star_name);
        TextView tv_star_desc = ViewHolder.get(convertView, R.id.tv_star_desc);
        tv_star_name.setText(getList().get(position).getUSER_NAME());
        tv_star_desc.setText(getList().get(position).getINTRO());
        // The avatar path is relative, so it gets the image host prefix and is loaded as a circle.
        GlideUtil.loadCircleImage(context, "http://img.example:8001/" + getItem(position).getTX(), imgStar);
        return convertView;
    }

    @Override
    public int getCount() {
        if (getList() == null) {
            return 0;
        } else if (getList().size() <= 4) {
            return getList().size();
        } else {
            return 4;
        }
    }
}
