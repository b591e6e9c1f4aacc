/*
 * Exercises the rules of the measurement tab beyond plain display. It covers choosing a start date
 * through the picker dialog and querying, paging the record list with load more, and retrying a
 * page after the backend stub was stopped. It also covers refusing a health instruction for
 * records under four hours and leaving invalid samples out of the trend charts. pick drives the
 * date dialog by finding its NumberPicker wheels, and waitForRows polls the fragment's adapter
 * count, so each step waits for the asynchronous reply before asserting. The inherited sent map
 * shows which record an instruction was filed for.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.healthguidance.AddHealthInstructionActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat.ContrastdiagramActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat.MeasureDataChartActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo.PatientInfoActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.surveyreport.MeasurementReportActivity;
import com.brilanix.mobile.stubserver.BackendStub;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PatientProfileRulesTest extends PatientProfileBase {

    /** Picks the date in the date picker that the field opens. */
    private static String pick(PatientInfoActivity profile, int field, Calendar day) {
        TextView text = (TextView) profile.findViewById(field);
        text.performClick();
        // latestAlert settles first, so the dialog opened by the click already exists.
        AlertDialog dialog = latestAlert();
        List<NumberPicker> wheels = new ArrayList<>();
        // Walks the dialog's view tree depth-first, and the order in which the wheels are found is
        // taken as year, month, day.
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        // Calendar months start at 0 while the month wheel starts at 1, so a Calendar month of 0
        // is set on the wheel as 1.
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        // The field's text is read back after settling, so the caller sees the date as the screen
        // wrote it.
        return text.getText().toString();
    }

    private static void collect(View view, List<NumberPicker> out) {
        // Recurses depth-first into every ViewGroup in child order, but does not search inside a
        // NumberPicker once it is found.
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        // Subtracting days lets Calendar roll back across month and year ends, so 20 days before
        // the 5th lands in the previous month.
        c.add(Calendar.DAY_OF_YEAR, -days);
        return c;
    }

    private static void waitForRows(final PatientInfoActivity profile, final int rows) {
        waitFor(new Callable<Boolean>() {
            // Polls until the adapter holds exactly the given count, so an overshoot never
            // matches.
            public Boolean call() { return measureFragment(profile).getAdapter().getCount() == rows; }
        });
    }

    @Test
    public void dateRangeSelectsTheRecordsAndPagesThem() {
        final PatientInfoActivity profile = openRecords(1);
        Calendar from = daysAgo(20);
        // Caps the day at 28 so that it exists in every month. For example, a start falling on the
        // 30th becomes the 28th, two days earlier, which only widens the range.
        from.set(Calendar.DAY_OF_MONTH, Math.min(28, from.get(Calendar.DAY_OF_MONTH)));
        // The dialog writes the chosen date back into the field in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(from.getTime()), pick(profile, R.id.textStartTime, from));
        profile.findViewById(R.id.textSelect).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The counts text changes once the new query's reply arrives: 8 met plus 4 missed
                // gives 12 records in the range.
                return ((TextView) profile.findViewById(R.id.reaching_standardnum)).getText().toString().equals("达标8次");
            }
        });
        assertEquals("未达标4次", ((TextView) profile.findViewById(R.id.not_reaching_standardnum)).getText().toString());
        // The first page holds 10 of the 12 records.
        assertEquals(10, measureFragment(profile).getAdapter().getCount());
        // Selects the tenth record, the last row of the first page, so that a later query can show
        // whether the selection survives.
        row(profile, 9).findViewById(R.id.radioBtn).performClick();
        loadMore(profile);
        // The second page adds the remaining 2 records, for 12 rows in all.
        waitForRows(profile, 12);
        loadMore(profile);
        // A third request finds nothing, so the toast reports it and the count stays at 12.
        waitForToast("没有更多数据了");
        assertEquals(12, measureFragment(profile).getAdapter().getCount());

        // a shorter range: the 3 records of the last 3 days; the selected 10th record is gone
        pick(profile, R.id.textStartTime, daysAgo(3));
        profile.findViewById(R.id.textSelect).performClick();
        waitForRows(profile, 3);
        // The new query replaced the list, so no record is selected and the report button asks for
        // one.
        profile.findViewById(R.id.layoutFillInReport).performClick();
        waitForToast("请选择要填写报告的数据");
    }

    @Test
    public void aFailedPageOfRecordsIsAskedForAgain() {
        PatientInfoActivity profile = openRecords(1);
        Calendar from = daysAgo(20);
        from.set(Calendar.DAY_OF_MONTH, Math.min(28, from.get(Calendar.DAY_OF_MONTH)));
        pick(profile, R.id.textStartTime, from);
        profile.findViewById(R.id.textSelect).performClick();
        waitForRows(profile, 10);
        // While the stub is down the next page fails with a connection toast. After the restart,
        // the same load more fetches the two missing rows, so the failed page was not counted as
        // loaded.
        BackendStub.stop();
        loadMore(profile);
        waitForToast("暂时无法连接请稍后再试");
        BackendStub.start();
        loadMore(profile);
        waitForRows(profile, 12);
    }

    @Test
    public void underFourHoursNoInstructionFromProfileOrReport() {
        PatientInfoActivity profile = openRecords(2);
        // newest first: e5016 lasted 2.5 h, e5017 8 h
        assertEquals("2:31:0", rowText(profile, 0, R.id.timeWidth));
        row(profile, 0).findViewById(R.id.radioBtn).performClick();
        // The radio button selects the record, and the report button then checks its duration.
        profile.findViewById(R.id.layoutFillInReport).performClick();
        waitForToast("测量时间不足4小时，不能填写健康指导");

        // Clicking the row itself opens its report screen, which applies the same four-hour rule.
        clickRow(profile, 0);
        MeasurementReportActivity shortReport = launch(waitForStarted(profile));
        // Clears the profile's toast before the report screen's own button is tried.
        ShadowToast.reset();
        shortReport.findViewById(R.id.layoutFillInReport).performClick();
        waitForToast("测量时间不足4小时，不能填写健康指导");

        clickRow(profile, 1);
        MeasurementReportActivity report = launch(waitForStarted(profile));
        report.findViewById(R.id.layoutFillInReport).performClick();
        // The 8-hour record passes, so the report screen starts the instruction editor.
        final Activity write = launch(waitForStarted(report));
        assertEquals(AddHealthInstructionActivity.class, write.getClass());
        // Submits the instruction, and the wait ends once the editor finishes.
        write.findViewById(R.id.menuText).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return write.isFinishing(); }
        });
        // The recorded request shows that the instruction was filed for e5017, not for the short
        // record.
        assertEquals("e5017", sent.get("addHealthInstruction").get("EXAMINATION_ID"));
        // The profile list shows the row's new status after the submission.
        assertEquals("确认医嘱", rowText(profile, 1, R.id.measureStates));
        report.findViewById(R.id.layoutFillInReport).performClick();
        // A second attempt from the same report is refused, because the record now carries an
        // instruction.
        waitForToast("该测量记录已填写过健康指导");
    }

    /** The chart screen as the report's menu starts it, for record e5001 (started 22:13). */
    private static LineData chart(Class<? extends Activity> screen, int tag) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Only EXAMINATION_ID is set, and the chart screen loads the samples itself by that id.
        intent.putExtra("ExaminationBean.ListBean", new Gson().fromJson("{EXAMINATION_ID:e5001}", ExaminationBean.ListBean.class));
        // TAG picks the series: Oxygen or heart_rate for MeasureDataChartActivity, and
        // Contrast_diagram for both series together.
        intent.putExtra("TAG", tag);
        final LineChart chart = (LineChart) launch(intent).findViewById(R.id.spread_line_chart1);
        // The chart's data field is read by reflection and polled until it is set, which marks the
        // samples as loaded.
        final Field data = LineChart.class.getDeclaredField("data");
        data.setAccessible(true);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception { return data.get(chart) != null; }
        });
        return (LineData) data.get(chart);
    }

    /** Drop-out samples (127 / 255) are left out; the others keep their 4-second slot. */
    private static void assertFiltered(LineDataSet set, List<String> times, float invalid) {
        // Having fewer entries than time slots shows that some samples were dropped.
        assertTrue(set.getEntries().size() < times.size());
        int last = -1;
        for (Entry e : set.getEntries()) {
            // No entry carries the invalid value, and the x indices strictly rise, so each sample
            // keeps its own slot and none repeat.
            assertTrue(e.getVal() != invalid && e.getXIndex() > last);
            last = e.getXIndex();
        }
        // A last index above size-1 means there are gaps: entries at 0, 2 and 5 give size 3 and a
        // last index of 5, which is above 2. The last index must also stay inside the time axis.
        assertTrue(last > set.getEntries().size() - 1 && last < times.size());
    }

    @Test
    public void chartsSkipInvalidSamplesAndKeepTheirTimes() throws Exception {
        LineData spo2 = chart(MeasureDataChartActivity.class, R.string.Oxygen);
        List<String> times = spo2.getXVals();
        // 425*15 gives 6375 slots of 4 seconds, covering 25500 s (7 h 5 min) from 22:13:00.
        assertEquals(425 * 15, times.size());
        assertEquals("22:13:00", times.get(0));
        assertEquals("22:13:04", times.get(1));
        assertFiltered(spo2.getDataSets().get(0), times, 127);
        // The pulse series drops 255 instead of 127.
        assertFiltered(chart(MeasureDataChartActivity.class, R.string.heart_rate).getDataSets().get(0), times, 255);

        LineData both = chart(ContrastdiagramActivity.class, R.string.Contrast_diagram);
        // The contrast chart shares the same time axis, with SpO2 as the first set and pulse as
        // the second.
        assertEquals(times, both.getXVals());
        assertEquals("血氧", both.getDataSets().get(0).getLabel());
        assertFiltered(both.getDataSets().get(0), times, 127);
        assertEquals("脉率", both.getDataSets().get(1).getLabel());
        assertFiltered(both.getDataSets().get(1), times, 255);
    }
}
