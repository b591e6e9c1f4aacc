/*
 * Binds the views of the doctor-profile screen into the activity's fields and clears them again.
 * bind looks up each view by resource id in the given source, casts it to the field's declared
 * type and assigns it to the target. unbind later sets every one of those fields back to null. The
 * two methods cover the same fourteen fields, so a field added to one must also be added to the
 * other.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class CaseDoctorInfoActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseDoctorInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here rather
   * than leaving a field null. The quoted field name is used only in that failure's message. The
   * reused local view only carries each result to the cast on the next line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar_layout'");
    target.collapsing_toolbar_layout = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar_layout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_user_message, "field 'tv_user_message'");
    target.tv_user_message = finder.castView(view, R.id.tv_user_message, "field 'tv_user_message'");
    view = finder.findRequiredView(source, R.id.tv_user_hospital, "field 'tv_user_hospital'");
    target.tv_user_hospital = finder.castView(view, R.id.tv_user_hospital, "field 'tv_user_hospital'");
    view = finder.findRequiredView(source, R.id.img_personal, "field 'img_personal'");
    target.img_personal = finder.castView(view, R.id.img_personal, "field 'img_personal'");
    view = finder.findRequiredView(source, R.id.tv_point_value, "field 'tv_point_value'");
    target.tv_point_value = finder.castView(view, R.id.tv_point_value, "field 'tv_point_value'");
    view = finder.findRequiredView(source, R.id.tv_fans_value, "field 'tv_fans_value'");
    target.tv_fans_value = finder.castView(view, R.id.tv_fans_value, "field 'tv_fans_value'");
    view = finder.findRequiredView(source, R.id.rl_point, "field 'rl_point'");
    target.rl_point = finder.castView(view, R.id.rl_point, "field 'rl_point'");
    view = finder.findRequiredView(source, R.id.rl_fans, "field 'rl_fans'");
    target.rl_fans = finder.castView(view, R.id.rl_fans, "field 'rl_fans'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.swipe_refresh_layout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_point_doctor, "field 'tv_point_doctor'");
    target.tv_point_doctor = finder.castView(view, R.id.tv_point_doctor, "field 'tv_point_doctor'");
  }

  /**
   * Nulls every field that bind set, so the target no longer references the views afterwards.
   * Calling this before bind leaves the fields null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.appbar = null;
    target.tv_username = null;
    target.tv_user_message = null;
    target.tv_user_hospital = null;
    target.img_personal = null;
    target.tv_point_value = null;
    target.tv_fans_value = null;
    target.rl_point = null;
    target.rl_fans = null;
    target.swipe_refresh_layout = null;
    target.recyclerView = null;
    target.tv_point_doctor = null;
  }
}
