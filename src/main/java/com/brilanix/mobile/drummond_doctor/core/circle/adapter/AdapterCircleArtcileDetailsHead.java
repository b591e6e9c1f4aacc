package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;

/**
 * Image grid cells. An item is either a path relative to the image host (article images) or a
 * local file path / full URL (images picked for a new case), which is loaded as it is.
 */
public class AdapterCircleArtcileDetailsHead extends CommonAdapter<String> {

    public AdapterCircleArtcileDetailsHead(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_case_details_imgs_item, parent, false);
        }
        ImageView img_artcile = ViewHolder.get(convertView, R.id.img_artcile);
        String path = getItem(position);
        if (!path.startsWith("/") && !path.startsWith("http")) {
            path = "http://img.example:8001/" + path;
        }
        GlideUtil.loadImage(context, path, img_artcile);
        return convertView;
    }
}
