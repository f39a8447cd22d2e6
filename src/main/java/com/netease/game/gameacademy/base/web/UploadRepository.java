/*
 * Sends a local file as a multipart POST, with a "type" field and the auth headers, through the
 * shared SSL client, and passes progress, the returned file URL or an error to the listener on the
 * main thread. Each running call sits in a map under its file id, so cancelUpload can stop it, and
 * both callbacks remove that entry before they report. Progress comes from a sink wrapper that
 * counts bytes as the file part is written.
 */
package com.netease.game.gameacademy.base.web;

import android.os.Handler;
import android.os.Looper;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads a file a web page asked for (JSHandler: doUploadFile / doUploadImage) to the address the
 * page gave, as a multipart form with the user's auth headers; the page hears progress, the file's
 * URL from the answer ("url", or the answer's "object"/"data" holding it), or the error. Uploads
 * are known by the page's id of the file (BlurBitmapUtil.getFileId) and can be cancelled.
 */
public class UploadRepository {

    public interface OnUploadListener {
        void onUploadProgress(String path, float progress);

        void onUploadFinish(String path, String url);

        void onUploadError(String path, String errorMessage);
    }

    private static final UploadRepository INSTANCE = new UploadRepository();

    /**
     * Running calls by file id, guarded by synchronizing on the map, since OkHttp callbacks run on
     * its own threads. A second upload under the same id replaces the first entry, so cancelUpload
     * then reaches only the newer call.
     */
    private final Map<String, Call> calls = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UploadRepository getInstance() {
        return INSTANCE;
    }

    public void upload(String type, final String path, String uploadUrl, final OnUploadListener listener) {
        final File file = new File(path);
        final RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The file part is a wrapper around fileBody that reports the same type and length but
        // counts bytes as they are written.
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("file", file.getName(), new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return fileBody.contentType();
                    }

                    @Override
                    public long contentLength() {
                        return file.length();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                            // Lives in a sink made anew on each writeTo, so if the body is written
                            // again the count starts from zero.
                            long sent;

                            @Override
                            public void write(Buffer source, long byteCount) throws IOException {
                                super.write(source, byteCount);
                                sent += byteCount;
                                // Fraction of the file sent so far: 4096 of 16384 bytes gives
                                // 0.25. An empty file counts as done at once instead of dividing
                                // by zero.
                                final float progress = file.length() == 0 ? 1f : (float) sent / file.length();
                                main.post(() -> listener.onUploadProgress(path, progress));
                            }
                        });
                        fileBody.writeTo(counting);
                        // Pushes the buffered bytes on to the real sink before writeTo returns, or
                        // the tail of the file would not be sent.
                        counting.flush();
                    }
                }).build();
        Request.Builder request = new Request.Builder().url(uploadUrl).post(form);
        for (Map.Entry<String, String> header : HttpUtils.getAuthHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        final String id = BlurBitmapUtil.getFileId(path);
        Call call = HttpUtils.getSslClient().newCall(request.build());
        synchronized (calls) {
            calls.put(id, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(id);
                // A call stopped by cancelUpload ends here too and reports nothing to the
                // listener.
                if (!call.isCanceled()) {
                    main.post(() -> listener.onUploadError(path, String.valueOf(e.getMessage())));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                finish(id);
                // string() reads the whole answer and closes the body. An empty body then fails
                // JSON parsing and leaves url null.
                String body = response.body() == null ? "" : response.body().string();
                String url = null;
                try {
                    JSONObject answer = new JSONObject(body);
                    // A top-level url wins. Otherwise the first of object and data that holds a
                    // url supplies it, since the check skips once url is set.
                    url = answer.optString("url", null);
                    for (String key : new String[]{"object", "data"}) {
                        JSONObject inner = answer.optJSONObject(key);
                        if (url == null && inner != null) {
                            url = inner.optString("url", null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String fileUrl = url;
                // A file URL in a non-2xx answer still counts as an error, whose text is the HTTP
                // code and the raw body.
                if (response.isSuccessful() && fileUrl != null) {
                    main.post(() -> listener.onUploadFinish(path, fileUrl));
                } else {
                    main.post(() -> listener.onUploadError(path, response.code() + " " + body));
                }
            }
        });
    }

    private void finish(String id) {
        synchronized (calls) {
            calls.remove(id);
        }
    }

    /**
     * Removes the call before cancelling it, so the failure callback that follows finds nothing to
     * remove; an unknown id does nothing.
     */
    public void cancelUpload(String id) {
        Call call;
        synchronized (calls) {
            call = calls.remove(id);
        }
        if (call != null) {
            call.cancel();
        }
    }
}
