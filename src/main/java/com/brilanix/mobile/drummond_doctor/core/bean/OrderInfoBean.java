package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

/**
 * The signed order string handed to the payment SDK's payV2.
 */
public class OrderInfoBean extends BaseBean {

    private String order_info;

    public String getOrder_info() {
        return order_info;
    }
}
