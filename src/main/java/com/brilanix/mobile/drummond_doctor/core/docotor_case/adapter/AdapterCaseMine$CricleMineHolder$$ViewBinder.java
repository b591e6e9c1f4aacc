/*
 * Wires the six row views of an AdapterCaseMine.CricleMineHolder to their layout ids and releases
 * them again. bind looks up each id in source through the finder and casts the found view to the
 * field's type; unbind clears the same six fields so the holder stops referencing its views.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;

public class AdapterCaseMine$CricleMineHolder$$ViewBinder<T extends AdapterCaseMine.CricleMineHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in any error the finder reports when the id is missing or
    // the view has another type.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
        target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.img_case, "field 'img_case'");
        target.img_case = finder.castView(view, R.id.img_case, "field 'img_case'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_case_heart, "field 'tv_case_heart'");
        target.tv_case_heart = finder.castView(view, R.id.tv_case_heart, "field 'tv_case_heart'");
    view = finder.findRequiredView(source, R.id.tv_case_comment, "field 'tv_case_comment'");
        target.tv_case_comment = finder.castView(view, R.id.tv_case_comment, "field 'tv_case_comment'");
  }

  @Override
  public void unbind(T target) {
        target.rl_item = null;
        target.tv_date = null;
        target.img_case = null;
        target.tv_content = null;
        target.tv_case_heart = null;
        target.tv_case_comment = null;
  }
}
