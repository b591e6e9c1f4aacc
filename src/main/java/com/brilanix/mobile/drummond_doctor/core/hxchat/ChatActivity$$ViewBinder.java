/*
 * Looks up the four title-bar views of the chat screen by resource id and stores them in its
 * fields, then clears those fields again on unbind.
 */
package com.brilanix.mobile.drummond_doctor.core.hxchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class ChatActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.hxchat.ChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when an id is absent from the layout;
        // the quoted field text is what its error message names.
        view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
        target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
        view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.titleRightMenu, "field 'titleRightMenu'");
        target.titleRightMenu = finder.castView(view, R.id.titleRightMenu, "field 'titleRightMenu'");
        view = finder.findRequiredView(source, R.id.imgRight, "field 'imgRight'");
        target.imgRight = finder.castView(view, R.id.imgRight, "field 'imgRight'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the view tree be released once the screen is gone.
        target.titleBtn = null;
        target.titleTxt = null;
        target.titleRightMenu = null;
        target.imgRight = null;
    }
}
