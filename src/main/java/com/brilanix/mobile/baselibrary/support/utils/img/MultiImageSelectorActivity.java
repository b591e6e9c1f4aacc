/*
 * Screen that lets the user pick local images, optionally with a camera cell first, and returns
 * their absolute paths. onCreate reads the options, builds the views in code, and loads image
 * paths from MediaStore once read permission is granted. Grid taps toggle paths in resultList up
 * to maxCount. In single mode the first pick finishes the screen, and in multi mode the done
 * button does. A camera shot is saved as a JPEG, added to the chosen paths, and returned at once.
 * ImageGridAdapter reads images and resultList directly, and each change is followed by
 * notifyDataSetChanged.
 */
package com.brilanix.mobile.baselibrary.support.utils.img;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanix.mobile.baselibrary.R;
import com.brilanix.mobile.baselibrary.support.ActivitySupport;
import com.brilanix.mobile.baselibrary.support.utils.DensityUtil;
import com.brilanix.mobile.baselibrary.support.utils.FileUtils;
import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 本地图片选择。
 * 传入："show_camera"(boolean，首格为拍照)，"max_select_count"(int)，"select_count_mode"(int，0单选 1多选)；
 * 返回：RESULT_OK，"select_result" = 所选图片绝对路径的ArrayList<String>。
 */
public class MultiImageSelectorActivity extends ActivitySupport {

    /**
     * The two request codes keep the camera result apart from the permission result.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PERMISSION = 101;

    private boolean showCamera;
    private int maxCount;
    private int selectMode;
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Chosen paths in tap order, with a camera photo appended. This list object is the one
     * returned.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    private TextView btnDone;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCamera = getIntent().getBooleanExtra("show_camera", false);
        // When the extras are absent, up to 9 images can be chosen, in multi mode.
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        selectMode = getIntent().getIntExtra("select_count_mode", 1);
        initView();

        // API 33 and later read images through READ_MEDIA_IMAGES, older versions through
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // initView has already created the adapter that loadImages notifies.
            loadImages();
        } else {
            // If permission is refused, loadImages never runs and the grid holds only the camera
            // cell, when shown.
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    private void initView() {
        int barHeight = DensityUtil.dip2px(this, 48);
        int pad = DensityUtil.dip2px(this, 12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundResource(R.color.actionBarColor);
        TextView btnBack = createBarText("返回", pad);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.addView(btnBack);
        TextView title = createBarText("选择图片", pad);
        title.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives the title all the space between back and done.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // In single mode this button is made INVISIBLE rather than GONE, so it keeps its width in
        // the bar.
        btnDone = createBarText("", pad);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with nothing chosen skips setResult, so the caller receives
                // RESULT_CANCELED.
                if (resultList.isEmpty()) {
                    finish();
                } else {
                    finishWithResult();
                }
            }
        });
        // Single mode returns on the first tap and needs no done button.
        btnDone.setVisibility(selectMode == 1 ? View.VISIBLE : View.INVISIBLE);
        titleBar.addView(btnDone);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        // Sets the initial count label. This needs btnDone, which now exists.
        updateDoneText();

        GridView gridView = new GridView(this);
        // Three columns match the cell height in getView, which is a third of the screen width.
        gridView.setNumColumns(3);
        gridView.setBackgroundColor(Color.BLACK);
        gridView.setHorizontalSpacing(2);
        gridView.setVerticalSpacing(2);
        adapter = new ImageGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private TextView createBarText(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void updateDoneText() {
        // For example, two chosen out of 9 reads 完成(2/9).
        btnDone.setText("完成(" + resultList.size() + "/" + maxCount + ")");
    }

    /**
     * 从媒体库读取全部图片路径，新的在前
     */
    private void loadImages() {
        // Only the file path column is read, newest DATE_ADDED first, which sets the grid order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists, are skipped.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request returns an empty grantResults, which is handled as a refusal.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The camera cell maps to null, which steers the branches below.
        String path = (String) adapter.getItem(position);
        // Deselecting is checked first, so a chosen image can always be removed. The limit comes
        // before the camera, so with maxCount 3 and 3 chosen, both a new image and the camera only
        // show the toast.
        if (path != null && resultList.contains(path)) {
            resultList.remove(path);
        } else if (resultList.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else if (path == null) {
            openCamera();
            return;
        } else {
            resultList.add(path);
            // In single mode the first picked image is returned at once.
            if (selectMode == 0) {
                finishWithResult();
                return;
            }
        }
        // Updates the count label and redraws the check marks.
        updateDoneText();
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        try {
            // With no app to handle ACTION_IMAGE_CAPTURE this throws, and the exception is handled
            // below.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Without EXTRA_OUTPUT the camera returns the photo as a Bitmap in "data"; it is saved
            // as a JPEG and returned together with the images already chosen.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // The photo goes into the app's camera directory, named by the current millisecond
            // count.
            File file = new File(FileUtils.getPath("camera"), System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                // JPEG quality 100, the highest.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (IOException e) {
                Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
                // On a write failure the screen stays open with the selection unchanged.
                return;
            }
            // The camera is reachable only below maxCount, so adding the photo keeps the count at
            // or under the limit. In single mode the list was empty, so the photo is returned
            // alone.
            resultList.add(file.getAbsolutePath());
            finishWithResult();
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The key matches what callers read: an ArrayList of absolute paths.
        data.putStringArrayListExtra("select_result", resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell at position 0 when the camera is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // With the camera shown, position 3 maps to images.get(2).
            return showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types mean the recycler passes camera views back only for the camera cell
            // and FrameLayout cells only for images, which the casts below rely on.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // On a 1080 px wide screen, each cell is 360 px tall.
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    TextView camera = new TextView(MultiImageSelectorActivity.this);
                    camera.setText("拍照");
                    camera.setTextColor(Color.WHITE);
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(Color.DKGRAY);
                    camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    convertView = camera;
                }
                // The camera cell binds no data, so a recycled one is returned unchanged.
                return convertView;
            }
            if (convertView == null) {
                FrameLayout cell = new FrameLayout(MultiImageSelectorActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(MultiImageSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image is child 0 and the check mark child 1. The getChildAt reads below
                // depend on this order.
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Selection mark over the image, shown for chosen images.
                TextView check = new TextView(MultiImageSelectorActivity.this);
                check.setText("✓");
                check.setTextColor(Color.WHITE);
                check.setGravity(Gravity.TOP | Gravity.RIGHT);
                check.setPadding(0, 4, 12, 0);
                check.setTextSize(20);
                // The translucent overlay covers the whole cell, dimming a chosen image behind its
                // mark.
                check.setBackgroundColor(0x66000000);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                convertView = cell;
            }
            FrameLayout cell = (FrameLayout) convertView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView check = (TextView) cell.getChildAt(1);
            String path = (String) getItem(position);
            // Rebinding a recycled cell starts a new Glide load, which replaces the one pending on
            // that view.
            GlideUtil.loadImage(MultiImageSelectorActivity.this, path, image);
            // The mark is recomputed from resultList on every bind, so recycled cells do not keep
            // another image's mark.
            check.setVisibility(resultList.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
