/*
 * Supplies the page view for a banner carousel. createView builds one stretched ImageView.
 * UpdateUI then loads the banner image into it and wires its click to the optional
 * OnBannerItemClickListener with that page's data. createView has to run before UpdateUI, because
 * UpdateUI uses the field it sets.
 */
package com.brilanix.mobile.drummond_doctor.core.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brilanix.mobile.baselibrary.support.convenientbanner.CBPageAdapter;
import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.drummond_doctor.core.bean.InformationBean;
import com.brilanix.mobile.drummond_doctor.core.home.view.HomePageView;

public class NetworkImageHolderView implements CBPageAdapter.Holder<InformationBean.BannerListBean> {
    /**
     * Set by createView and reused by every UpdateUI call on this holder.
     */
    private ImageView imageView;
    private HomePageView.OnBannerItemClickListener listener;

    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to fill the page whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, final InformationBean.BannerListBean data) {
        GlideUtil.loadImage(context, "http://media.example:8001/" + data.getPATH(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        });
    }

    public HomePageView.OnBannerItemClickListener getListener() {
        return listener;
    }

    /**
     * Returns this so a holder can be created and configured in one expression.
     */
    public NetworkImageHolderView setListener(HomePageView.OnBannerItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
