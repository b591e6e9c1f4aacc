/*
 * MyExchangePresenter delivers the doctorExchangeCommondityList result here as an
 * ExchangeGoodsBean.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.view;

import com.brilanix.mobile.drummond_doctor.core.bean.ExchangeGoodsBean;

public interface MyExchangeView {

    void actionGetExchangeRecord(ExchangeGoodsBean exchangeGoodsBean);
}
