/*
 * Renders the doctor's patient rows. Each row shows the login name, a cleaned medical-history
 * line, an avatar from the media server, and a marker that appears once the HYPOXIA value reaches
 * 6. As in the other cached adapters, each position's row is built once, stored in the base
 * adapter's view cache, and returned unchanged afterwards.
 */
package com.brilanix.mobile.drummond_doctor.core.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.utils.PAFBaseAdapter;

import java.util.List;

public class PatientsMyAdapter extends PAFBaseAdapter<PatientListBean.VarListBean> {
    public PatientsMyAdapter(Context context, List<PatientListBean.VarListBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = getViewCache().get(position);
        if (v == null) {
            PatientListBean.VarListBean varListBean = getData().get(position);
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_mypatients, null);
            TextView patientName = v.findViewById(R.id.patientName);
            patientName.setText(varListBean.getLOGIN_NAME());
            TextView medicalHistory = v.findViewById(R.id.medicalHistory);
            TextView txtreaching_standard = v.findViewById(R.id.txtreaching_standard);
            // The literal text "NULL" leaves the marker as the layout defines it. Any other value
            // is parsed as a float, and the marker shows at 6 or above: "6.0" shows it, "5.9" does
            // not.
            if (!"NULL".equals(varListBean.getHYPOXIA())) {
                if (Float.parseFloat(varListBean.getHYPOXIA()) >= 6f) {
                    txtreaching_standard.setVisibility(View.VISIBLE);
                }
            }
            // History is shown only when it is neither "NULL" nor empty. Otherwise the layout's
            // own text stays.
            if (!"NULL".equals(varListBean.getHISTORY_DISEASE()) && !"".equals(varListBean.getHISTORY_DISEASE())) {
                // Each "#@@#" becomes a period, and everything from the first "#AF#" onward is
                // dropped. For example, "A#@@#B#AF#x" becomes "A.B".
                String str = varListBean.getHISTORY_DISEASE().replace("#@@#", ".");
                if (str.indexOf("#AF#") != -1) {
                    str = str.substring(0, str.indexOf("#AF#"));
                }
                medicalHistory.setText(str);
            }
            ImageView img_patient_head = v.findViewById(R.id.patientHeadImg);
            GlideUtil.loadImage(getContext(), img_patient_head, "http://media.example:8001/" + varListBean.getTX());
            // The patient entry is kept as the row's tag for callers that read the row back.
            v.setTag(varListBean);
            getViewCache().put(position, v);
        }

        return v;
    }
}
