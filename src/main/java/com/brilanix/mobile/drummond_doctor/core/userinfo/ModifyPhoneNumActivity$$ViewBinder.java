/*
 * Binds the views of ModifyPhoneNumActivity to its fields and clears them again. bind looks up
 * each of the seven required views by resource id in the given source and casts it to the field's
 * declared type. A layout that lacks any of these ids makes binding fail before the activity
 * touches the fields. unbind sets the same seven fields back to null, so the activity stops
 * holding those views.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class ModifyPhoneNumActivity$$ViewBinder<T extends ModifyPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field name passed with each id is what identifies the field when a view is absent
     * or has a different type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
        target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
        view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.textBindingPhone, "field 'textBindingPhone'");
        target.textBindingPhone = finder.castView(view, R.id.textBindingPhone, "field 'textBindingPhone'");
        view = finder.findRequiredView(source, R.id.editModifyPhone, "field 'editModifyPhone'");
        target.editModifyPhone = finder.castView(view, R.id.editModifyPhone, "field 'editModifyPhone'");
        view = finder.findRequiredView(source, R.id.editVerifyCode, "field 'editVerifyCode'");
        target.editVerifyCode = finder.castView(view, R.id.editVerifyCode, "field 'editVerifyCode'");
        view = finder.findRequiredView(source, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
        target.tvGetVerifyCode = finder.castView(view, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
        view = finder.findRequiredView(source, R.id.btnModify, "field 'btnModify'");
        target.btnModify = finder.castView(view, R.id.btnModify, "field 'btnModify'");
    }

    @Override
    public void unbind(T target) {
        target.titleBtn = null;
        target.titleTxt = null;
        target.textBindingPhone = null;
        target.editModifyPhone = null;
        target.editVerifyCode = null;
        target.tvGetVerifyCode = null;
        target.btnModify = null;
    }
}
