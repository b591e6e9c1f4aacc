/*
 * A screen titled "我的任务" whose only behavior is a back button that closes it. It builds no request
 * parameters of its own.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class MyTaskActivity extends BaseActivity {

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    /**
     * Sets the title and sends back-button clicks to onClick, which finishes the activity.
     */
    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("我的任务");
        titleBtn.setOnClickListener(this);
    }

    /**
     * super.onClick runs for every click before the back-button case is checked.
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

    /**
     * Returns an empty map, because no request keys are added here.
     */
    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        params = new HashMap<>();
        CheckUtils.getFKEY("FKEY");
        return params;
    }
}
