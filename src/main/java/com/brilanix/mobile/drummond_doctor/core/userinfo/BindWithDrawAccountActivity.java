/*
 * Lets the doctor enter a withdrawal account twice and returns it to the calling screen. Tapping
 * confirm checks that both entries are non-empty and equal, then puts the account in the result
 * intent under select_result with RESULT_OK and closes. getRequestParams supplies the doctor id
 * and a key for the two money requests.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class BindWithDrawAccountActivity extends BaseActivity {
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.edit_ali_account)
    EditText edit_ali_account;
    @Bind(R.id.edit_ali_account_commited)
    EditText edit_ali_account_commited;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_ali_account;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("支付宝账户");
        titleBtn.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            case R.id.btn_confirm:
                bindAccount();
                break;
        }
    }

    public void bindAccount() {
        // Empty or mismatched entries leave the screen open with no message: "abc" and "abd" do
        // nothing, while "abc" twice returns "abc".
        if (!TextUtils.isEmpty(edit_ali_account.getText().toString())
                && !TextUtils.isEmpty(edit_ali_account_commited.getText().toString())
                && edit_ali_account.getText().toString().equals(edit_ali_account_commited.getText().toString())) {
            Intent data = new Intent();
            data.putExtra("select_result", edit_ali_account.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        // A new map is made on each call, and it stays empty for any request id other than the two
        // money requests. Both listed requests receive the same DOCTOR_ID from the presenter's
        // preferences and the same FKEY.
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("FKEY");
        if ("getDoctorMoneyInfo".equals(requestID) || "doctorWithdraw".equals(requestID)) {
            params.put("DOCTOR_ID", mPresenter.getSpfManager().getDOCTOR_ID());
            params.put("FKEY", fkey);
        }
        return params;
    }
}
