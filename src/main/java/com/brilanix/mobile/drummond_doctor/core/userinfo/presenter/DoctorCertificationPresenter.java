/*
 * Uploads the doctor's certificate images as one multipart request. uploadDoctorCertification puts
 * the doctor ID, type, suffix, request key and up to three file paths into a string map and starts
 * request "uploadImg1". getObservable then sorts that map back out, sending the scalar fields as
 * separate arguments and each path as an image part. onAllSuccess passes the reply to the view
 * when it is a BaseBean.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.DoctorCertificationView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class DoctorCertificationPresenter extends BasePresenter {

    protected DoctorCertificationView view;

    public DoctorCertificationPresenter(BaseView baseView, DoctorCertificationView view) {
        this.baseView = baseView;
        this.view = view;
    }

    @Override
    protected void onAllSuccess(Object o, String requestID) {
        super.onAllSuccess(o, requestID);
        {
            // Only a BaseBean reply to the upload reaches the view; any other result stops here
            // after the base handling.
            if ("uploadImg1".equals(requestID) && o instanceof BaseBean) {
                view.actionUploadDoctorCertification((BaseBean) o);
            }
        }
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String requestID) {
        // Stays null for any request ID other than uploadImg1.
        Observable<?> os = null;
        if ("uploadImg1".equals(requestID)) {
            // Each scalar stays null if its key is missing from the map.
            String FKEY = null;
            String ID = null;
            String TYPE = null;
            String suffix = null;
            // Kept in insertion order, so the certificate (path0) is the first part sent.
            Map<String, RequestBody> params = new LinkedHashMap<>();
            Iterator<String> itPair = map.keySet().iterator();
            while (itPair.hasNext()) {
                String key = itPair.next();
                String value = map.get(key);
                // the request key is masked in the log
                Log.e("aaaa", key + "--" + (key.equals("FKEY") ? "***" : value));
                // Keys are matched by name, so the map's iteration order does not decide which
                // argument a value lands in.
                if (key.equals("ID")) {
                    ID = value;
                } else if (key.equals("TYPE")) {
                    TYPE = value;
                } else if (key.equals("suffix")) {
                    suffix = value;
                } else if (key.equals("FKEY")) {
                    FKEY = value;
                } else if (key.equals("path0")) {
                    File file = new File(value);
                    RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file);
                    // The map key smuggles a filename into the part header: the part is named
                    // "file" and its filename is the slot, the file's name and ".png", e.g. "a.jpg"
                    // gives "path0_a.jpg.png". The slot keeps two files of the same name apart.
                    params.put("file\"; filename=\"" + key + "_" + file.getName() + ".png", fileRQ);
                } else if (key.equals("path1")) {
                    File file1 = new File(value);
                    RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file1);
                    params.put("file\"; filename=\"" + key + "_" + file1.getName() + ".png", fileRQ);
                } else if (key.equals("path2")) {
                    File file1 = new File(value);
                    RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file1);
                    params.put("file\"; filename=\"" + key + "_" + file1.getName() + ".png", fileRQ);
                }

            }
            // The scalar fields go as their own arguments and the files go as the part map.
            os = mService.uploadImg2(FKEY, ID, TYPE, suffix, params);
        }
        return os;
    }


    /**
     * 上传医生资格证
     *
     * @param path0
     * @param path1
     * @param path2
     */
    public void uploadDoctorCertification(String path0, String path1, String path2) {
        Map<String, String> params = new HashMap<>();
        String FKEY = Globals.getFKEY("TYPE");
        params.put("FKEY", FKEY);
        params.put("ID", getSpfManager().getDOCTOR_ID());
        // The type and suffix are fixed for every certificate upload, whatever the files' real
        // formats are.
        params.put("TYPE", "3");
        params.put("suffix", "jpg");
        params.put("path0", path0);
        // path0 is always put. The second and third paths are left out when null or empty, so no
        // part is built for them.
        if (!TextUtils.isEmpty(path1))
            params.put("path1", path1);
        if (!TextUtils.isEmpty(path2))
            params.put("path2", path2);
        requestDate(params, BasePresenter.RequestMode.FRIST, "uploadImg1");
    }

}
