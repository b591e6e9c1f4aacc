/*
 * ViewPager adapter for the banner. For each page it asks the creator for a new Holder, lets the
 * Holder build its view, and then binds the data item at that position. Each page's view itself is
 * the key object the pager tracks, and destroyItem just detaches it. Holders are never reused, so
 * every instantiated page gets a fresh one.
 */
package com.brilanix.mobile.baselibrary.support.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.brilanix.mobile.baselibrary.support.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

/**
 * ConvenientBanner的页面Adapter：每页由creator新建一个Holder，createView后UpdateUI
 */
public class CBPageAdapter<T> extends PagerAdapter {

    protected List<T> mDatas;
    protected CBViewHolderCreator<? extends Holder<T>> holderCreator;

    public CBPageAdapter(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null data list means no pages, so instantiateItem is never asked for a position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so the comparison is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        Holder<T> holder = holderCreator.createHolder();
        // createView must come before UpdateUI, so the Holder has its views when it binds.
        View view = holder.createView(context);
        holder.UpdateUI(context, position, mDatas.get(position));
        // The view is attached to the pager here and detached again in destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface Holder<T> {
        View createView(Context context);

        void UpdateUI(Context context, int position, T data);
    }
}
