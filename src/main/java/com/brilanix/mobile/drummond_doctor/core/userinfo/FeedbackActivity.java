/*
 * Collects free-text feedback from a doctor and submits it through FeedbackPresenter. Pressing the
 * commit button calls commited, which builds the "addDoctorComment" parameters with
 * getRequestParams and passes them to the presenter's requestDate. The presenter's success
 * callback, actionFeedback, thanks the user and closes the screen.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.FeedbackPresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.FeedbackView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.btnCommited)
    Button btnCommited;
    @Bind(R.id.txt_feedback)
    EditText txt_feedback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo_feedback;
    }

    @Override
    public int getLayoutStyle() {
        return BaseActivity.STYLE_CONTETN_NORAML;
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new FeedbackPresenter(this, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("用户反馈");
        titleBtn.setOnClickListener(this);
        btnCommited.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            case R.id.btnCommited:
                commited();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the inherited params field with a new map on every call. Only the
     * "addDoctorComment" id fills it; any other id gets an empty map back. The FKEY value is
     * computed on every call, even when it goes unused.
     */
    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("FKEY");
        if ("addDoctorComment".equals(requestID)) {
            // The doctor id comes from the presenter's getSpfManager(). The comment text is sent
            // untrimmed, even though commited checks emptiness on the trimmed text.
            params.put("DOCTOR_ID", mPresenter.getSpfManager().getDOCTOR_ID());
            params.put("COMMENT", txt_feedback.getText().toString());
            params.put("FKEY", fkey);
        }
        return params;
    }

    public void commited() {
        // Input that is empty or only whitespace is ignored, and no message is shown.
        if (!TextUtils.isEmpty(txt_feedback.getText().toString().trim())) {
            mPresenter.requestDate(getRequestParams("addDoctorComment"), BasePresenter.RequestMode.FRIST, "addDoctorComment");
        }
    }

    /**
     * Runs after the presenter reports a successful submission. It shows a thanks toast and closes
     * the screen.
     */
    @Override
    public void actionFeedback(BaseBean result) {
        ToastUtils.showLong("感谢您的反馈");
        finish();
    }
}
