// Stand-in for MPAndroidChart 2.1.x (the real library is not served by any registry).
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * A y axis: its value range (fixed, or the data's range widened by spaceTop/spaceBottom per
 * cent), its labels and its limit lines.
 */
public class YAxis extends AxisBase {
    private boolean startAtZero = true;
    private float axisMaxValue = Float.NaN;
    private float axisMinValue = Float.NaN;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private int labelCount = 6;
    private boolean forceLabels;
    private final List<LimitLine> limitLines = new ArrayList<LimitLine>();

    /** Without a fixed minimum/maximum, the range then always includes zero. */
    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    /** Per cent of the range added above the data's maximum (not to a fixed maximum). */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    /** Per cent of the range added below the data's minimum (not to a fixed minimum). */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    /**
     * force: exactly count labels, evenly from the minimum to the maximum; otherwise about count
     * labels at round steps (1, 2 or 5 times a power of ten).
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /**
     * The {min, max} this axis shows for data from dataMin to dataMax.
     */
    public float[] getRange(float dataMin, float dataMax) {
        float min = !Float.isNaN(axisMinValue) ? axisMinValue : (startAtZero ? Math.min(0f, dataMin) : dataMin);
        float max = !Float.isNaN(axisMaxValue) ? axisMaxValue : (startAtZero ? Math.max(0f, dataMax) : dataMax);
        if (max == min) {
            max += 1f;
            min -= 1f;
        }
        float range = max - min;
        if (Float.isNaN(axisMinValue)) min -= range * spaceBottom / 100f;
        if (Float.isNaN(axisMaxValue)) max += range * spaceTop / 100f;
        return new float[]{min, max};
    }

    /**
     * The values labelled on this axis for the range min..max.
     */
    public List<Float> getLabelValues(float min, float max) {
        List<Float> values = new ArrayList<Float>();
        if (forceLabels) {
            float step = (max - min) / Math.max(1, labelCount - 1);
            for (int i = 0; i < labelCount; i++) values.add(min + i * step);
            return values;
        }
        double raw = (max - min) / Math.max(1, labelCount);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude;
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4; v += step) values.add((float) v);
        return values;
    }
}
