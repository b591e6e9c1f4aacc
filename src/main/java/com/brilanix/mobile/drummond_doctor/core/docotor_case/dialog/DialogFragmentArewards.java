/*
 * Shows a reward dialog with three fixed amounts, a free-entry field, a confirm button and a
 * cancel button. Each fixed button, and a valid typed amount, goes through pay(), which forwards
 * the amount as text to the registered listener and then closes the dialog. An invalid typed
 * amount shows a toast and leaves the dialog open for another try, while cancel closes it without
 * paying. The listener has to be set before the dialog is shown.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;

/**
 * 打赏: the doctor picks a fixed amount or types another one; the amount (yuan, as text) goes to
 * IPayListener.pay and the dialog closes.
 */
public class DialogFragmentArewards extends DialogFragment implements View.OnClickListener {
    /**
     * When this is null, pay() still closes the dialog, but the chosen amount goes nowhere.
     */
    private IPayListener iPayListener;
    private EditText edit_price;

    public void setiPayListener(IPayListener iPayListener) {
        this.iPayListener = iPayListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_arewards, container, false);
        edit_price = (EditText) view.findViewById(R.id.edit_price);
        view.findViewById(R.id.tv_price_2).setOnClickListener(this);
        view.findViewById(R.id.tv_price_5).setOnClickListener(this);
        view.findViewById(R.id.tv_price_10).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_price_2:
                pay("2");
                break;
            case R.id.tv_price_5:
                pay("5");
                break;
            case R.id.tv_price_10:
                pay("10");
                break;
            case R.id.tv_sure:
                // Trimmed so that surrounding spaces do not make the pattern fail.
                String price = edit_price.getText().toString().trim();
                // Yuan with at most two decimals, and more than zero.
                if (!price.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price) == 0) {
                    // Examples: "12.5" passes; "0.00" matches the pattern but parses to zero and
                    // is rejected; "1.234" and ".5" fail the pattern. parseDouble only runs after
                    // a match, so it cannot throw here.
                    ToastUtils.showLong("请输入正确的打赏金额");
                } else {
                    pay(price);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Closes the dialog on every path, even when no listener is registered.
     */
    private void pay(String price) {
        if (iPayListener != null) {
            iPayListener.pay(price);
        }
        dismiss();
    }

    /**
     * Receives the amount in yuan as text, such as "2" or "12.5", exactly as chosen or typed.
     */
    public interface IPayListener {
        void pay(String price);
    }
}
