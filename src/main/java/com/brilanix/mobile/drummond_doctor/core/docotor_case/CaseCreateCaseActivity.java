/*
 * Screen for writing a case made of four fixed sections shown in a list, each edited in a separate
 * activity. initData builds caseItemBeanList and gives it to the adapter. onCaseItemClick opens an
 * editor, and onActivityResult writes the returned text and image paths into the matching item.
 * Publishing checks the section id, the title and the first item, then sends the request through
 * the presenter. actionCreateCase starts one image upload per section that has images, imageNum
 * counts the pending uploads, and the screen closes when that count reaches zero.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseCreateSucessedBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseItemBean;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter.AdapterCaseCreateCase;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.presenter.CaseCreateCasePresenter;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.view.CaseCreateCaseView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.drummond_doctor.utils.UploadImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseCreateCaseActivity extends BaseActivity implements AdapterCaseCreateCase.IClickItemListener, CaseCreateCaseView, UploadImageUtils.IUploadResponseListener {
  /**
   * In onActivityResult, request codes 1–4 map to list indexes 0–3, the same offset
   * onCaseItemClick applies with position - 1.
   */
  public static final int REQUEST_CODE_SUBJECT = 1;
  public static final int REQUEST_CODE_CHECK = 2;
  public static final int REQUEST_CODE_DIAGNOSIS = 3;
  public static final int REQUEST_CODE_FOLLOW = 4;
  @Bind(R.id.img_back)
  ImageView img_back;
  @Bind(R.id.tv_title)
  TextView tv_title;
  @Bind(R.id.tv_fuction_title)
  TextView tv_fuction_title;
  @Bind(R.id.listview)
  ListView listView;
  /**
   * Holds the section id and title that uploadCaseContent and getRequestParams read back.
   */
  AdapterCaseCreateCase adapter;
  /**
   * Four items in a fixed order, where index 0 is the only one whose content is checked.
   * getRequestParams and actionCreateCase rely on this order for their ZS, CT, ZD and SF keys.
   */
  List<CaseItemBean> caseItemBeanList;
  /**
   * Number of image uploads started and not yet succeeded; only onUploadSuccess decrements it.
   */
  private int imageNum = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_case_create_case;
  }

  @Override
  public int getLayoutStyle() {
    return STYLE_CONTETN_TOOLBAR;
  }

  @Override
  public int getToolbarLayoutId() {
    return R.layout.layout_top_back;
  }

  @Override
  public void initView() {
    super.initView();

  }

  @Override
  public void initListener() {
    super.initListener();
    img_back.setOnClickListener(this);
    tv_fuction_title.setOnClickListener(this);
  }

  @Override
  public void initData() {
    super.initData();

    tv_title.setText("撰写病例");
    tv_fuction_title.setText("发表");
    adapter = new AdapterCaseCreateCase(this);
    caseItemBeanList = new ArrayList<>();
    // Only the first item's content is checked before publishing; the other three may stay empty.
    CaseItemBean caseItemBean1 = new CaseItemBean();
    caseItemBean1.setCaseHint("必填");
    caseItemBean1.setCaseTitle("主诉 病史");

    CaseItemBean caseItemBean2 = new CaseItemBean();
    caseItemBean2.setCaseHint("选填");
    caseItemBean2.setCaseTitle("查体 辅查");

    CaseItemBean caseItemBean3 = new CaseItemBean();
    caseItemBean3.setCaseHint("选填");
    caseItemBean3.setCaseTitle("诊断 治疗");

    CaseItemBean caseItemBean4 = new CaseItemBean();
    caseItemBean4.setCaseHint("选填");
    caseItemBean4.setCaseTitle("随访 讨论");

    // The add order fixes each section's index, which the request codes and parameter keys depend
    // on.
    caseItemBeanList.add(caseItemBean1);
    caseItemBeanList.add(caseItemBean2);
    caseItemBeanList.add(caseItemBean3);
    caseItemBeanList.add(caseItemBean4);

    adapter.setCaseItemBeanList(caseItemBeanList);
    adapter.setListener(this);
    listView.setAdapter(adapter);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.img_back:
        finish();
        break;

      case R.id.tv_fuction_title:
        uploadCaseContent();
        break;
    }
  }

  /**
   * Checks run in order and stop at the first empty value with a toast: section id, then title,
   * then the first item's content. Only when all three are non-empty is the create request sent,
   * under the same request id string that getRequestParams branches on.
   */
  public void uploadCaseContent() {
    if (TextUtils.isEmpty(adapter.getSectionID())) {
      ToastUtils.showLong("请选择科室");
    } else if (TextUtils.isEmpty(adapter.getTitle())) {
      ToastUtils.showLong("请填写病例标题");
    } else if (TextUtils.isEmpty(caseItemBeanList.get(0).getCaseContent())) {
      ToastUtils.showLong("主诉 病史 内容不能为空");
    } else {
      mPresenter.requestDate(getRequestParams("createDoctorCaseArticle"), BasePresenter.RequestMode.FRIST, "createDoctorCaseArticle");
    }
  }


  @Override
  protected BasePresenter getChildPresenter() {
    return new CaseCreateCasePresenter(this, this);
  }

  @Override
  protected Map<String, String> getRequestParams(String requestID) {
    // A fresh map is built on each call and stored in the inherited params field; any other
    // request id gets it back empty.
    params = new HashMap<>();
    String fkey = CheckUtils.getFKEY("FKEY");
    if ("createDoctorCaseArticle".equals(requestID)) {
      // The first item's content is passed as is, because uploadCaseContent already rejected an
      // empty one; the optional sections map null to an empty string.
      params.put("ZS_CONTENT", caseItemBeanList.get(0).getCaseContent());
      params.put("CT_CONTENT", caseItemBeanList.get(1).getCaseContent() == null ? "" : caseItemBeanList.get(1).getCaseContent());
      params.put("ZD_CONTENT", caseItemBeanList.get(2).getCaseContent() == null ? "" : caseItemBeanList.get(2).getCaseContent());
      params.put("SF_CONTENT", caseItemBeanList.get(3).getCaseContent() == null ? "" : caseItemBeanList.get(3).getCaseContent());
      params.put("SECTION_ID", adapter.getSectionID());
      params.put("TITLE", adapter.getTitle());
      params.put("BBS_USER_ID",DrummondApplication.getDrummondApplication().getBbs_userId());
      params.put("FKEY", fkey);
    }
    return params;
  }

  /**
   * 点击各项病历记录
   *
   * @param position
   */
  @Override
  public void onCaseItemClick(int position) {
    // The list position is one higher than the item index, so row 1 opens item 0. The same
    // position is passed to jump, and its values 1–4 equal the REQUEST_CODE constants.
    Bundle bundle = new Bundle();
    bundle.putSerializable("CASE_ITEM_BEAN", caseItemBeanList.get(position - 1));
    adapter.setTitle(adapter.getTitle());
    jump(CaseCreateCaseItemActivity.class, bundle, position);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Each code replaces both the images and the content of its item with the returned extras,
    // then redraws the list. A non-OK result or null data leaves the item unchanged. The codes are
    // distinct, so at most one branch runs even though the chain is split.
    if (requestCode == REQUEST_CODE_SUBJECT) {
      if (resultCode == RESULT_OK && data != null) {
        CaseItemBean caseItemBean = caseItemBeanList.get(0);
        caseItemBean.setCaseImages(data.getStringArrayListExtra("IMAGES"));
        caseItemBean.setCaseContent(data.getStringExtra("CONTENT"));
        adapter.notifyDataSetChanged();
      }
    } else if (requestCode == REQUEST_CODE_CHECK) {
      if (resultCode == RESULT_OK && data != null) {
        CaseItemBean caseItemBean = caseItemBeanList.get(1);
        caseItemBean.setCaseImages(data.getStringArrayListExtra("IMAGES"));
        caseItemBean.setCaseContent(data.getStringExtra("CONTENT"));
        adapter.notifyDataSetChanged();
      }
    }
    if (requestCode == REQUEST_CODE_DIAGNOSIS) {
      if (resultCode == RESULT_OK && data != null) {
        CaseItemBean caseItemBean = caseItemBeanList.get(2);
        caseItemBean.setCaseImages(data.getStringArrayListExtra("IMAGES"));
        caseItemBean.setCaseContent(data.getStringExtra("CONTENT"));
        adapter.notifyDataSetChanged();
      }
    }

    if (requestCode == REQUEST_CODE_FOLLOW) {
      if (resultCode == RESULT_OK && data != null) {
        CaseItemBean caseItemBean = caseItemBeanList.get(3);
        caseItemBean.setCaseImages(data.getStringArrayListExtra("IMAGES"));
        caseItemBean.setCaseContent(data.getStringExtra("CONTENT"));
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void actionCreateCase(CaseCreateSucessedBean bean) {
    Toast.makeText(this, "创建病例成功，正在审核+鼾豆" + bean.getNUM(), Toast.LENGTH_SHORT).show();
    // Each section's id from the response is paired with that section's images. publishContent
    // skips sections without images, so imageNum ends as the number of uploads started, from 0 to
    // 4.
    CaseItemBean zsItemBean = caseItemBeanList.get(0);
    publishContent(bean.getZS_ARTICLE_DOCTOR_ID(), zsItemBean.getCaseImages());
    CaseItemBean ctItemBean = caseItemBeanList.get(1);
    publishContent(bean.getCT_ARTICLE_DOCTOR_ID(), ctItemBean.getCaseImages());
    CaseItemBean zdItemBean = caseItemBeanList.get(2);
    publishContent(bean.getZD_ARTICLE_DOCTOR_ID(), zdItemBean.getCaseImages());
    CaseItemBean sfItemBean = caseItemBeanList.get(3);
    publishContent(bean.getSF_ARTICLE_DOCTOR_ID(), sfItemBean.getCaseImages());
    // Without images there is nothing to wait for, so the screen closes now.
    if (imageNum == 0) finish();
  }

  /**
   * Does nothing for a null or empty list. Otherwise it counts one pending upload, shows loading
   * and sends all of the section's paths in a single UploadImageUtils call with TYPE 3 and a jpg
   * suffix. For example, if sections 0 and 2 have images, imageNum becomes 2.
   */
  public void publishContent(String id, ArrayList<String> filePaths) {
    if (filePaths != null && filePaths.size() != 0) {
      imageNum++;
      HashMap<String, String> requestMap = new HashMap<>();
      String fkey = CheckUtils.getFKEY("BBS_USER_ID");
      requestMap.put("BBS_USER_ID",DrummondApplication.getDrummondApplication().getBbs_userId());
      requestMap.put("ID", id);
      requestMap.put("TYPE", "3");
      requestMap.put("suffix", "jpg");
      requestMap.put("FKEY", fkey);
      showLoading("", BasePresenter.RequestMode.FRIST);
      new UploadImageUtils(this).uploadImg(filePaths, requestMap);
    }
  }

  @Override
  public void onUploadSuccess() {
    // The work is posted with runOnUiThread so that the view refresh and the imageNum change
    // happen on the UI thread.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        refreshView("", BasePresenter.RequestMode.FRIST);
        // The toast shows and the screen closes only when the last started upload succeeds. For
        // example, with two sections holding images both happen after the second success.
        imageNum--;
        if (imageNum == 0) {
          ToastUtils.showLong("上传图片成功");
          finish();
        }
      }
    });

  }

  @Override
  public void onUploadFailed(String errorString) {
    // A failure refreshes the view and shows a toast, without changing imageNum or closing the
    // screen.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        refreshView("", BasePresenter.RequestMode.FRIST);
        ToastUtils.showLong("上传图片失败");
      }
    });
  }
}
