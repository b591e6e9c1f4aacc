// Stand-in for MPAndroidChart 2.1.x (the real library is not served by any registry).
package com.github.mikephil.charting.components;

/**
 * The row under the chart naming each line that has a label, beside a shape in its colour.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, CIRCLE
    }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /** Size of the shape in dp. */
    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }
}
