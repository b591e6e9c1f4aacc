// Stand-in for MPAndroidChart 2.1.x (the real library is not served by any registry).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The x labels of a line chart and the lines drawn over them.
 */
public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets;

    /**
     * @throws IllegalArgumentException when a set has more entries than there are x labels
     */
    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        for (LineDataSet set : dataSets) {
            if (set.getEntries().size() > xVals.size()) {
                throw new IllegalArgumentException("One or more of the DataSet Entry arrays are longer than the x-values array of this ChartData object.");
            }
        }
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
