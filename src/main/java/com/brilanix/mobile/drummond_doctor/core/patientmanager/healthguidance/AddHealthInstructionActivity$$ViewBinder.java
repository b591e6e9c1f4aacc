/*
 * Fills the four view fields of AddHealthInstructionActivity by resource ID and nulls them on
 * unbind. Every lookup is required, so a layout without one of these IDs, or with a view of an
 * incompatible type, fails at bind time and leaves no field silently null.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.healthguidance;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class AddHealthInstructionActivity$$ViewBinder<T extends AddHealthInstructionActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name appears only in the error raised when the lookup or cast fails.
        view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
        target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
        view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.menuText, "field 'menuText'");
        target.menuText = finder.castView(view, R.id.menuText, "field 'menuText'");
        view = finder.findRequiredView(source, R.id.editAddHealthInstruction, "field 'editAddHealthInstruction'");
        target.editAddHealthInstruction = finder.castView(view, R.id.editAddHealthInstruction, "field 'editAddHealthInstruction'");
    }

    /**
     * After this runs, touching any of these fields in the activity throws NullPointerException,
     * so it must not be called while the screen is still in use.
     */
    @Override
    public void unbind(T target) {
        target.titleBtn = null;
        target.titleTxt = null;
        target.menuText = null;
        target.editAddHealthInstruction = null;
    }
}
