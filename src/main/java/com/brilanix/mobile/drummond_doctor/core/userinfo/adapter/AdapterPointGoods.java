/*
 * Shows each redeemable goods item as a list row with its point cost and an exchange button. The
 * button's background shows whether the user's balance covers that cost. The owner must call
 * setMyPointValue with the balance before rows are drawn, and may set an IExchangeListener. The
 * listener receives the clicked item's commodity ID and point cost; the adapter performs no
 * exchange itself.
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
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorIntegralBean;

public class AdapterPointGoods extends CommonAdapter<DoctorIntegralBean.UserIntegralsBean> {
    /**
     * The user's point balance as a decimal string; getView parses it as an int for every row and
     * never changes it.
     */
    private String myPointValue;

    private IExchangeListener iExchangeListener;

    public IExchangeListener getiExchangeListener() {
        return iExchangeListener;
    }

    public void setiExchangeListener(IExchangeListener iExchangeListener) {
        this.iExchangeListener = iExchangeListener;
    }

    public String getMyPointValue() {
        return myPointValue;
    }

    public void setMyPointValue(String myPointValue) {
        this.myPointValue = myPointValue;
    }

    public AdapterPointGoods(Context context) {
        super(context);
    }
    /**
     * 点击兑换的回调
     */
    public interface IExchangeListener{
        /**
         * Receives the ID and point-cost strings exactly as the row's bean holds them.
         */
        void onExchange(String COMMODITY_ID,String INTEGRAL_NUM);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_point_goods, parent, false);
        }
        ImageView img_goods = ViewHolder.get(convertView, R.id.img_goods);
        TextView tv_goods_title = ViewHolder.get(convertView, R.id.tv_goods_title);
        TextView tv_goods_desc = ViewHolder.get(convertView, R.id.tv_goods_desc);
        TextView tv_exchange = ViewHolder.get(convertView, R.id.tv_exchange);
        TextView tv_goods_point_value2 = ViewHolder.get(convertView, R.id.tv_goods_point_value2);

        GlideUtil.loadImage(context, "http://images.example:8001/" + getItem(position).getIMAGE_URL(), img_goods);
        tv_goods_title.setText(getItem(position).getNAME());
        tv_goods_desc.setText(getItem(position).getSHORT_DESCRIPTION());
        tv_goods_point_value2.setText(getItem(position).getINTEGRAL_NUM()+"分");
        // Example: a balance of "120" against a cost of "100" gives 120 >= 100, so the button gets
        // the highlighted shape, while a cost of "150" gives the light colour. Both strings must
        // parse as integers for parseInt to return.
        if (Integer.parseInt(myPointValue)>=Integer.parseInt(getItem(position).getINTEGRAL_NUM())){
            tv_exchange.setBackgroundResource(R.drawable.shape_circle_add_bg);
        }else {
            tv_exchange.setBackgroundResource(R.color.myTxtSuperLightColor);
        }

        // The click handler is attached only if a listener is set when the row is drawn, so
        // setting one later affects only rows drawn afterwards. The handler reports the item
        // whether or not the balance covers it.
        if (iExchangeListener!=null){
            tv_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iExchangeListener.onExchange(getItem(position).getCOMMODITY_ID(),getItem(position).getINTEGRAL_NUM());
                }
            });
        }
        return convertView;
    }
}
