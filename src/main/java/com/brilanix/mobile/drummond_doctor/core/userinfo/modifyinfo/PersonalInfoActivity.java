/*
 * Lets a doctor edit two profile texts, editGoodField and editCurriculumVitae (sent as SC and JS),
 * and change their avatar. On start, the avatar loads from the stored image path and the texts
 * from stored values. Save sends both trimmed texts through the presenter; a successful reply
 * stores them locally and closes the screen. Changing the avatar goes from a two-item menu to the
 * camera or album, then to cropping, then to writing the crop to a local file and uploading it.
 * Once the presenter stores the new URL, actionUploadImg reloads the avatar.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.modifyinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.baselibrary.support.utils.img.MultiImageSelectorActivity;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.DialogItem;
import com.brilanix.mobile.drummond_doctor.core.bean.UploadImgBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.ModifyInfoView;
import com.brilanix.mobile.drummond_doctor.utils.CosDialog;
import com.brilanix.mobile.drummond_doctor.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 医生个人信息
 */

public class PersonalInfoActivity extends BaseActivity implements ModifyInfoView.MdodifyDoctorInfo, CosDialog.OnItemOnClickListener {


    public static final int REQUST_CODE_IMAGE = 0;
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.menuText)
    TextView menuText;
    @Bind(R.id.rlSelectImg)
    RelativeLayout rlSelectImg;
    @Bind(R.id.userHeadImg)
    ImageView userHeadImg;
    @Bind(R.id.editGoodField)
    EditText editGoodField;
    @Bind(R.id.editCurriculumVitae)
    EditText editCurriculumVitae;

    /**
     * Created afresh on each avatar tap from data, with this activity as its item listener.
     */
    private CosDialog menuDialog;
    /**
     * Menu entries built once in initData, camera first and album second; onItemClick tells them
     * apart by string resource, not by position.
     */
    private List<DialogItem> data;
    /**
     * A fixed file in the headImg folder that each cropped avatar overwrites before its path is
     * uploaded.
     */
    private File thumbnail;
    private String fileHeadPath;

    @Override
    public int getLayoutId() {
        return R.layout.layout_personal_infor;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    protected ModifyInfoPresenter getChildPresenter() {
        // Builds a new presenter on every call. Those made in onClick still report to this
        // activity because it is passed in as both views, while initData reads stored values
        // through mPresenter.
        return new ModifyInfoPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        // Uses the locally stored avatar path, so the image shown is the last upload recorded on
        // the device.
        GlideUtil.loadCircleImage(this, "http://images.example:8001/" + getChildPresenter().getSpfManager().getTX(),userHeadImg);
    }

    @Override
    public void initListener() {
        titleTxt.setText(R.string.personal_info);
        menuText.setText(R.string.save);
        menuText.setVisibility(View.VISIBLE);
        // The activity's own onClick handles all three views, telling them apart by ID.
        menuText.setOnClickListener(this);
        titleBtn.setOnClickListener(this);
        rlSelectImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        editGoodField.setText(mPresenter.getSpfManager().getSC());
        editCurriculumVitae.setText(mPresenter.getSpfManager().getJS());
        data = new ArrayList<>();
        data.add(new DialogItem(this, R.string.photograph));
        data.add(new DialogItem(this, R.string.album_selection));

        thumbnail = new File(ImageUtils.getPath("headImg"), "imgHead.jpg");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBtn:
                finish();
                break;
            case R.id.menuText:
                // Text is trimmed before sending, and actionModifyInfo stores the same trimmed
                // text on success.
                String SC = editGoodField.getText().toString().trim();
                String JS = editCurriculumVitae.getText().toString().trim();
                getChildPresenter().editDoctorInfo(SC, JS);
                break;
            case R.id.rlSelectImg:
                menuDialog=new CosDialog(PersonalInfoActivity.this,data);
                menuDialog.setItemOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an intent are ignored at every step.
        if (resultCode == RESULT_OK&&data!=null) {
            switch (requestCode) {
                case ImageUtils.REQUEST_CODE_ALBUM://图库
                    Log.e("fangs","选择相册图片后");
                    // Album and camera results both go on to cropping, whose result comes back
                    // with REQUEST_CODE_CROP.
                    ImageUtils.startPhotoZoom(this,data.getData());
                    break;
                case ImageUtils.REQUEST_CODE_CAMERA://拍照完成回调
                    // The camera returns its picture as a bitmap in the data extra; if none is
                    // present, nothing follows.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (bitmap != null) {
                        ImageUtils.startPhotoZoom(this,bitmap);
                    }
                    break;
                case ImageUtils.REQUEST_CODE_CROP://裁剪完成回调
                    Log.e("fangs","裁剪图片后");
                    // The cropped bitmap is read from the extras under data and written to
                    // thumbnail. That file's path is then handed to the upload, whose success
                    // later reaches actionUploadImg.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        //保存至本地
                        ImageUtils.Bitmap2File(photo, thumbnail);
                        //upload Headimg
                        getChildPresenter().updateUserHeadImg(thumbnail.getAbsolutePath());
                    }
                    break;
            }

        }
    }

    private void jumpToSelector(int requestCode, int maxSelectCount) {
        if (maxSelectCount < 1 || maxSelectCount > 9) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("show_camera", true);

        bundle.putInt("max_select_count", maxSelectCount);
        bundle.putInt("select_count_mode", maxSelectCount == 1 ? 0 : 1);

        jump(MultiImageSelectorActivity.class, bundle, requestCode);
    }


    @Override
    public void actionModifyInfo(boolean isSuccess) {
        // On success the edited texts are saved to stored preferences so the next opening shows
        // them, and the screen closes. On failure a toast says the change failed and the edits
        // stay on screen.
        if (isSuccess) {
            ToastUtils.showLong(R.string.modify_success);
            mPresenter.getSpfManager().setJS(editCurriculumVitae.getText().toString().trim());
            mPresenter.getSpfManager().setSC(editGoodField.getText().toString().trim());
            finish();
        } else {
            ToastUtils.showLong("修改失败!!!");
        }
    }

    @Override
    public void actionUploadImg(UploadImgBean uploadImgBean) {
        // Reads the URL the presenter has just stored rather than the bean's own field.
        GlideUtil.loadCircleImage(this, "http://images.example:8001/" + getChildPresenter().getSpfManager().getTX(),userHeadImg);
    }


    @Override
    public void onItemClick(DialogItem item, int position) {
        // Matches on the item's string resource, so reordering data does not change which action
        // runs.
        if (item.getMenuTAG() == R.string.photograph) {
            ImageUtils.getPhotoFromCamera(this);
        } else if (item.getMenuTAG() == R.string.album_selection) {
            ImageUtils.getPhotoFromPhotoAlbum(this);
        }
    }

}
