/*
 * Walks through the patient profile from the doctor's side against the backend stub. It covers the
 * health file and measurement tab as they first load, the chat intent built from the patient row,
 * and a record's report page with the chart menu it opens. It also covers filing a health
 * instruction for a selected record. Each test starts with openRecords, so the measurement tab is
 * already loaded, and the sent map shows which ids the requests carried. The report test also
 * fetches the report URL directly over HTTP to check the page the backend serves.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.hxchat.ChatActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.healthguidance.AddHealthInstructionActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat.ContrastdiagramActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat.MeasureDataChartActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo.PatientInfoActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.surveyreport.MeasurementReportActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PatientProfileTest extends PatientProfileBase {

    @Test
    public void profileShowsHealthFileAndMeasurementRecords() {
        PatientInfoActivity profile = openRecords(1);
        final TextView ess = (TextView) profile.findViewById(R.id.txtEss);
        final RadioGroup illnesses = (RadioGroup) profile.findViewById(R.id.radioGLayout);
        final ListView healthRecord = (ListView) profile.findViewById(R.id.listHealthcareRecor);
        // The health file parts fill in separately from the records, so the test waits until all
        // three have content.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ess.getText().length() > 0 && illnesses.getChildCount() > 0 && healthRecord.getCount() > 0;
            }
        });
        assertEquals("张建国", ((TextView) profile.findViewById(R.id.patientName)).getText().toString());
        assertEquals("12分", ess.getText().toString());
        // The illness group's visible text holds the two diseases from u2001's history, one per
        // line.
        assertEquals("高血压\n糖尿病\n", visibleText(illnesses));
        assertEquals(19, healthRecord.getCount());
        // Page 1 is the measurement tab that openRecords selected.
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.pagerFragment)).getCurrentItem());
        assertTrue(profile.findViewById(R.id.tvMeasureData).isSelected());
        // last 7 days: e5001-e5007, 4 of them with HYPOXIA >= 6
        assertEquals(7, measureFragment(profile).getAdapter().getCount());
        assertEquals("达标4次", ((TextView) profile.findViewById(R.id.reaching_standardnum)).getText().toString());
        assertEquals("未达标3次", ((TextView) profile.findViewById(R.id.not_reaching_standardnum)).getText().toString());
        // The newest record's figure is shown with two decimals, so 7.4 appears as 7.40.
        assertEquals("7.40", rowText(profile, 0, R.id.percentage));
        // The records request is keyed by the patient's HY_APP_USER_ID rather than USER_ID.
        assertEquals("hy3001", sent.get("getExaminationList").get("HY_APP_USER_ID"));
    }

    @Test
    public void sendMessageOpensTheChatWithThePatient() {
        PatientInfoActivity profile = openRecords(1);
        profile.findViewById(R.id.layoutSendMsg).performClick();
        Intent chat = waitForStarted(profile);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the row's HX_ID, and both name extras come from the same row.
        assertEquals("hxu2001", chat.getStringExtra("hxid_Chat"));
        assertEquals("张建国", chat.getStringExtra("userName"));
        assertEquals("张建国", chat.getStringExtra("loginName"));
    }

    @Test
    public void recordRowOpensItsReportAndTheTrendCharts() throws Exception {
        PatientInfoActivity profile = openRecords(1);
        clickRow(profile, 0);
        MeasurementReportActivity report = launch(waitForStarted(profile));
        String url = Shadows.shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl();
        // The report page URL carries the record id and the doctor type.
        assertTrue(url, url.startsWith(report.getString(R.string.server_url) + "FHM/API/hy/getPresentation?")
                && url.contains("&EXAMINATION_ID=e5001&TYPE=doctor&"));
        // The backend serves that record's report: patient, start, duration, figures, standard
        String start = ((ExaminationBean.ListBean) report.getIntent().getSerializableExtra("ExaminationBean.ListBean")).getSTART_TIME();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // The \A delimiter makes next() return the whole stream as one token.
        String html = new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, Pattern.compile("张建国.*测量时间：20" + start.substring(0, 2) + "-" + start.substring(2, 4) + "-"
                + start.substring(4, 6) + " " + start.substring(6, 8) + ":" + start.substring(8) + "，时长 7小时5分钟.*"
                + "血氧饱和度：平均 9\\d%，最低 \\d\\d%.*脉率：平均 \\d\\d 次/分.*低氧指数 7.4：达标", Pattern.DOTALL).matcher(html).find());
        // An unknown record id gets a 404 from the backend.
        page = (HttpURLConnection) new URL(url.replace("e5001", "e0000")).openConnection();
        assertEquals(404, page.getResponseCode());

        report.findViewById(R.id.menuText).performClick();
        // Menu item 0 opens the SpO2 trend chart, and item 2 below opens the contrast chart.
        Shadows.shadowOf(latestAlert()).clickOnItem(0);
        final MeasureDataChartActivity chart = launch(waitForStarted(report));
        assertEquals("血氧趋势图", ((TextView) chart.findViewById(R.id.titleTxt)).getText().toString());
        // The chart view turns visible once its samples have loaded.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return chart.findViewById(R.id.spread_line_chart1).getVisibility() == View.VISIBLE; }
        });

        report.findViewById(R.id.menuText).performClick();
        Shadows.shadowOf(latestAlert()).clickOnItem(2);
        Intent contrast = waitForStarted(report);
        assertEquals(ContrastdiagramActivity.class.getName(), contrast.getComponent().getClassName());
        assertEquals("e5001", ((ExaminationBean.ListBean) contrast.getSerializableExtra("ExaminationBean.ListBean")).getEXAMINATION_ID());
    }

    @Test
    public void healthInstructionIsWrittenOnceForTheSelectedRecord() {
        final PatientInfoActivity profile = openRecords(1);
        View fill = profile.findViewById(R.id.layoutFillInReport);
        fill.performClick();
        // With no record selected, the button only shows a toast.
        waitForToast("请选择要填写报告的数据");

        row(profile, 0).findViewById(R.id.radioBtn).performClick();
        fill.performClick();
        Activity write = launch(waitForStarted(profile));
        assertEquals(AddHealthInstructionActivity.class, write.getClass());
        // The editor's title is the patient's name.
        assertEquals("张建国", ((TextView) write.findViewById(R.id.titleTxt)).getText().toString());
        ((EditText) write.findViewById(R.id.editAddHealthInstruction)).setText("注意侧卧，复查血氧");
        write.findViewById(R.id.menuText).performClick();
        // The wait ends when the profile row's status changes to confirmed, which follows a
        // successful submission.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return rowText(profile, 0, R.id.measureStates).equals("确认医嘱"); }
        });
        assertTrue(write.isFinishing());
        assertEquals("e5001", sent.get("addHealthInstruction").get("EXAMINATION_ID"));
        // Both the record id and the patient's HY_APP_USER_ID go with the instruction.
        assertEquals("hy3001", sent.get("addHealthInstruction").get("HY_APP_USER_ID"));

        row(profile, 0).findViewById(R.id.radioBtn).performClick();
        fill.performClick();
        // The row is now marked as done, so the same record is refused a second instruction.
        waitForToast("该测量记录已填写过健康指导");
        // the backend keeps it: the profile opened again shows the record as done
        assertEquals("确认医嘱", rowText(openRecords(1), 0, R.id.measureStates));
    }
}
