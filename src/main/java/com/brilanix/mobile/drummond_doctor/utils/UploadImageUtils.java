/*
 * Sends one multipart POST per uploadImg call from a new thread, to server_url followed by
 * uploadImg1, with the params in the query string and one part per file path. The upload succeeds
 * only when the HTTP status is 2xx and the JSON answer's result is "01". A non-2xx status, another
 * result or an IOException reaches onUploadFailed with the HTTP reason, the server's message or
 * the exception's message.
 */
package com.brilanix.mobile.drummond_doctor.utils;

import com.brilanix.mobile.baselibrary.support.ApplicationSupport;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local images to the backend's uploadImg1 service in one multipart POST: the params go
 * in the query string, each file is a form part named "file". The listener hears exactly once per
 * uploadImg call, on the upload thread.
 */
public class UploadImageUtils {

    public interface IUploadResponseListener {
        void onUploadSuccess();

        void onUploadFailed(String errorString);
    }

    private static final MediaType IMAGE = MediaType.parse("image/*");

    private IUploadResponseListener listener;

    public UploadImageUtils(IUploadResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Both collections are read on the background thread after this method returns, so the caller
     * should leave them unchanged.
     */
    public void uploadImg(final ArrayList<String> filePaths, final HashMap<String, String> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // server_url must parse as an http or https URL and end where a path name can
                // follow, since uploadImg1 is appended directly.
                String baseUrl = ApplicationSupport.getApplication().getString(R.string.server_url);
                HttpUrl.Builder url = HttpUrl.parse(baseUrl + "uploadImg1").newBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    url.addQueryParameter(entry.getKey(), entry.getValue());
                }
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Every part shares the name file, so the server receives them as one repeated
                // field. filePaths needs at least one entry, because OkHttp refuses to build an
                // empty multipart body.
                for (String path : filePaths) {
                    File file = new File(path);
                    body.addFormDataPart("file", file.getName(), RequestBody.create(IMAGE, file));
                }
                Request request = new Request.Builder().url(url.build()).post(body.build()).build();
                try {
                    Response response = new OkHttpClient().newCall(request).execute();
                    if (!response.isSuccessful()) {
                        listener.onUploadFailed(response.message());
                        return;
                    }
                    // Gson yields null for an empty body, which leads to an empty failure message.
                    BaseBean bean = new Gson().fromJson(response.body().string(), BaseBean.class);
                    if (bean != null && "01".equals(bean.getResult())) {
                        listener.onUploadSuccess();
                    } else {
                        listener.onUploadFailed(bean == null ? "" : bean.getMessage());
                    }
                } catch (IOException e) {
                    // Covers failures to connect and failures to read a file while sending.
                    listener.onUploadFailed(e.getMessage());
                }
            }
        }).start();
    }
}
