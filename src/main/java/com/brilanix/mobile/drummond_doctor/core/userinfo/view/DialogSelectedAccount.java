/*
 * Shows a fixed-width dialog with no title. The user can keep the account passed in through
 * setAccount or switch to another one. Callers create it with getInstance and configure it with
 * setAccount and setiBindAccountListener. onCreateView then finds the views, attaches listeners
 * and fills in the text, in that order. Tapping the bound-account row or the update text reports
 * the choice through IBindAccountListener and closes the dialog, while the cancel button only
 * closes it.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.view;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.DensityUtil;
import com.brilanix.mobile.drummond_doctor.R;

public class DialogSelectedAccount extends DialogFragment implements View.OnClickListener {

    private TextView tv_title;
    private Button btn_cancel;
    private Context context;
    private IBindAccountListener iBindAccountListener;
    private TextView tv_had_bind;
    private TextView tv_update_account;
    private LinearLayout ll_had_bind;
    private String account;

    public IBindAccountListener getiBindAccountListener() {
        return iBindAccountListener;
    }

    public void setiBindAccountListener(IBindAccountListener iBindAccountListener) {
        this.iBindAccountListener = iBindAccountListener;
    }


    public String getAccount() {
        return account;
    }

    /**
     * Must be set before the view is created: initData copies account into tv_had_bind once, and
     * later calls do not change the text.
     */
    public void setAccount(String account) {
        this.account = account;
    }


    public static DialogSelectedAccount getInstance(Context context) {
        DialogSelectedAccount dialog = new DialogSelectedAccount();
        dialog.context = context;
        return dialog;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The colour int 0x000000 has zero alpha, so the window background is fully transparent
        // and only the inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        // Panning keeps the layout size when the keyboard opens, and the keyboard starts hidden.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams params =getDialog().getWindow().getAttributes();
        // Only the width changes, to DensityUtil.dip2px(getActivity(), 286); the other window
        // attributes are written back as read.
        params.width = DensityUtil.dip2px(getActivity(),286);
        getDialog().getWindow().setAttributes(params);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is set on the dialog, which is why
        // this comes first.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_doctor_withdrawl, container, false);
        initView(view);
        // initListener uses the views that initView found, and initData uses tv_had_bind, so these
        // three calls must keep this order.
        initListener();
        initData();
        return view;
    }

    public void initView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        tv_had_bind = (TextView) view.findViewById(R.id.tv_had_bind);
        tv_update_account = (TextView) view.findViewById(R.id.tv_update_account);
        ll_had_bind = (LinearLayout) view.findViewById(R.id.ll_had_bind);
    }

    public void initListener() {
        ll_had_bind.setOnClickListener(this);
        tv_update_account.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    public void initData() {
        tv_had_bind.setText(account);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_had_bind:
                // A null listener is allowed; the dialog still dismisses but reports nothing.
                if (iBindAccountListener != null) {
                    iBindAccountListener.selectedHadBindAccount();
                }
                dismiss();
                break;
            case R.id.tv_update_account:
                if (iBindAccountListener != null) {
                    iBindAccountListener.updatedOtherAccount();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Implemented by the host to learn which choice was made. Each method is called once per
     * click, just before dismiss.
     */
    public interface IBindAccountListener {
        void selectedHadBindAccount();

        void updatedOtherAccount();

    }

}
