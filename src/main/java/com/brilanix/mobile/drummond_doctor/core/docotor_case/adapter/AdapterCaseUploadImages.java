/*
 * List adapter that shows image paths as thumbnails, each with a delete button. getView inflates
 * item_circle_upload_image_item only when no view is recycled and loads the path at that position
 * through GlideUtil. On a delete tap it reports the position to the IDeletedImageListener given to
 * setListener. Removing the item is left to that listener.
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

public class AdapterCaseUploadImages extends CommonAdapter<String> {

    private IDeletedImageListener listener;

    public AdapterCaseUploadImages(Context context) {
        super(context);
    }


    public IDeletedImageListener getListener() {
        return listener;
    }

    public void setListener(IDeletedImageListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_circle_upload_image_item,parent,false);
        }
        ImageView uploadImage = ViewHolder.get(convertView, R.id.img_upload);
        final ImageView deletedImage = ViewHolder.get(convertView, R.id.img_deleted);
        // The click handler is replaced on each call, so a recycled row reports its current
        // position, not the one it was first built for.
        deletedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.deltedImagePath(position);
            }
        });
        GlideUtil.loadImage(context, getItem(position),uploadImage);
        return convertView;
    }

    @Override
    public int getCount() {
        // Gives 0 when the list is null or empty, otherwise its size; e.g. three paths give 3.
        return getList() != null &&  getList().size() != 0?getList().size():0;
    }

    public interface IDeletedImageListener{
        public void deltedImagePath(int indexPosition);
    }
}
