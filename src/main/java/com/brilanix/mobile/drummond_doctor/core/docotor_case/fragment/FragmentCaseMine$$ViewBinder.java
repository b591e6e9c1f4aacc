package com.brilanix.mobile.drummond_doctor.core.docotor_case.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.mobile.drummond_doctor.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentCaseMine$$ViewBinder<T extends FragmentCaseMine> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    View view1 = (View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView(view1, R.id.refresh, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
