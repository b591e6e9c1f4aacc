/*
 * Shows the static about screen: it supplies its layout and style to BaseActivity, sets the title
 * in initListener and closes itself when the title back control is tapped.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;

public class AboutAppActivity extends BaseActivity {

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;

    @Override
    public int getLayoutId() {
        return R.layout.layout_about_app;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText(R.string.about_APP);
        titleBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks from any other view do nothing beyond the superclass handling.
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;

        }

    }
}
