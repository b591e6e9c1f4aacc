/*
 * Shows each redeemed goods record as a list row. It inflates item_point_exchange only when no
 * recycled row is passed in, then fills the image, name and short description, and turns the
 * record's status code into a shipping label. The image URL is a fixed server base joined to the
 * record's relative IMAGE_URL.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.ExchangeGoodsBean;

public class AdapterPointExchange extends CommonAdapter<ExchangeGoodsBean.ExchangeCommoditysBean> {
    public AdapterPointExchange(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_point_exchange, parent, false);
        }
        ImageView img_goods = ViewHolder.get(convertView, R.id.img_goods);
        TextView tv_goods_title = ViewHolder.get(convertView, R.id.tv_goods_title);
        TextView tv_goods_desc = ViewHolder.get(convertView, R.id.tv_goods_desc);
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);

            GlideUtil.loadImage(context, "http://images.example:8001/" + getItem(position).getIMAGE_URL(), img_goods);
            tv_goods_title.setText(getItem(position).getNAME());
            tv_goods_desc.setText(getItem(position).getSHORT_DESCRIPTION());
            // Status "1" shows awaiting shipment, "2" shows shipped and "3" shows complete. Any
            // other code leaves the label untouched here, so a recycled row keeps whatever text it
            // already had.
            String status=getItem(position).getSTATUS();
        if(status.equals("1")){
            tv_status.setText("待发货");
        }else if (status.equals("2")){
            tv_status.setText("已发货");
        }else if (status.equals("3")){
            tv_status.setText("完成");
        }

        return convertView;
    }
}
