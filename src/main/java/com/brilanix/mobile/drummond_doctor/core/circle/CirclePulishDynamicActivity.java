/*
 * Lets the user write a post with a title, body and up to nine images, then publishes it in two
 * stages. Tapping 发布 sends "createDoctorArticle" with the title and content. The presenter returns
 * an article ID and a point count to actionCreateArticle, and publishContent then uploads the
 * images tagged with that ID through UploadImageUtils. A post with no images goes straight to
 * onUploadSuccess. Success shows a toast with the points and closes the screen, while failure
 * keeps it open. filePaths is the list the grid adapter draws from, so every change to it is
 * followed by notifyDataSetChanged.
 */
package com.brilanix.mobile.drummond_doctor.core.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.img.MultiImagePreviewActivity;
import com.brilanix.mobile.baselibrary.support.utils.img.MultiImageSelectorActivity;
import com.brilanix.mobile.baselibrary.support.wiget.NoScrollGridView;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.CreateArticleBean;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleUploadImages;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CirclePublishDynamicPersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CirclePublishDynamicView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.drummond_doctor.utils.UploadImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CirclePulishDynamicActivity extends BaseActivity implements UploadImageUtils.IUploadResponseListener, CirclePublishDynamicView,
        AdapterCircleUploadImages.IDeletedImageListener {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_fuction_title)
    TextView tv_fuction_title;

    @Bind(R.id.edit_article_title)
    EditText edit_article_title;
    @Bind(R.id.line_view)
    View line_view;
    @Bind(R.id.edit_article_content)
    EditText edit_article_content;

    @Bind(R.id.gridView)
    NoScrollGridView gridView;

    /**
     * These codes tell selector returns apart from preview returns; onActivityResult acts only on
     * REQUST_CODE_IMAGE.
     */
    public static final int REQUST_CODE_IMAGE = 0;
    public static final int REQUEST_CODE_PREVIEW = 1;

    AdapterCircleUploadImages adapter;

    /**
     * This is the same list instance the adapter draws from, created once in initData and then
     * only mutated.
     */
    private ArrayList<String> filePaths;

    /**
     * Set from the create-article reply and read by the success toast.
     */
    private String pointNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_publish_dynamic;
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

        tv_fuction_title.setText("发布");
        tv_title.setText("发布动态");

        filePaths = new ArrayList<>();

        adapter = new AdapterCircleUploadImages(this);
        adapter.setList(filePaths);
        adapter.setListener(this);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // 未选满9张图片时，最后一项用于添加图片
        if (filePaths.size() != 9) {
            if (position == filePaths.size()) {
                jumpToSelector(REQUST_CODE_IMAGE, 9 - filePaths.size());
            } else {
                jumpToPreview(REQUEST_CODE_PREVIEW, position);
            }
        } else {
            jumpToPreview(REQUEST_CODE_PREVIEW, position);
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new CirclePublishDynamicPersenter(this, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_add: // 添加图片
                // The count is the number of free slots; jumpToSelector ignores a count of 0.
                jumpToSelector(REQUST_CODE_IMAGE, 9 - filePaths.size());
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_fuction_title: // 发布
                // Publishing begins by creating the article. Images are uploaded only after the
                // server replies with the article ID.
                mPresenter.requestDate(getRequestParams("createDoctorArticle"), BasePresenter.RequestMode.FRIST, "createDoctorArticle");
                break;
        }
    }

    public void publishContent(String id) {
        // The upload is tagged with the article ID and the signed-in user, and it sends TYPE "2"
        // and suffix "jpg" for the whole batch.
        if (filePaths != null && filePaths.size() != 0) {
            HashMap<String, String> requestMap = new HashMap<>();

            String fkey = CheckUtils.getFKEY("BBS_USER_ID");

            requestMap.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            requestMap.put("ID", id);
            requestMap.put("TYPE", "2");
            requestMap.put("suffix", "jpg");
            requestMap.put("FKEY", fkey);

            // The loading indicator stays up until onUploadSuccess or onUploadFailed calls
            // refreshView.
            showLoading("", BasePresenter.RequestMode.FRIST);

            new UploadImageUtils(this).uploadImg(filePaths, requestMap);
        } else {
            // A text-only post has nothing to upload, so it is published now.
            onUploadSuccess();
        }
    }

    /**
     * 跳转到图片预览
     *
     * @param requestCode
     * @param selected_index
     */
    private void jumpToPreview(int requestCode, int selected_index) {
        // With no images there is nothing to preview, so the tap is ignored.
        if (filePaths.size() != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("selected_index", selected_index);
            // The live path list is passed along, but a preview result is not read back here.
            bundle.putStringArrayList("default_list", filePaths);
            jump(MultiImagePreviewActivity.class, bundle, requestCode);
        }
    }

    /**
     * 跳转到图片选择界面
     *
     * @param requestCode
     * @param count
     */
    private void jumpToSelector(int requestCode, int count) {
        // Counts outside 1 to 9 are ignored; for example, 9 chosen images give a count of 0 and
        // nothing opens.
        if (count < 1 || count > 9) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("show_camera", true);
        bundle.putInt("max_select_count", count);
        // 0：单选，1：多选
        bundle.putInt("select_count_mode", count == 1 ? 0 : 1);
        jump(MultiImageSelectorActivity.class, bundle, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUST_CODE_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                // Selected paths are appended. max_select_count limits the selection, so 4
                // existing images allow up to 5 more and the total stays at most 9.
                filePaths.addAll(data.getStringArrayListExtra("select_result"));

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onUploadSuccess() {
        // The work is posted to the UI thread so the callback can arrive from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Called with the same empty text and FRIST mode that were passed to showLoading.
                CirclePulishDynamicActivity.this.refreshView("", BasePresenter.RequestMode.FRIST);

                Toast.makeText(CirclePulishDynamicActivity.this, "发布帖子成功，正在审核+积分" + pointNum, Toast.LENGTH_SHORT).show();

                // Only success closes the screen.
                finish();
            }
        });
    }

    @Override
    public void onUploadFailed(String errorString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the screen stays open with the entered text and images intact.
                CirclePulishDynamicActivity.this.refreshView("", BasePresenter.RequestMode.FRIST);

                Toast.makeText(CirclePulishDynamicActivity.this, "发布帖子失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        params = new HashMap<String, String>();

        // 只有一个key的情况的种子，只取一个key
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");

        if ("createDoctorArticle".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            // The title and content are read when the button is tapped and may be empty strings.
            params.put("TITLE", edit_article_title.getText().toString());
            params.put("CONTENT", edit_article_content.getText().toString());
            params.put("FKEY", fkey);
        }

        return params;
    }

    @Override
    public void actionCreateArticle(CreateArticleBean bean) {
        showLoading("", BasePresenter.RequestMode.FRIST);

        // pointNum is stored before publishContent, because a text-only post reaches
        // onUploadSuccess at once and its toast reads this value.
        pointNum = bean.getNUM();

        publishContent(bean.getARTICLE_ID());
    }

    @Override
    public void deltedImagePath(int imagePosition) {
        // Removes by index; the adapter reports the position of the image that was deleted.
        filePaths.remove(imagePosition);

        adapter.notifyDataSetChanged();
    }

}
