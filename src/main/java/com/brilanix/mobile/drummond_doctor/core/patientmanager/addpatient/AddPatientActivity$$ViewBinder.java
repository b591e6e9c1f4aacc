/*
 * Fills the four view fields of AddPatientActivity by resource ID, then nulls them again on
 * unbind. Every lookup uses findRequiredView, so a layout lacking one of these IDs fails during
 * bind instead of leaving a null field.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.addpatient;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class AddPatientActivity$$ViewBinder<T extends AddPatientActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is only used in the error message raised when the view is missing
        // or cannot be cast.
        view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
        target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
        view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
        target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
        view = finder.findRequiredView(source, R.id.editAddPatient, "field 'editAddPatient'");
        target.editAddPatient = finder.castView(view, R.id.editAddPatient, "field 'editAddPatient'");
    }

    /**
     * Clears each reference bound above, so the activity stops holding the views; any later use of
     * these fields throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.titleBtn = null;
        target.titleTxt = null;
        target.tvAdd = null;
        target.editAddPatient = null;
    }
}
