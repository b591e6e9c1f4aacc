/*
 * Banner that hosts a ViewPager filling the frame and can advance it on a timer. setPages installs
 * a CBPageAdapter. startTurning posts adSwitchTask, which moves one page forward and reposts
 * itself for as long as turning is true. A touch pauses the timer on finger down and restarts the
 * full delay on release. stopTurning clears the flag and the pending post.
 */
package com.brilanix.mobile.baselibrary.support.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.brilanix.mobile.baselibrary.support.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

/**
 * 广告轮播：ViewPager翻页，可自动轮播（到最后一页后回到第一页），手指按下时暂停
 */
public class ConvenientBanner<T> extends FrameLayout {

    private ViewPager viewPager;
    private CBPageAdapter<T> pageAdapter;
    private long autoTurningTime;
    private boolean turning;

    /**
     * With 3 pages and page 2 showing, the next page is (2+1)%3 = 0, so the banner wraps to the
     * first page. With one page it stays put but keeps rescheduling.
     */
    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (turning && pageAdapter != null && pageAdapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageAdapter.getCount(), true);
            }
            if (turning) {
                postDelayed(adSwitchTask, autoTurningTime);
            }
        }
    };

    /**
     * Only the XML-inflation constructor exists, so the banner is created from a layout.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置页面：每页由holderCreator新建Holder显示datas中对应的一项
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends CBPageAdapter.Holder<T>> holderCreator, List<T> datas) {
        pageAdapter = new CBPageAdapter<>(holderCreator, datas);
        // Calling this again replaces the adapter. Each call returns this so calls can be chained.
        viewPager.setAdapter(pageAdapter);
        return this;
    }

    /**
     * 开始自动轮播
     *
     * @param autoTurningTime 每页停留的毫秒数
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Clears any pending task first, so a repeated call leaves only one timer running.
        stopTurning();
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The finger-down case removes the pending switch but leaves turning set, so the
            // release case below can resume it.
            removeCallbacks(adSwitchTask);
        } else if (turning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(adSwitchTask);
            // Resumes with the full delay, counted from the release.
            postDelayed(adSwitchTask, autoTurningTime);
        }
        return super.dispatchTouchEvent(ev);
    }
}
