/*
 * Draws a trend line for one examination, either of SpO2 or of pulse rate, chosen by the "TAG"
 * extra. That extra holds a string resource id. initListener reads the extras, picks the title and
 * asks the presenter for the data. The presenter calls back actionMeasureData, which sets the
 * shared y range and starts initLineChart. initLineChart builds the data set on an IO thread and
 * hands it to showChart on the main thread. The tag is read again in actionMeasureData and
 * showChart, so a value matching neither resource leaves the title unset and draws no chart.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.TimeUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.MeasureDataBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.view.PatientInfoView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description:血氧或脉率趋势图表
 */

public class MeasureDataChartActivity extends BaseActivity implements PatientInfoView.MeasureData {

    @Bind (R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind (R.id.titleTxt)
    TextView       titleTxt;

    /**
     * Holds R.string.Oxygen or R.string.heart_rate. It is -1 when the intent has no "TAG" extra,
     * which matches neither branch.
     */
    private int tag;

    private static final int SPO2              = 1;
    private static final int PULSE_RATE_CHART  = 2;
    /**
     * Static, so the range is shared by all instances. It is written in actionMeasureData before
     * initLineChart and read later in showChart on the main thread: 60 to 100 for SpO2, 30 to 130
     * for pulse.
     */
    private static       float yMax             =0;
    private static       float yMin             =0;

    @Bind (R.id.spread_line_chart1)
    LineChart           mLineChart1;
    ExaminationBean.ListBean examination;

    @Override
    protected MeasureDataPresenter getChildPresenter() {
        return new MeasureDataPresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_data_chart;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        examination = (ExaminationBean.ListBean) bundle.getSerializable("ExaminationBean.ListBean");
        tag = bundle.getInt("TAG", -1);
        // The tag is compared with resource ids, not with displayed text.
        if (tag == R.string.Oxygen) titleTxt.setText(R.string.Oxygentrend_chart);
        else if (tag == R.string.heart_rate) titleTxt.setText(R.string.Pulserate_trend_chart);
        titleBtn.setOnClickListener(this);
        getChildPresenter().getExaminationInfo(examination.getEXAMINATION_ID());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
        }
    }


    @Override
    public void actionMeasureData(MeasureDataBean data) {
        MeasureDataBean.ExaminationBean infoEntity = data.getExamination();
        String startTime = infoEntity.getSTART_TIME();
        String endTime = infoEntity.getEND_TIME();
        // The start string is read with the pattern yyMMddHHmm, so labels have minute precision
        // plus the 4 s step.
        long startTm = TimeUtil.timeString2long(startTime, "yyMMddHHmm");
        TimeUtil.timeString2long(endTime, "yyMMddHHmm");
        Log.e("startTime", startTime);
        Log.e("endTime", endTime);
        String SPO2_RESULT = infoEntity.getSPO2_RESULT();
        Log.e("spo2",SPO2_RESULT);
        // Both result strings are split every time, though only the array for the chosen tag is
        // drawn.
        String[] SPO2Array = SPO2_RESULT.split(",");
        String PULSE_RATE_RESULT = infoEntity.getPULSE_RATE_RESULT();
        Log.e("PULSE_RATE_RESULT",PULSE_RATE_RESULT);
        String[] PULSE_RATE_RESULTArray = PULSE_RATE_RESULT.split(",");
        if (tag == R.string.Oxygen){
            yMax=100;
            yMin=60;
            initLineChart(SPO2, SPO2Array, startTm);
        }else if (tag == R.string.heart_rate){
            yMax=130;
            yMin=30;
            initLineChart(PULSE_RATE_CHART, PULSE_RATE_RESULTArray, startTm);
        }

    }
    /**
     * Moves data building off the main thread. An exception thrown in call, such as from a sample
     * Float.parseFloat rejects, reaches onError and shows a toast instead of a chart.
     */
    private void initLineChart(final int msgWhat, final String[] values, final long startTm) {

        Observable.create(new Observable.OnSubscribe<LineData>() {
            @Override
            public void call(Subscriber<? super LineData> subscriber) {
                LineData   mLineData = getLineData(values, startTm);
                subscriber.onNext(mLineData);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<LineData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Values that do not parse leave no chart, so the user is told.
                        Log.e("chart", "measurement data not drawn", e);
                        ToastUtils.showLong("测量数据有误，无法绘制图表");
                    }

                    @Override
                    public void onNext(LineData lineData) {
                        // The chart background is passed in as white.
                        showChart(mLineChart1, lineData,Color.rgb(255, 255, 255));
                    }
                });
    }

