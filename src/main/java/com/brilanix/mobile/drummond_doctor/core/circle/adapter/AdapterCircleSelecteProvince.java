/*
 * Renders each province in the list as one row showing its name, reusing recycled rows and
 * inflating item_province only when none is offered.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.ProvinceBean;

/**
 * Province column of the city picker: one name per row.
 */
public class AdapterCircleSelecteProvince extends CommonAdapter<ProvinceBean.VarListBean> {

    public AdapterCircleSelecteProvince(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without attaching it, because the list view adds the returned
            // view itself.
            convertView = mInflater.inflate(R.layout.item_province, parent, false);
        }
        TextView tv_province = ViewHolder.get(convertView, R.id.tv_province);
        // Only the name is shown; the rest of the province item stays reachable through
        // getItem(position) for whatever handles the row click.
        tv_province.setText(getItem(position).getPROVINCE_NAME());
        return convertView;
    }
}
