/*
 * Wraps Glide so that each load shows the same default image while loading and on failure.
 * loadCircleImage adds CircleTransform. For each bitmap Glide decodes, this takes the centred
 * square, the side of which is the shorter edge, and paints it as a circle into a square ARGB_8888
 * bitmap. That bitmap comes from Glide's BitmapPool when one is available and is created
 * otherwise. getId gives the transformation a fixed key, so Glide can cache circular results apart
 * from plain ones.
 */
package com.brilanix.mobile.baselibrary.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brilanix.mobile.baselibrary.R;

/**
 * Glide图片加载工具；加载中和失败时显示默认图
 */
public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.mipmap.ic_default_adimage)
                .error(R.mipmap.ic_default_adimage)
                .into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        // Same as the other overload, with the arguments in the other order.
        loadImage(context, url, imageView);
    }

    /**
     * 加载圆形图片（头像）
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.mipmap.ic_default_adimage)
                .error(R.mipmap.ic_default_adimage)
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * 取图片中间的正方形裁成圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // For a 200×100 bitmap, size is 100, x is 50 and y is 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            // The pool may have no bitmap of this size. In that case the result is allocated
            // directly below.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifting the shader by -x,-y maps source columns 50 to 150 of the example onto 0 to
            // 100 of the result, so the centre square is what gets painted.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            float r = size / 2f;
            // The circle has its centre and radius at size/2, so it touches all four edges. The
            // corners outside it stay unpainted.
            new Canvas(result).drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id as part of its cache key. A constant means every CircleTransform
            // shares cached results.
            return "GlideUtil.CircleTransform";
        }
    }
}
