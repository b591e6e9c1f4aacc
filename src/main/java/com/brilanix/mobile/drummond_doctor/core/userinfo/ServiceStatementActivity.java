/*
 * Shows the service statement layout with a title from the service_statement string resource. A
 * click on the title button reaches onClick, which closes the screen.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;

public class ServiceStatementActivity extends BaseActivity{
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;

    @Override
    public int getLayoutId() {
        return R.layout.layout_service_statement;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText(R.string.service_statement);
        titleBtn.setOnClickListener(this);
    }

    /**
     * super.onClick runs for every click before the back button finishes the activity.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
        }
    }
}
