/*
 * Sends the doctor's profile edits and avatar uploads to the service and reports the outcome to
 * the profile view. Each public method builds a string map and calls requestDate with a request
 * ID. getObservable picks the service call for that ID, and the success and failure callbacks
 * match on the same ID, so every spelling of "editDoctorInfo" and "uploadImg1" must stay
 * identical.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.modifyinfo;

import android.util.Log;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.bean.UploadImgBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.ModifyInfoView;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ModifyInfoPresenter extends BasePresenter {
    protected ModifyInfoView.MdodifyDoctorInfo view;
    public ModifyInfoPresenter(BaseView baseView, ModifyInfoView.MdodifyDoctorInfo view) {
        this.baseView=baseView;
        this.view=view;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {
        if ("editDoctorInfo".equals(requestID)){
            view.actionModifyInfo(false);
        }
    }

    @Override
    protected void onAllSuccess(Object o, String requestID) {
        super.onAllSuccess(o, requestID);
        if ("editDoctorInfo".equals(requestID)){
            view.actionModifyInfo(true);
        }else if ("uploadImg1".equals(requestID)){
            // The new URL is stored before the view is told, so actionUploadImg can read it back
            // from stored preferences.
            UploadImgBean uploadImgBean= (UploadImgBean) o;
            getSpfManager().setTX(uploadImgBean.getImgURL());
            view.actionUploadImg((UploadImgBean) o);
        }
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String RequestID) {
        // Stays null for any ID that neither branch knows.
        Observable observable = null;
        if ("editDoctorInfo".equals(RequestID)) {
            observable = mService.editDoctorInfo(params);
        } else if ("uploadImg1".equals(RequestID)) {
            String FKEY = null;
            String ID = null;
            String TYPE = null;
            String suffix = null;
            RequestBody fileBody = null;
            for (String key : params.keySet()) {
                String value = params.get(key);
                Log.e("aaaa",key+"--"+value);
                if (key.equals("ID")) {
                    ID = value;
                } else if (key.equals("TYPE")) {
                    TYPE = value;
                } else if (key.equals("suffix")) {
                    suffix = value;
                } else if (key.equals("FKEY")) {
                    FKEY = value;
                } else if (key.equals("path")) {
                    File file = new File(value);
                    fileBody = RequestBody.create(MediaType.parse("image/*"), file);

                }
            }
            observable = mService.uploadImg1(FKEY, ID, TYPE, suffix,fileBody);

        }
        return observable;
    }
    public void editDoctorInfo(String SC, String JS) {
        Map<String, String> parameters = new HashMap<>();
        // Both requests send an FKEY that Globals computes from a key name, along with the doctor
        // ID from stored preferences.
        String fkey = Globals.getFKEY("DOCTOR_ID");
        parameters.put("FKEY", fkey);
        parameters.put("DOCTOR_ID", getSpfManager().getDOCTOR_ID());
        parameters.put("SC", SC);
        parameters.put("JS", JS);
        requestDate(parameters,RequestMode.FRIST, "editDoctorInfo");
    }
    /**
     * 上传头像
     */
    public void updateUserHeadImg(String path) {
        Map<String, String> parameters = new HashMap<>();
        String fkey = Globals.getFKEY("TYPE");
        parameters.put("FKEY", fkey);
        parameters.put("ID", getSpfManager().getDOCTOR_ID());
        // Type "2" and suffix "jpg" are fixed for avatar uploads, matching the JPEG file the
        // activity writes.
        parameters.put("TYPE", "2");
        parameters.put("suffix", "jpg");
        parameters.put("path", path);
        requestDate(parameters,RequestMode.FRIST,"uploadImg1");
    }
}
