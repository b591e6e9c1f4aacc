/*
 * Draws the SpO2 and pulse-rate samples of one examination as two lines on one chart. initListener
 * reads the examination from the intent, sets the title and asks a MeasureDataPresenter for the
 * examination's data. The presenter calls back actionMeasureData, which builds the chart data on
 * an IO thread through contrast and getLineData. The result then goes back to the main thread for
 * showChart. The chart is made visible by a timer that runs as long as its x animation.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat;

import android.graphics.Color;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description:对比图表
 */

public class ContrastdiagramActivity extends BaseActivity implements PatientInfoView.MeasureData {

    @Bind (R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind (R.id.titleTxt)
    TextView       titleTxt;


    /**
     * Passed to getLineData to pick each line's legend label and colour.
     */
    private static final int SPO2              = 1;
    private static final int PULSE_RATE_CHART  = 2;

    @Bind (R.id.spread_line_chart1)
    LineChart           mLineChart1;
    ExaminationBean.ListBean examination;

    /**
     * Each call makes a new presenter that reports back to this activity both as its base view and
     * as its measure-data callback.
     */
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
        // Precondition: the starting intent carries a serializable examination under this key,
        // because its id is read right after to start the request.
        examination = (ExaminationBean.ListBean) getIntent().getExtras().getSerializable("ExaminationBean.ListBean");
        titleTxt.setText(R.string.Contrast_diagram);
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
        final MeasureDataBean.ExaminationBean infoEntity = data.getExamination();
        // Parsing runs on an IO thread and the result is delivered on the main thread, where the
        // chart may be touched. An exception thrown inside call, such as from a sample
        // Float.parseFloat rejects, arrives at onError instead of onNext.
        Observable.create(new Observable.OnSubscribe<LineData>() {
            @Override
            public void call(Subscriber<? super LineData> subscriber) {
                LineData   mLineData = contrast(infoEntity);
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
                        showChart(mLineChart1, lineData);

                    }
                });
    }
    /**
     * Turns the comma-separated SpO2 and pulse strings into two data sets that share x indices.
     * Labels for those indices come from the start time. The start string is read with the pattern
     * yyMMddHHmm, so it has minute precision and each label's seconds come only from the 4 s step.
     */
    private LineData contrast(MeasureDataBean.ExaminationBean infoEntity) {
        String startTime = infoEntity.getSTART_TIME();
        String endTime = infoEntity.getEND_TIME();
        long startTm = TimeUtil.timeString2long(startTime, "yyMMddHHmm");
        TimeUtil.timeString2long(endTime, "yyMMddHHmm");
        Log.e("startTime", startTime);
        Log.e("endTime", endTime);
        String SPO2_RESULT = infoEntity.getSPO2_RESULT();
        Log.e("spo2", SPO2_RESULT);
        String[] SPO2Array = SPO2_RESULT.split(",");
        String PULSE_RATE_RESULT = infoEntity.getPULSE_RATE_RESULT();
        Log.e("PULSE_RATE_RESULT", PULSE_RATE_RESULT);
        String[] PULSE_RATE_RESULTArray = PULSE_RATE_RESULT.split(",");

        List<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(getLineData(SPO2Array, SPO2));
        lineDataSets.add(getLineData(PULSE_RATE_RESULTArray, PULSE_RATE_CHART));

        // one sample every 4 seconds from the start time
        ArrayList<String> xValues = new ArrayList<>();
        // The label count follows the pulse array, and SpO2 entries are placed on the same
        // indices, so both lines are read against one time axis.
        int len = PULSE_RATE_RESULTArray.length;
        for (int i = 0; i < len; i++) {
            // The label is the start time plus i times 4000 ms. With a start of 12:00, index 3 is
            // labelled 12:00:12.
            String time = TimeUtil.Long2DataString(startTm + (i * 4000), "HH:mm:ss");
            xValues.add(time);
        }
        LineData mLineData = new LineData(xValues, lineDataSets);
        return mLineData;
    }

    /**
     * Builds one line from raw sample strings. Each kept sample becomes an entry whose x index is
     * its position in the array. A skipped sample leaves a gap at its index rather than shifting
     * later points, so ["97","255","96"] gives entries (97,0) and (96,2).
     */
    private LineDataSet getLineData(String[] values, int charState) {

        int len = values.length;

        ArrayList<Entry> yValues = new ArrayList<>();


        // "255" and "127" mark invalid samples
        for (int i = 0; i < len; i++) {
            if (!values[i].equals("255") && !values[i].equals("127")) {
                float value = Float.parseFloat(values[i]);
                Entry entry = new Entry(value, i);
                yValues.add(entry);
            }
        }

        // The label is what the legend shows next to each line, and the colour tells the SpO2 line
        // from the pulse line.
        LineDataSet lineDataSet = new LineDataSet(yValues, charState == SPO2 ? "血氧" : "脉率");
        lineDataSet.setLineWidth(0.7f);
        lineDataSet.setCircleSize(0.7f);
        // A transparent highlight colour means tapping a point draws no visible highlight line.
        lineDataSet.setHighLightColor(Color.TRANSPARENT);
        if (charState == SPO2) {
            lineDataSet.setColor(0xFF0482DA);
            lineDataSet.setCircleColor(0xFF0482DA);
        } else {
            lineDataSet.setColor(Color.GREEN);
            lineDataSet.setCircleColor(Color.GREEN);
        }


        return lineDataSet;
    }

    /**
     * Sets up and fills the chart. The left axis is fixed at 40 to 140 so both SpO2 and pulse
     * values fit on one scale, and a red dashed limit line marks 90. Touch allows dragging and
     * horizontal scaling only.
     */
    private void showChart(LineChart lineChart, LineData lineData) {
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
        lineChart.setBackgroundColor(Color.rgb(255, 255, 255));

        // Data is set before the legend is styled, since the legend's entries come from the data
        // sets.
        lineChart.setData(lineData); // 设置数据

        Legend mLegend = lineChart.getLegend(); // 设置比例图标示

        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(6f);// 图例形状大小
        mLegend.setTextColor(0xFF0482DA);// 颜色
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
        axisLeft.setAxisMaxValue(140);
        axisLeft.setAxisMinValue(40);
        axisLeft.enableGridDashedLine(10f, 5f, 0f);
        LimitLine ll = new LimitLine(90f, "90");
        ll.setLineColor(Color.RED);
        ll.setLineWidth(0.7f);
        ll.setTextColor(Color.RED);
        ll.setTextSize(10f);
        ll.enableDashedLine(10f, 5f, 0f);
        axisLeft.addLimitLine(ll);
        // Asks for about six labels without forcing them, so the chart may round the steps.
        axisLeft.setLabelCount(6, false);
        axisLeft.setGridColor(Color.BLACK);
        // The right axis is hidden entirely, leaving the left axis as the only scale.
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);
        lineChart.animateX(2500); //立即执行的动画,x轴
        // The timer matches the 2500 ms animateX call. It acts on the mLineChart1 field, not on
        // the lineChart parameter.
        Observable.timer(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                mLineChart1.setVisibility(View.VISIBLE);
            }
        });
    }
}