    /**
     * Makes one time label per sample at 4 s steps from startTm, and one entry for each valid
     * sample at its array index. If startTm is 08:30:00, index 2 is labelled 08:30:08. The labels
     * cover the whole array, so skipped samples leave gaps without moving later points.
     */
    private LineData getLineData(String[] values, long startTm) {


        // one sample every 4 seconds from the start time
        ArrayList<String> xValues = new ArrayList<>();
        int len = values.length;
        for (int i = 0; i < len; i++) {
            String time = TimeUtil.Long2DataString(startTm + (i * 4000), "HH:mm:ss");
            xValues.add(time);
        }


        ArrayList<Entry> yValues = new ArrayList<>();


        // "255" and "127" mark invalid samples
        for (int i = 0; i < len; i++) {
            // "255" and "127" are skipped here, so a gap appears at that time instead of a plotted
            // point.
            if (!values[i].equals("255") && !values[i].equals("127")) {
                float value = Float.parseFloat(values[i]);
                Entry entry = new Entry(value, i);
                yValues.add(entry);
            }
        }

        // The label is empty because showChart turns the legend off.
        LineDataSet   lineDataSet = new LineDataSet(yValues, "");
        lineDataSet.setLineWidth(0.7f);
        lineDataSet.setCircleSize(0.7f);
        lineDataSet.setColor(0xFF0482DA);
        lineDataSet.setCircleColor(0xFF0482DA);
        lineDataSet.setHighLightColor(Color.TRANSPARENT);

        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
        LineData          lineData;

        lineDataSets.add(lineDataSet);
        lineData = new LineData(xValues, lineDataSets);
        return lineData;

    }

    /**
     * Uses the static yMax and yMin and the tag to fix the left axis. With forced label counts, 5
     * labels on 60 to 100 fall at steps of 10 (60, 70, 80, 90, 100), and 6 labels on 30 to 130
     * fall at steps of 20.
     */
    private void showChart(LineChart lineChart, LineData lineData, int color) {
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart.setDescription("");// 数据描述
        // 如果没有数据的时候，会显示这个，类似ListView的EmptyView
        lineChart.setNoDataTextDescription("You need to provide data for the chart.");

        lineChart.setDrawGridBackground(false); // 是否显示表格颜色
        lineChart.setGridBackgroundColor(0X70FFFFFF); // 表格的的颜色，在这里是是给颜色设置一个透明度
        lineChart.setTouchEnabled(true); // 设置是否可以触摸
        lineChart.setDragEnabled(true);// 是否可以拖拽
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setBackgroundColor(color);

        lineChart.setData(lineData); // 设置数据

        Legend mLegend = lineChart.getLegend(); // 设置比例图标示

        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(6f);// 图例形状大小
        // This styling has no visible effect once the legend is disabled further down.
        mLegend.setTextColor(Color.WHITE);// 颜色
        //X轴设定
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(10);
        xAxis.setGridColor(Color.BLACK);
        xAxis.setDrawGridLines(false);

        YAxis axisLeft = lineChart.getAxisLeft();
        YAxis axisRight = lineChart.getAxisRight();
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setTextSize(10);
        axisLeft.setStartAtZero(false);
        axisLeft.setAxisMaxValue(yMax);
        axisLeft.setAxisMinValue(yMin);
        axisLeft.setSpaceTop(5f);
        axisLeft.setSpaceBottom(5f);
        axisLeft.enableGridDashedLine(10f, 5f, 0f);
        // Only the SpO2 chart gets the red dashed line at 90.
        if (tag == R.string.Oxygen){
            axisLeft.setLabelCount(5, true);
            LimitLine ll = new LimitLine(90f, "90");
            ll.setLineColor(Color.RED);
            ll.setLineWidth(0.7f);
            ll.setTextColor(Color.RED);
            ll.setTextSize(10f);
            ll.enableDashedLine(10f, 5f, 0f);
            axisLeft.addLimitLine(ll);
        }else if (tag == R.string.heart_rate){
            axisLeft.setLabelCount(6, true);
        }

        axisLeft.setGridColor(Color.BLACK);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.animateX(2500); //立即执行的动画,x轴
        // The chart becomes visible after 2000 ms, while the x animation runs for 2500 ms, so the
        // animation's last part is already on screen. The callback acts on the mLineChart1 field.
        Observable.timer(2000,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                mLineChart1.setVisibility(View.VISIBLE);
            }
        });
    }
}
