/*
 * Connects the withdrawal-account screen's title controls, both account inputs and the confirm
 * button to the activity's fields. bind finds each id in the source, requires it to be present,
 * casts it to the field's type and assigns it. unbind nulls the same five fields, so the views are
 * not kept after teardown.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class BindWithDrawAccountActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.userinfo.BindWithDrawAccountActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * A missing id or a view of the wrong type stops binding with a message naming the field, so
     * these ids must stay in the layout the activity supplies.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
        target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
        view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.edit_ali_account, "field 'edit_ali_account'");
        target.edit_ali_account = finder.castView(view, R.id.edit_ali_account, "field 'edit_ali_account'");
        view = finder.findRequiredView(source, R.id.edit_ali_account_commited, "field 'edit_ali_account_commited'");
        target.edit_ali_account_commited = finder.castView(view, R.id.edit_ali_account_commited, "field 'edit_ali_account_commited'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
        target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    }

    @Override
    public void unbind(T target) {
        target.titleBtn = null;
        target.titleTxt = null;
        target.edit_ali_account = null;
        target.edit_ali_account_commited = null;
        target.btn_confirm = null;
    }
}
