/*
 * Renders banner-list entries as information rows, each with a title and an image loaded from the
 * media server prefix plus the entry's path. Each built row is stored in the base adapter's
 * per-position view cache. A position is therefore inflated and bound only the first time it is
 * asked for, and later calls return that same view.
 */
package com.brilanix.mobile.drummond_doctor.core.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.InformationBean;
import com.brilanix.mobile.drummond_doctor.utils.PAFBaseAdapter;

import java.util.List;

public class HomeInformationAdapter extends PAFBaseAdapter<InformationBean.BannerListBean> {
    public HomeInformationAdapter(Context context, List<InformationBean.BannerListBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On a cache hit the stored view is returned as is, and binding happens only on a miss.
        View v = getViewCache().get(position);
        if (v == null) {
            InformationBean.BannerListBean data = getData().get(position);
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_information_list, null);
            ImageView home_one_item_img = v.findViewById(R.id.informationImg);
            TextView home_one_item_title = v.findViewById(R.id.informationViceTitle);
            home_one_item_title.setText(data.getTITLE());
            GlideUtil.loadImage(getContext(),home_one_item_img, "http://media.example:8001/" +data.getPATH());
            // The entry is kept as the row's tag, so holders of the row view can recover it with
            // getTag.
            v.setTag(data);
            getViewCache().put(position, v);
        }

        return v;
    }
}
