// Stand-in for TwinklingRefreshLayout's BezierLayout header (the library is not served by any
// registry).
package com.lcodecore.tkrefreshlayout.header.bezierlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Refresh header: a wave whose bulge follows how far the header is pulled open, with a spinner
 * in the middle.
 */
public class BezierLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BezierLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(0xFF0482DA);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h / 2f);
        path.quadTo(w / 2f, h * 1.5f, 0, h / 2f);
        path.close();
        canvas.drawPath(path, paint);
    }
}
