/*
 * Screen for writing one case entry's text and attaching up to nine images. initData seeds the
 * text and the image path list from a serialized bean in the launching intent, then hands the list
 * to the grid adapter. The camera icon, or the grid cell just past the last image, opens the image
 * selector limited to the remaining slots, and other cells open a preview. Selected paths are
 * appended to the list, and adapter deletions remove paths from it, each followed by an adapter
 * refresh. Confirming returns the text and the paths to the caller with RESULT_OK.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.img.MultiImagePreviewActivity;
import com.brilanix.mobile.baselibrary.support.utils.img.MultiImageSelectorActivity;
import com.brilanix.mobile.baselibrary.support.wiget.NoScrollGridView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseItemBean;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter.AdapterCaseUploadImages;

import java.util.ArrayList;

/**
 * 病历信息录入页面
 */
public class CaseCreateCaseItemActivity extends BaseActivity implements AdapterCaseUploadImages.IDeletedImageListener {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_fuction_title)
    TextView tv_fuction_title;
    @Bind(R.id.edit_content)
    EditText edit_content;
    @Bind(R.id.img_camera)
    ImageView img_camera;
    @Bind(R.id.gridView)
    NoScrollGridView gridView;
    /**
     * Request codes let onActivityResult tell selector results from preview results, and only
     * REQUST_CODE_IMAGE results are handled.
     */
    public static final int REQUST_CODE_IMAGE = 0;
    public static final int REQUEST_CODE_PREVIEW = 1;
    /**
     * Image paths in display order; the selector count keeps the total at nine or fewer.
     */
    private ArrayList<String> filePaths;
    AdapterCaseUploadImages adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_case_create_case_item;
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
        img_camera.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Created before the bean is read, so the list is never null even when the intent carries
        // no bean.
        filePaths=new ArrayList<>();
        CaseItemBean caseItemBean= (CaseItemBean) getIntent().getSerializableExtra("CASE_ITEM_BEAN");
        tv_title.setText("\u64b0\u5199\u75c5\u4f8b");
        tv_fuction_title.setText("\u786e\u5b9a");
        if(caseItemBean!=null){
            if(!TextUtils.isEmpty(caseItemBean.getCaseContent())){
                edit_content.setText( caseItemBean.getCaseContent());
            }
            // An empty or null image list in the bean leaves the fresh empty list in place.
            if(caseItemBean.getCaseImages()!=null&&caseItemBean.getCaseImages().size()>0){
                filePaths=caseItemBean.getCaseImages();
            }
        }
        adapter=new AdapterCaseUploadImages(this);
        adapter.setListener(this);
        adapter.setList(filePaths);
        gridView.setAdapter(adapter);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_camera:
                // With 3 images the selector allows 6 more; with 9 the count is 0 and
                // jumpToSelector returns without opening anything.
                jumpToSelector(REQUST_CODE_IMAGE, 9 - filePaths.size());
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_fuction_title:
                makeSure();
                break;
        }

    }

    /**
     * 确定
     */
    public void makeSure(){
        // The caller reads the result under the keys IMAGES and CONTENT; the text may be empty.
        Intent data=new Intent();
        data.putStringArrayListExtra("IMAGES",filePaths);
        data.putExtra("CONTENT",edit_content.getText().toString());
        setResult(Activity.RESULT_OK,data);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Below nine images, the position equal to the list size is the cell after the last image.
        // With 2 images, tapping position 2 opens the selector and positions 0 and 1 open the
        // preview. At nine there is no such cell, so every tap previews.
        if(filePaths.size()!=9){
            if (position == filePaths.size()) {
                jumpToSelector(REQUST_CODE_IMAGE, 9 - filePaths.size());
            }else {
                jumpToPreview(REQUEST_CODE_PREVIEW, position);
            }
        } else {
            jumpToPreview(REQUEST_CODE_PREVIEW, position);
        }


    }

    /**
     * 跳转到预览图片界面
     */
    private void jumpToPreview(int requestCode, int selected_index) {
        // Nothing to preview when no images exist.
        if (filePaths.size() == 0) return;
        Bundle bundle=new Bundle();
        bundle.putInt("selected_index", selected_index);
        bundle.putStringArrayList("default_list", filePaths);
        jump(MultiImagePreviewActivity.class,bundle,requestCode);

    }

    /**
     * 跳转到图片选择界面
     */
    private void jumpToSelector(int requestCode, int count) {
        // Counts outside 1 to 9 open nothing. select_count_mode is 0 when exactly one image may be
        // picked and 1 otherwise.
        if (count < 1 || count > 9) return;
        Bundle bundle=new Bundle();
        bundle.putBoolean("show_camera",true);
        bundle.putInt("max_select_count", count);
        bundle.putInt("select_count_mode", count == 1 ? 0 : 1);
        jump(MultiImageSelectorActivity.class,bundle,requestCode);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Preview results and cancelled selections leave the list unchanged.
        if(requestCode==REQUST_CODE_IMAGE&&resultCode== Activity.RESULT_OK){
            if(data!=null){
                // New paths go after the existing ones, so earlier positions keep their indices.
                filePaths.addAll(data.getStringArrayListExtra("select_result"));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void deltedImagePath(int imagePosition) {
        filePaths.remove(imagePosition);
        adapter.notifyDataSetChanged();
    }
}
