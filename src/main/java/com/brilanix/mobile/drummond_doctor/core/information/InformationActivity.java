package com.brilanix.mobile.drummond_doctor.core.information;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;

/**
 * 资讯详情: shows one news or banner item in a WebView. Started with the String extras
 * "OUTER_LINK" (an external address) and "LINK_URL" (the page on the media host); the external
 * link wins when it is set.
 */
public class InformationActivity extends BaseActivity {
    private WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.titleTxt)).setText(R.string.information);
        findViewById(R.id.titleBtn).setOnClickListener(this);
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        super.initData();
        String url = getIntent().getStringExtra("OUTER_LINK");
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("LINK_URL");
        }
        if (!TextUtils.isEmpty(url)) {
            // A server-relative page is loaded from the host the banner images come from.
            if (!url.startsWith("http")) {
                url = "http://media.example:8001/" + url;
            }
            webview.loadUrl(url);
        }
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
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
