/*
 * Binds the title-bar back button and the title text of the conversation list screen from its
 * layout by id, failing if either is missing, and clears both fields on unbind.
 */
package com.brilanix.mobile.drummond_doctor.core.hxchat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class SessionActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.hxchat.SessionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
        target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
        view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared so the destroyed screen's views are not held.
        target.titleBtn = null;
        target.titleTxt = null;
    }
}
