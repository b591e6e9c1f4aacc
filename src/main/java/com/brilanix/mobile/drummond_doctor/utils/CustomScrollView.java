/*
 * ScrollView subclass with an animated jump to the bottom of its content: scrollToBottom starts a
 * linear Scroller animation, and computeScroll applies the Scroller's next position on each frame
 * until it finishes.
 */
package com.brilanix.mobile.drummond_doctor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;
import android.widget.Scroller;

public class CustomScrollView extends ScrollView
{
    // 定义Scroller，实现滑动效果
    private Scroller mScroller;

    public CustomScrollView(Context context , AttributeSet attrs)
    {
        super(context, attrs);
        mScroller = new Scroller(context , new LinearInterpolator());
    }

    /**
     * Needs a first child. Example: view height 800, child height 2000, current scrollY 300 give a
     * target of 1200 and dY of 900, animated over 100 ms, while dX brings the horizontal position
     * back to 0.
     */
    public void scrollToBottom() {
        int viewBottom = getHeight();

        View view = getChildAt(0);
        int totalBottom = view.getHeight();

        int moveToBottom = totalBottom - viewBottom;
        int currX = mScroller.getFinalX();
        int currY = getScrollY();

        int dX = 0 - currX;
        int dY = moveToBottom - currY;
        Log.e("Rei.F" , "Scroll will scroll to bottom with moving up " + moveToBottom + " px");

        // 开始滚动
        mScroller.startScroll(mScroller.getFinalX() , getScrollY() , dX , dY , 100);
        postInvalidate();
    }


    @Override
    public void computeScroll()
    {
        // Returns true while the animation is still running; postInvalidate then schedules the
        // next frame, which calls this method again.
        if (mScroller.computeScrollOffset())
        {
            // 调用scrollTo（）执行滚动
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // 必须调用该方法，否则不一定看到滚动效果
            postInvalidate();
        }
        super.computeScroll();
    }
}
