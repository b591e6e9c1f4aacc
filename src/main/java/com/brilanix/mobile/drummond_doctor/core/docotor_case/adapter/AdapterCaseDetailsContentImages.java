/*
 * Shows one section's images in the case-content grid. Each item is a relative image path, which
 * is prefixed with the image host and loaded through GlideUtil into a freshly inflated cell.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;

/**
 * Describe：CaseDetails Images Adapter
 */

public class AdapterCaseDetailsContentImages extends CommonAdapter<String> {

    public AdapterCaseDetailsContentImages(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_case_details_imgs_item, parent, false);
        ImageView img_artcile = ViewHolder.get(view, R.id.img_artcile);
        // The list holds relative paths, so the host prefix is added here before loading.
        GlideUtil.loadImage(context, "http://img.example:8001/" + getItem(position), img_artcile);
        return view;
    }


}
