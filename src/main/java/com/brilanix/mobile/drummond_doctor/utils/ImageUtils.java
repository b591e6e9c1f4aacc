/*
 * Starts the system camera, album picker and crop screens with fixed request codes, and writes
 * bitmaps to JPEG files in an app directory. The caller passes each result on to the next step. A
 * camera Bitmap goes through startPhotoZoom(Activity, Bitmap), which saves it as
 * temp/imgCamera.jpg via getPath and Bitmap2File and then crops that file's Uri. An album Uri goes
 * straight to startPhotoZoom(Activity, Uri).
 */
package com.brilanix.mobile.drummond_doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.brilanix.mobile.baselibrary.support.ApplicationSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers for the avatar: take a photo (request 1001) or pick one from the album (1000),
 * crop it to a square (1002, the cropped Bitmap comes back in the "data" extra) and save it as a
 * JPEG.
 */
public class ImageUtils {

    /**
     * The caller's onActivityResult tells the three results apart by these values, so they must
     * not clash with other request codes that activity uses.
     */
    public static final int REQUEST_CODE_ALBUM = 1000;
    public static final int REQUEST_CODE_CAMERA = 1001;
    public static final int REQUEST_CODE_CROP = 1002;

    /**
     * 应用图片目录（不存在时创建）
     */
    public static String getPath(String dirName) {
        Context context = ApplicationSupport.getApplication();
        // getExternalFilesDir returns null when shared storage is unavailable, and the app's
        // internal files directory then stands in.
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
        }
        // mkdirs also creates any missing parent directories.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 拍照，结果以"data"中的Bitmap返回
     */
    public static void getPhotoFromCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 从相册选择，结果为data.getData()的Uri
     */
    public static void getPhotoFromPhotoAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 裁剪图片
     */
    public static void startPhotoZoom(Activity activity, Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the cropping app read a content Uri it was not otherwise granted.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Sets a 1:1 crop frame, and the result is scaled to 300 by 300 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * 裁剪拍照得到的Bitmap：先存为文件，再按Uri裁剪
     */
    public static void startPhotoZoom(Activity activity, Bitmap bitmap) {
        // The fixed name means each call overwrites the previous camera image.
        File file = Bitmap2File(bitmap, new File(getPath("temp"), "imgCamera.jpg"));
        startPhotoZoom(activity, Uri.fromFile(file));
    }

    /**
     * 把Bitmap保存为JPEG文件
     */
    public static File Bitmap2File(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // out stays null when the stream could not be opened, so only an opened stream is
            // closed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
