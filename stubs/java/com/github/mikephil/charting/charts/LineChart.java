// Stand-in for MPAndroidChart 2.1.x (the real library is not served by any registry).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each data set as a polyline with a circle at each entry over the x labels, against the
 * left axis's range, with grid lines, limit lines and a legend. Touch pans, zooms (per axis as
 * enabled) and a tap crosses the tapped entries in their highlight colour.
 */
public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float density = getResources().getDisplayMetrics().density;
    private LineData data;
    private String description = "Description";
    private String noDataTextDescription;
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    /** Share of the x labels drawn so far by animateX; 1 when not animating. */
    private float phaseX = 1f;
    private float scaleX = 1f, scaleY = 1f, transX, transY;
    private int highlightIndex = -1;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only drag and single tap are handled here, so a double tap does nothing, while
        // MPAndroidChart zooms in on a double tap by default.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (dragEnabled) {
                    transX -= distanceX;
                    transY -= distanceY;
                    clampViewport();
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int n = data.getXVals().size();
                int index = n < 2 ? 0 : Math.round((e.getX() - content.left - transX) / (content.width() * scaleX) * (n - 1));
                highlightIndex = index == highlightIndex ? -1 : index;
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float fx = pinchZoom ? detector.getScaleFactor() : ratio(detector.getCurrentSpanX(), detector.getPreviousSpanX());
                float fy = pinchZoom ? detector.getScaleFactor() : ratio(detector.getCurrentSpanY(), detector.getPreviousSpanY());
                if (scaleXEnabled) {
                    float s = Math.max(1f, Math.min(20f, scaleX * fx));
                    float u = detector.getFocusX() - content.left;
                    transX = u - (u - transX) * s / scaleX;
                    scaleX = s;
                }
                if (scaleYEnabled) {
                    float s = Math.max(1f, Math.min(20f, scaleY * fy));
                    float u = content.bottom - detector.getFocusY();
                    transY = (u + transY) * s / scaleY - u;
                    scaleY = s;
                }
                clampViewport();
                invalidate();
                return true;
            }
        });
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Shown under "No chart data available." while there is no data. */
    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** true: a pinch zooms both axes alike; false: each axis by the pinch's own extent. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
        scaleX = scaleY = 1f;
        transX = transY = 0f;
        highlightIndex = -1;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Draws the lines from left to right over durationMillis.
     */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private static float ratio(float current, float previous) {
        return previous > 0 ? current / previous : 1f;
    }

    private void clampViewport() {
        transX = Math.max(-content.width() * (scaleX - 1), Math.min(0f, transX));
        transY = Math.max(0f, Math.min(content.height() * (scaleY - 1), transY));
    }

    private float xPos(float index, int n) {
        return content.left + (n < 2 ? 0 : index / (n - 1)) * content.width() * scaleX + transX;
    }

    private float yPos(float value, float min, float max) {
        return content.bottom - (value - min) / (max - min) * content.height() * scaleY + transY;
    }

    private void text(float sizeDp, int color, Paint.Align align) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(sizeDp * density);
        paint.setColor(color);
        paint.setTextAlign(align);
    }

    private void stroke(int color, float width, PathEffect effect) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
    }

    /**
     * Labels show a whole number or one decimal place, while MPAndroidChart picks the number of
     * decimals from the spacing between the axis labels.
     */
    private static String label(float v) {
        return v == Math.round(v) ? String.valueOf(Math.round(v)) : String.format("%.1f", v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 8 * density;
        // Only null data gives the no-data text here, and data with no entries is drawn as an
        // empty grid, while MPAndroidChart shows the no-data text in that case too.
        if (data == null) {
            text(12, Color.rgb(247, 189, 51), Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            if (noDataTextDescription != null) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
            }
            return;
        }
        List<String> xVals = data.getXVals();
        int n = xVals.size();
        float dataMin = Float.MAX_VALUE, dataMax = -Float.MAX_VALUE;
        boolean labelled = false;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                dataMin = Math.min(dataMin, e.getVal());
                dataMax = Math.max(dataMax, e.getVal());
            }
            labelled |= set.getLabel() != null && set.getLabel().length() > 0;
        }
        if (dataMin > dataMax) dataMin = dataMax = 0f;
        // Both axes use this one range, so the right axis labels repeat the left's values, while
        // MPAndroidChart gives each axis its own range from the data sets bound to it.
        float[] range = axisLeft.getRange(dataMin, dataMax);
        float min = range[0], max = range[1];

        // content area: room for the y labels on each side, the x labels and the legend
        content.set(pad, pad, getWidth() - pad, getHeight() - pad);
        YAxis[] axes = {axisLeft, axisRight};
        for (int a = 0; a < 2; a++) {
            if (!axes[a].isEnabled() || !axes[a].isDrawLabelsEnabled()) continue;
            text(axes[a].getTextSize(), axes[a].getTextColor(), Paint.Align.LEFT);
            float w = 0;
            for (float v : axes[a].getLabelValues(min, max)) w = Math.max(w, paint.measureText(label(v)));
            if (a == 0) content.left += w + pad / 2; else content.right -= w + pad / 2;
        }
        text(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? paint.getTextSize() + pad / 2 : 0;
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= xLabelHeight; else content.top += xLabelHeight;
        float legendHeight = legend.isEnabled() && labelled ? Math.max(legend.getFormSize(), legend.getTextSize()) * density + pad : 0;
        content.bottom -= legendHeight;
        clampViewport();

        if (drawGridBackground) {
            paint.reset();
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        if (drawBorders) {
            stroke(Color.BLACK, density, null);
            canvas.drawRect(content, paint);
        }

        // x labels (thinned so they do not overlap) and vertical grid lines
        if (xAxis.isEnabled() && n > 0) {
            text(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
            float widest = 0;
            for (String x : xVals) widest = Math.max(widest, paint.measureText(x));
            float spacing = n < 2 ? Float.MAX_VALUE : content.width() * scaleX / (n - 1);
            int step = Math.max(1, (int) Math.ceil((widest + pad) / spacing));
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom + paint.getTextSize() + pad / 4 : content.top - pad / 2;
            for (int i = 0; i < n; i += step) {
                float x = xPos(i, n);
                if (x < content.left - 1 || x > content.right + 1) continue;
                if (xAxis.isDrawLabelsEnabled()) {
                    text(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
                    canvas.drawText(xVals.get(i), x, y, paint);
                }
                if (xAxis.isDrawGridLinesEnabled()) {
                    stroke(xAxis.getGridColor(), density, xAxis.getGridDashPathEffect());
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                stroke(xAxis.getGridColor(), density, null);
                float ay = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
                canvas.drawLine(content.left, ay, content.right, ay, paint);
            }
        }

        // y labels, horizontal grid lines, axis lines and limit lines of both axes
        for (int a = 0; a < 2; a++) {
            YAxis axis = axes[a];
            if (!axis.isEnabled()) continue;
            float edge = a == 0 ? content.left : content.right;
            for (float v : axis.getLabelValues(min, max)) {
                float y = yPos(v, min, max);
                if (y < content.top - 1 || y > content.bottom + 1) continue;
                if (axis.isDrawGridLinesEnabled()) {
                    stroke(axis.getGridColor(), density / 2, axis.getGridDashPathEffect());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    text(axis.getTextSize(), axis.getTextColor(), a == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(label(v), a == 0 ? edge - pad / 2 : edge + pad / 2, y + paint.getTextSize() / 3, paint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                stroke(axis.getGridColor(), density, null);
                canvas.drawLine(edge, content.top, edge, content.bottom, paint);
            }
            for (LimitLine limit : axis.getLimitLines()) {
                float y = yPos(limit.getLimit(), min, max);
                if (y < content.top || y > content.bottom) continue;
                stroke(limit.getLineColor(), limit.getLineWidth() * density, limit.getDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
                text(limit.getTextSize(), limit.getTextColor(), Paint.Align.RIGHT);
                canvas.drawText(limit.getLabel(), content.right - pad / 2, y - pad / 2, paint);
            }
        }

        // the lines, up to the animation's phase, and the crosses on the tapped index
        canvas.save();
        canvas.clipRect(content);
        float lastIndex = phaseX * (n - 1);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                if (e.getXIndex() > lastIndex) break;
                float x = xPos(e.getXIndex(), n), y = yPos(e.getVal(), min, max);
                if (first) path.moveTo(x, y); else path.lineTo(x, y);
                first = false;
            }
            stroke(set.getColor(), set.getLineWidth() * density, null);
            canvas.drawPath(path, paint);
            // Circles are drawn solid and no entry values are written beside them, while
            // MPAndroidChart by default leaves a hole in each circle and writes each value above
            // its point.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (Entry e : set.getEntries()) {
                if (e.getXIndex() > lastIndex) break;
                canvas.drawCircle(xPos(e.getXIndex(), n), yPos(e.getVal(), min, max), set.getCircleSize() * density, paint);
            }
            for (Entry e : set.getEntries()) {
                if (e.getXIndex() != highlightIndex) continue;
                float x = xPos(e.getXIndex(), n), y = yPos(e.getVal(), min, max);
                stroke(set.getHighLightColor(), density, null);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        canvas.restore();

        // legend: one shape and label per labelled set, under the chart
        if (legendHeight > 0) {
            float size = legend.getFormSize() * density;
            float x = content.left;
            float cy = getHeight() - pad - legendHeight / 2 + pad / 2;
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().length() == 0) continue;
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(set.getColor());
                if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + size / 2, cy, size / 2, paint);
                } else {
                    canvas.drawRect(x, cy - size / 2, x + size, cy + size / 2, paint);
                }
                text(legend.getTextSize(), legend.getTextColor(), Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), x + size + pad / 2, cy + paint.getTextSize() / 3, paint);
                x += size + pad + paint.measureText(set.getLabel()) + pad;
            }
        }

        if (description != null && description.length() > 0) {
            text(9, Color.BLACK, Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - pad, getHeight() - pad, paint);
        }
    }
}
