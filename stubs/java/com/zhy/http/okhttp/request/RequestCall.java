package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the okhttp helper library's prepared call: sends a multipart/form-data POST (form
 * fields as text parts, files as application/octet-stream parts) through okhttp3 in the
 * background and reports the outcome to the callback on the main thread.
 */
public class RequestCall {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final String url;
    private final Map<String, String> params;
    private final List<FilePart> files;

    public RequestCall(String url, Map<String, String> params, List<FilePart> files) {
        this.url = url;
        this.params = params;
        this.files = files;
    }

    public <T> void execute(final Callback<T> callback) {
        // The body is always multipart, even when no file was added, unlike the library, which
        // sends a post with only form fields as a url-encoded form.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        for (FilePart part : files) {
            // Every file is sent as application/octet-stream, where the library picks the content
            // type from the file name.
            body.addFormDataPart(part.name, part.filename, RequestBody.create(OCTET_STREAM, part.file));
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(callback, call, new IOException("HTTP " + response.code() + " from " + url));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, 0);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    postError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(final Callback<?> callback, final Call call, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }

    /** One file to upload: the form field name, the file name sent, and the file. */
    public static class FilePart {
        final String name;
        final String filename;
        final File file;

        public FilePart(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
