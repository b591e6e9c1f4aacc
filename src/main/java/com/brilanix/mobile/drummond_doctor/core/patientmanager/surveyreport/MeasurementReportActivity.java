/*
 * Shows one measurement report for a patient in a web view and offers follow-up actions on it.
 * initListener reads the patient and examination beans from the launching intent. It then sets up
 * the web view, which loads the report page for that examination, builds the menu dialog and
 * registers a receiver; onDestroy tears down the web view and unregisters that receiver. A menu
 * choice starts a chart screen. The fill-in row starts the health guidance screen only when no
 * guidance exists yet and the measurement spans at least four hours.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.surveyreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.dialog.DialogEntity;
import com.brilanix.mobile.baselibrary.support.dialog.DialogMenu;
import com.brilanix.mobile.baselibrary.support.utils.TimeUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.healthguidance.AddHealthInstructionActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat.ContrastdiagramActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.measurechat.MeasureDataChartActivity;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.ArrayList;
import java.util.List;

public class MeasurementReportActivity extends BaseActivity {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.menuText)
    TextView menuText;
    /**
     * Both beans come from the intent extras in initListener and are passed on unchanged to the
     * screens this activity opens.
     */
    PatientListBean.VarListBean patientBean;
    ExaminationBean.ListBean examination;

    @Bind(R.id.webProBar)
    ProgressBar webProBar;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.layoutFillInReport)
    LinearLayout layoutFillInReport;

    private DialogMenu menuDialo;// menu

    @Override
    public int getLayoutId() {
        return R.layout.layout_measured_report;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initListener() {
        titleTxt.setText(R.string.measured_report);
        titleBtn.setOnClickListener(this);
        menuText.setText("趋势图详情");
        menuText.setVisibility(View.VISIBLE);
        menuText.setOnClickListener(this);
        layoutFillInReport.setOnClickListener(this);
        // The extras must carry both beans under these keys before initWebView runs, because the
        // report URL is built from the examination's id.
        Bundle bundle = getIntent().getExtras();
        patientBean = (PatientListBean.VarListBean) bundle.getSerializable("PatientListBean.VarListBean");
        examination = (ExaminationBean.ListBean) bundle.getSerializable("ExaminationBean.ListBean");
        initWebView();
        initMenuDialog();
        // 添加观察者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_list_item");
        // Registered here and unregistered in onDestroy, so the pair spans the activity's life.
        registerReceiver(receiver, intentFilter);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On an update_list_item broadcast the examination's guidance id is overwritten with
            // fixed text other than "NULL". Later taps on the fill-in row then show the
            // already-filled message instead of opening the guidance screen again.
            if (intent.getAction().equals("update_list_item")) {
                examination.setHEALTHINSTRUCTION_ID("设置健康指导ID");
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            case R.id.menuText:// 趋势图详情
                menuDialo.show(getFragmentManager(), "DialogMenu");
                break;
            case R.id.layoutFillInReport:// 填写健康指导手册
                Bundle bundle = new Bundle();
                // The bean marks missing guidance with the literal string "NULL"; any other value
                // means guidance was already written, so only a toast appears.
                if (!examination.getHEALTHINSTRUCTION_ID().equals("NULL")) {
                    ToastUtils.showLong(R.string.guidanceMSG);
                } else {
                    long endTiem = TimeUtil.timeString2long(examination.getEND_TIME(), "yyMMddHHmm");
                    long startTime = TimeUtil.timeString2long(examination.getSTART_TIME(), "yyMMddHHmm");
                    // The span between the two parsed times is scaled by 0.001 so it is compared
                    // in seconds against 4*60*60 = 14400. For example, a difference of 10,800,000
                    // becomes 10800, under the limit, so only the warning toast shows.
                    double select_timne = ((double) (endTiem - startTime)) * 0.001;
                    if (select_timne < 4 * 60 * 60) {// 测量时间不足4小时
                        ToastUtils.showLong(R.string.notrecommendalert);
                    } else {
                        bundle.putSerializable("PatientListBean.VarListBean", patientBean);
                        bundle.putSerializable("ExaminationBean.ListBean", examination);
                        jump(AddHealthInstructionActivity.class, bundle, false);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before destroy is called, and the superclass
        // runs last, after the receiver is unregistered.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        // 注销广播监听事件
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's page history; only when there is nothing to go
        // back to does the key fall through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed inside the page loads in this same web view, and returning
                // true marks the load as handled here.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webProBar.setProgress(newProgress);
                // The bar is hidden once loading reaches 100, and nothing here shows it again, so
                // later page loads run without it.
                if (newProgress == 100) {
                    webProBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The current time in t makes each request URL differ; the examination id and a key from
        // Globals select the report.
        String url = getString(R.string.server_url) + "FHM/API/hy/getPresentation?"
                + "t=" + System.currentTimeMillis() + "&EXAMINATION_ID="
                + examination.getEXAMINATION_ID()
                + "&TYPE=doctor&FKEY=" + Globals.getFKEY("EXAMINATION_ID");
        webView.loadUrl(url);
    }

    /* title menu选择 */
    private void initMenuDialog() {
        List<DialogEntity> data = new ArrayList<>();
        data.add(new DialogEntity(R.string.Oxygen));
        data.add(new DialogEntity(R.string.heart_rate));
        data.add(new DialogEntity(R.string.Contrast_diagram));
        menuDialo = new DialogMenu();
        menuDialo.setData(data);
        menuDialo.setListener(new DialogMenu.OnItemOnClickListener() {

            @Override
            public void onItemClick(DialogEntity item, int position) {
                // tag stays -1 for any entry other than the three added above, and such an entry
                // still opens the data chart screen with TAG -1.
                int tag = -1;
                switch (item.getMenuTAG()) {
                    case R.string.Oxygen:
                        tag = R.string.Oxygen;
                        break;
                    case R.string.heart_rate:
                        tag = R.string.heart_rate;
                        break;
                    case R.string.Contrast_diagram:
                        tag = R.string.Contrast_diagram;
                        break;
                    default:
                        break;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("ExaminationBean.ListBean", examination);
                bundle.putInt("TAG", tag);
                // Only the comparison entry opens the contrast diagram screen; oxygen and heart
                // rate both go to the data chart screen, which receives the choice as TAG.
                if (tag == R.string.Contrast_diagram) {
                    jump(ContrastdiagramActivity.class, bundle, false);
                } else {
                    jump(MeasureDataChartActivity.class, bundle, false);
                }

            }
        });
    }
}
