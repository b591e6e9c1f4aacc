/*
 * Shows a dialog with three NumberPicker columns for year, month and day, and reports the chosen
 * values when the positive button is pressed. The columns start at today's date unless
 * setSelectedItem() sets another one. show() reads the range and the selected fields once, so
 * setRange() and setSelectedItem() must be called before it. Changing the year or the month resets
 * the day column's maximum to that month's length. The listener receives strings, with month and
 * day padded to two digits.
 */
package com.brilanix.mobile.baselibrary.support.wiget.wheelPicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择器：对话框中的年、月、日三列滚轮
 */
public class DatePicker {

    private Activity activity;
    /**
     * Default year range, used when setRange() is not called.
     */
    private int startYear = 1970;
    private int endYear = 2050;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnYearMonthDayPickListener onDatePickListener;

    /**
     * @param mode 0 = 年月日，这是唯一用到也唯一实现的模式
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        Calendar cal = Calendar.getInstance();
        selectedYear = cal.get(Calendar.YEAR);
        // Calendar months count from 0; adding 1 keeps selectedMonth 1-based like the month
        // column.
        selectedMonth = cal.get(Calendar.MONTH) + 1;
        selectedDay = cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 可选年份范围（含两端）
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * 默认选中的日期，month从1开始
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        final NumberPicker yearPicker = createPicker(layout, startYear, endYear, selectedYear);
        final NumberPicker monthPicker = createPicker(layout, 1, 12, selectedMonth);
        // The day column starts with the length of the preselected month, for example 29 for month
        // 2 of a leap year.
        final NumberPicker dayPicker = createPicker(layout, 1, daysOf(selectedYear, selectedMonth), selectedDay);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day column follows the length of the chosen month.
                dayPicker.setMaxValue(daysOf(yearPicker.getValue(), monthPicker.getValue()));
            }
        };
        // Both columns share one listener because either one can change the month's length; when
        // the maximum drops below the shown day, NumberPicker lowers the value to fit.
        yearPicker.setOnValueChangedListener(dayRange);
        monthPicker.setOnValueChangedListener(dayRange);

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the pickers at click time; show() never writes the picks back to
                        // the selected fields.
                        onDatePickListener.onDatePicked(String.valueOf(yearPicker.getValue()),
                                twoDigits(monthPicker.getValue()), twoDigits(dayPicker.getValue()));
                    }
                })
                .show();
    }

    private NumberPicker createPicker(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Set after min and max, because NumberPicker keeps the value inside the current range.
        picker.setValue(value);
        // No wrapping, so scrolling past 12 stops instead of jumping back to 1.
        picker.setWrapSelectorWheel(false);
        // Values are picked by scrolling only, without a keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        return picker;
    }

    private static int daysOf(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // clear() removes the current time fields, so only year and month decide the result; month
        // 2 of a leap year gives 29.
        cal.clear();
        cal.set(year, month - 1, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String twoDigits(int value) {
        // A fixed locale keeps the digits the same on every device; 7 becomes "07".
        return String.format(Locale.CHINA, "%02d", value);
    }

    /**
     * 年月日选择回调，月和日为两位数字
     */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
