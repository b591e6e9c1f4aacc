package com.brilanix.mobile.drummond_doctor.core.bean;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;

/**
 * Answer to an avatar upload: imgURL is the stored image's path relative to the image host.
 */
public class UploadImgBean extends BaseBean {

    private String imgURL;

    public String getImgURL() {
        return imgURL;
    }
}
