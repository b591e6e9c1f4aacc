/*
 * Lets a doctor view and set their own consultation prices for one month, half a year and a year.
 * initData requests the current prices, and the presenter delivers them to actionGetDoctorPlatter,
 * which keeps the bean and shows default prices as labels and custom prices as editable text.
 * Tapping the menu item copies the non-empty fields into that same bean, then getRequestParams
 * reads the bean to build the save request. actionSaveDoctorPlatter confirms and closes the
 * screen, and the request id string selects both the parameter set and the presenter call.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorPlatterInfoBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.DoctorPlatterPresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.DoctorPlatterView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCollsulationActivity extends BaseActivity<DoctorPlatterPresenter> implements DoctorPlatterView {
   @Bind(R.id.titleBtn)
   RelativeLayout titleBtn;
   @Bind(R.id.titleTxt)
   TextView titleTxt;
   @Bind(R.id.menuText)
   TextView menuText;
   @Bind(R.id.tv_month)
   TextView tv_month;
   @Bind(R.id.tv_half_year)
   TextView tv_half_year;
   @Bind(R.id.tv_year)
   TextView tv_year;
   @Bind(R.id.edit_custom_one)
   EditText edit_custom_one;
   @Bind(R.id.edit_custom_two)
   EditText edit_custom_two;
   @Bind(R.id.edit_custom_three)
   EditText edit_custom_three;

   /**
    * Holds the last loaded prices; save edits it in place and getRequestParams reads it when
    * building the save request, so it must be set before any save is sent.
    */
   private DoctorPlatterInfoBean platterInfoBean;


   @Override
   public int getLayoutId() {
      return R.layout.activity_my_cosulation;
   }

   @Override
   public int getLayoutStyle() {
      return BaseActivity.STYLE_CONTETN_NORAML;
   }

   @Override
   protected DoctorPlatterPresenter getChildPresenter() {
      return new DoctorPlatterPresenter(this, this);
   }

   @Override
   public void initListener() {
      super.initListener();
      titleTxt.setText("图文咨询");
      titleBtn.setOnClickListener(this);
      // The menu text is made visible here and acts as the save button.
      menuText.setVisibility(View.VISIBLE);
      menuText.setText("保存");
      menuText.setOnClickListener(this);

   }

   @Override
   public void onClick(View v) {
      super.onClick(v);
      switch (v.getId()) {
         case R.id.titleBtn:
            finish();
            break;
         case R.id.menuText:
            save();
            break;
      }
   }

   @Override
   public void initData() {
      super.initData();
      mPresenter.requestDate(getRequestParams("getDoctorPlatterInfo"), BasePresenter.RequestMode.FRIST, "getDoctorPlatterInfo");
   }

   public void save() {
      // Nothing was loaded yet (or the load failed), so there are no prices to save.
      if (platterInfoBean == null) {
         return;
      }
      // An empty field leaves the loaded value in the bean, so clearing a field does not clear
      // that price. For example, editing only the month field sends the new month price plus the
      // half-year and year prices as loaded.
      if (!TextUtils.isEmpty(edit_custom_one.getText().toString())) {
         platterInfoBean.setCUSTOM_MOUNTH(edit_custom_one.getText().toString());
      }
      if (!TextUtils.isEmpty(edit_custom_two.getText().toString())) {
         platterInfoBean.setCUSTOM_HALF_YEAR(edit_custom_two.getText().toString());
      }
      if (!TextUtils.isEmpty(edit_custom_three.getText().toString())) {
         platterInfoBean.setCUSTOM_YEAR(edit_custom_three.getText().toString());
      }
      // This must follow the bean updates, because getRequestParams copies the three custom prices
      // from the bean into the request map.
      mPresenter.requestDate(getRequestParams("saveDoctorPlatterInfo"), BasePresenter.RequestMode.FRIST, "saveDoctorPlatterInfo");
   }

   @Override
   protected Map<String, String> getRequestParams(String requestID) {
      // Each call replaces the inherited params map with a new one. Both requests send DOCTOR_ID
      // from stored preferences and FKEY from CheckUtils, but only the save request adds the three
      // custom prices. Any other id returns a map with just DOCTOR_ID and FKEY neither.
      params = new HashMap<>();
      String fkey = CheckUtils.getFKEY("FKEY");
      if ("getDoctorPlatterInfo".equals(requestID)) {
         params.put("DOCTOR_ID", mPresenter.getSpfManager().getDOCTOR_ID());
         params.put("FKEY", fkey);
      } else if ("saveDoctorPlatterInfo".equals(requestID)) {
         params.put("DOCTOR_ID", mPresenter.getSpfManager().getDOCTOR_ID());
         params.put("FKEY", fkey);
         params.put("CUSTOM_MOUNTH", platterInfoBean.getCUSTOM_MOUNTH());
         params.put("CUSTOM_HALF_YEAR", platterInfoBean.getCUSTOM_HALF_YEAR());
         params.put("CUSTOM_YEAR", platterInfoBean.getCUSTOM_YEAR());
      }
      return params;
   }

   @Override
   public void actionGetDoctorPlatter(DoctorPlatterInfoBean bean) {
      platterInfoBean = bean;
      // Each default price is shown with its unit appended, e.g. a default of 30 displays as
      // "30元/月".
      tv_month.setText(bean.getDEFAULT_MOUNTH() + "元/月");
      // A custom price the server does not have (null) leaves its field empty.
      edit_custom_one.setText(bean.getCUSTOM_MOUNTH());
      tv_half_year.setText(bean.getDEFAULT_HALF_YEAR() + "元/半年");
      edit_custom_two.setText(bean.getCUSTOM_HALF_YEAR());
      tv_year.setText(bean.getDEFAULT_YEAR() + "元/年");
      edit_custom_three.setText(bean.getCUSTOM_YEAR());
   }

   @Override
   public void actionSaveDoctorPlatter(BaseBean bean) {
      // The screen closes straight after the confirmation toast, so the loaded bean is discarded.
      ToastUtils.showLong("修改咨询价格成功");
      finish();
   }
}
