/*
 * Turns each evaluation bean into a list row showing the patient name, evaluation time and
 * content, building a row view once per position and then reusing it from the view cache. Each row
 * carries its bean as its tag, which MyEvaluateActivity reads when an item is clicked.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.myevaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.EvaluateEntity;
import com.brilanix.mobile.drummond_doctor.utils.PAFBaseAdapter;

import java.util.List;

public class EvaluateAdapter extends PAFBaseAdapter<EvaluateEntity.VarListBean> {


    public EvaluateAdapter(Context context, List<EvaluateEntity.VarListBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are cached by position, so convertView is not used, and a cached row keeps its old
        // text until the cache is cleared after the data changes.
        View item_view = getViewCache().get(position);
        if (item_view == null) {
            EvaluateEntity.VarListBean bean = getData().get(position);
            item_view = LayoutInflater.from(getContext()).inflate(R.layout.item_my_evaluate, null);

            TextView tvPatientUserName = (TextView) item_view.findViewById(R.id.tvPatientUserName);
            tvPatientUserName.setText(bean.getUSER_XM());

            TextView tvEvaluateTime = (TextView) item_view.findViewById(R.id.tvEvaluateTime);
            tvEvaluateTime.setText(bean.getEVALUTE_DATE());

            TextView tvEvaluateContent = (TextView) item_view.findViewById(R.id.tvEvaluateContent);
            tvEvaluateContent.setText(bean.getCONTENT());

            item_view.setTag(bean);
            getViewCache().put(position, item_view);
        }
        return item_view;
    }
}
