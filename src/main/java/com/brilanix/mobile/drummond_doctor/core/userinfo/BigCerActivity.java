/*
 * Shows the doctor certificate image full screen in a PhotoView built in code rather than from a
 * layout, and closes the screen on a tap on the image.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.brilanix.mobile.baselibrary.support.utils.photoview.PhotoView;
import com.brilanix.mobile.drummond_doctor.R;

public class BigCerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoView photoPreview = new PhotoView(this);
        // MATCH_PARENT in both directions makes the image view fill the whole window passed to
        // setContentView.
        photoPreview.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoPreview.setImageResource(R.mipmap.img_doctor_cer);
        setContentView(photoPreview);
        photoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
