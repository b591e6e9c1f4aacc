/*
 * Lets an ImageView be pinch-zoomed and dragged once enable() has been called; before that,
 * touches go to ImageView unchanged. Each touch goes to a scale detector and a scroll detector,
 * which change the gesture matrix and then call checkAndApply(). That method combines the fit
 * matrix with the gesture matrix into mDrawMatrix, sets it as the image matrix, and nudges the
 * image so it stays centred or fills the view. A new drawable or a new view size rebuilds the fit
 * matrix and resets the zoom. The parent may not intercept touches while the image is zoomed or
 * two fingers are down, and may intercept again once a drag stops at a horizontal edge.
 */
package com.brilanix.mobile.baselibrary.support.utils.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的ImageView：enable()后支持双指缩放和拖动。
 * 图片先按fitCenter放入（mBaseMatrix），手势的缩放平移记在mSuppMatrix里。
 */
public class PhotoView extends ImageView {

    /**
     * Highest gesture zoom, measured against the fitted size: 4 means four times as large as the
     * fit-centre image.
     */
    private static final float MAX_SCALE = 4f;

    private boolean isEnable = false;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * The fit matrix followed by the gesture matrix, as drawn; getDisplayRect() maps the
     * drawable's bounds through it.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Reused and returned by getDisplayRect(), so a caller must copy what it needs before calling
     * again, as onScroll does with left.
     */
    private final RectF mRect = new RectF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        super(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Example: at scale 3 a detector factor of 2 is cut to 4/3, so the zoom ends at 4;
                // at scale 1 a factor of 0.5 is raised to 1, so the image never shrinks below its
                // fitted size.
                float factor = detector.getScaleFactor();
                // Keep the zoom between fit size (1) and MAX_SCALE.
                factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkAndApply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While a pinch is in progress its scroll events are dropped, so a pinch does not
                // also pan the image.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // Left edge before the move; if it is unchanged after the clamp in
                // checkAndApply(), the horizontal move was cancelled.
                float left = getDisplayRect().left;
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndApply();
                // At a horizontal edge the image no longer moves, so a parent (ViewPager) may
                // take the drag over.
                if (getDisplayRect().left == left && distanceX != 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
        });
    }

    /**
     * 开启缩放手势
     */
    public void enable() {
        // Set before updateBaseMatrix(), which returns at once while isEnable is false.
        isEnable = true;
        setScaleType(ScaleType.MATRIX);
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A zoomed image keeps the drag for itself.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        mScaleDetector.onTouchEvent(event);
        // Two fingers always claim the gesture, even at fit size, so the parent cannot take over a
        // pinch.
        if (event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mGestureDetector.onTouchEvent(event);
        // Every event is consumed while enabled, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * 当前缩放倍数（相对fitCenter）
     */
    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Only the X scale is read: postScale always gets the same factor on both axes and
        // postTranslate leaves scale unchanged, so this value holds for both axes.
        return values[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        // isEnable is false while ImageView's constructor runs, before the matrices exist.
        if (!isEnable) {
            return;
        }
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mBaseMatrix.reset();
        // Zoom and pan are dropped, so a new drawable or a new size always starts at fit size.
        mSuppMatrix.reset();
        // With no drawable, no intrinsic size, or zero width, the fit matrix stays the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            mRect.setEmpty();
        } else {
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
        }
        return mRect;
    }

    /**
     * 限制平移：比控件小的方向居中，比控件大的方向不留空白
     */
    private void checkAndApply() {
        // Must run first because getDisplayRect() maps through mDrawMatrix, which has to reflect
        // the latest gesture.
        applyMatrix();
        RectF rect = getDisplayRect();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = fix(rect.left, rect.right, viewWidth);
        float dy = fix(rect.top, rect.bottom, viewHeight);
        mSuppMatrix.postTranslate(dx, dy);
        // Applied again so the correction reaches the drawn image.
        applyMatrix();
    }

    /**
     * Example with viewSize 100: a span 20..80 moves (100-60)/2-20 = 0; a span 10..210 moves -10
     * to close the gap at the start; a span -150..50 moves 50 so its end meets the view's end; a
     * span -50..150 moves 0.
     */
    private static float fix(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    private void applyMatrix() {
        // The fit matrix comes first and the gesture matrix is post-concatenated, so focus points
        // and offsets act in view coordinates after fitting.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
