/*
 * Renders each city in the list as one row showing its name, inflating item_city only when the
 * list view offers no recycled row to reuse.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CityListBean;

/**
 * City column of the city picker: the cities of the province chosen last.
 */
public class AdapterCircleSelecteCity extends CommonAdapter<CityListBean.VarListBean> {

    public AdapterCircleSelecteCity(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated with attachToRoot false because the list view attaches the
            // returned view itself; a recycled row skips this step.
            convertView = mInflater.inflate(R.layout.item_city, parent, false);
        }
        TextView tv_city = ViewHolder.get(convertView, R.id.tv_city);
        // The row shows only CITY_NAME; the city and province ids remain on the item and can be
        // read back with getItem(position).
        tv_city.setText(getItem(position).getCITY_NAME());
        return convertView;
    }
}
