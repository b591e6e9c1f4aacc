/*
 * Binds each hospital entry to an item_hospital row, filling three text views with the hospital's
 * name, rank and address from a single CircleHospitalListBean.VarListBean.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleHospitalListBean;

/**
 * Hospitals of a city: name, rank and address.
 */
public class AdapterCircleSelecteHosptal extends CommonAdapter<CircleHospitalListBean.VarListBean> {

    public AdapterCircleSelecteHosptal(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and a new one is inflated only when none is offered,
        // so scrolling does not build a layout per item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_hospital, parent, false);
        }
        // The item is fetched once and used for all three fields; because a recycled row still
        // shows the previous hospital's text, every view is set again here.
        CircleHospitalListBean.VarListBean bean = getItem(position);
        TextView tv_hospital_name = ViewHolder.get(convertView, R.id.tv_hospital_name);
        TextView tv_hospital_rank = ViewHolder.get(convertView, R.id.tv_hospital_rank);
        TextView tv_hospital_address = ViewHolder.get(convertView, R.id.tv_hospital_address);
        tv_hospital_name.setText(bean.getHOSPITAL_NAME());
        tv_hospital_rank.setText(bean.getRANK());
        tv_hospital_address.setText(bean.getADDRESS());
        return convertView;
    }
}
