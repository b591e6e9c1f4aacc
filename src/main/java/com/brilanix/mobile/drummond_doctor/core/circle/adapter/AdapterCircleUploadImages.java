/*
 * Feeds a grid of picked image paths for upload, with an extra add tile after the images while
 * fewer than nine are held. getCount and getView apply the same rules to the list size so they
 * stay in step: a position below the list size shows that path with a delete badge, and any other
 * position shows the add icon without the badge. Delete taps report the cell position through
 * IDeletedImageListener.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;

public class AdapterCircleUploadImages extends CommonAdapter<String> {
    private IDeletedImageListener listener;

    public IDeletedImageListener getListener() {
        return listener;
    }

    public void setListener(IDeletedImageListener listener) {
        this.listener = listener;
    }

    public AdapterCircleUploadImages(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        int count;
        // Worked count: a null or empty list gives 1 (only the add tile), 3 paths give 4
        // (positions 0 to 2 are images, 3 is the add tile), and exactly 9 paths give 9 with no add
        // tile.
        if (getList() == null || getList().size() == 0) {
            count = 1;
        } else {
            if (getList().size() == 9) {
                count = 9;
            } else {
                count = getList().size() + 1;
            }
        }

        return count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_circle_upload_image_item, parent, false);
        }

        final ImageView uploadImage = ViewHolder.get(convertView, R.id.img_upload);
        ImageView deletedImage = ViewHolder.get(convertView, R.id.img_deleted);
        // The delete handler is set on every cell, including the add tile, but the badge is hidden
        // there, so taps on it come from image cells.
        deletedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deltedImagePath(position);
                }
            }
        });
        if (getList() == null || getList().size() == 0) {

            uploadImage.setImageResource(R.mipmap.icon_circle_add);
            deletedImage.setVisibility(View.GONE);
        } else {
            if (getList().size() == 9) {

                GlideUtil.loadImage(context, getItem(position), uploadImage);
                deletedImage.setVisibility(View.VISIBLE);
            } else {
                if (position < getList().size()) {

                    GlideUtil.loadImage(context, getItem(position), uploadImage);
                    deletedImage.setVisibility(View.VISIBLE);
                } else {

                    uploadImage.setImageResource(R.mipmap.icon_circle_add);
                    deletedImage.setVisibility(View.GONE);
                }

            }

        }

        return convertView;
    }

    public interface IDeletedImageListener {
        void deltedImagePath(int position);
    }
}
