/*
 * Wires the report screen's six views to their fields and clears them again. bind looks up each
 * view id in the source, requires it to exist, casts it to the field's type and stores it on the
 * target; unbind sets the same six fields back to null, so the views are no longer held after the
 * screen goes away.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.surveyreport;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class MeasurementReportActivity$$ViewBinder<T extends com.brilanix.mobile.drummond_doctor.core.patientmanager.surveyreport.MeasurementReportActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBtn, "field 'titleBtn'");
        target.titleBtn = finder.castView(view, R.id.titleBtn, "field 'titleBtn'");
        view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.menuText, "field 'menuText'");
        target.menuText = finder.castView(view, R.id.menuText, "field 'menuText'");
        view = finder.findRequiredView(source, R.id.webProBar, "field 'webProBar'");
        target.webProBar = finder.castView(view, R.id.webProBar, "field 'webProBar'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.layoutFillInReport, "field 'layoutFillInReport'");
        target.layoutFillInReport = finder.castView(view, R.id.layoutFillInReport, "field 'layoutFillInReport'");
    }

    @Override
    public void unbind(T target) {
        target.titleBtn = null;
        target.titleTxt = null;
        target.menuText = null;
        target.webProBar = null;
        target.webView = null;
        target.layoutFillInReport = null;
    }
}
