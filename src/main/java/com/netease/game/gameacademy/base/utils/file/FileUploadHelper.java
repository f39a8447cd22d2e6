/*
 * Uploads local files over HTTP once an upload token has been fetched. uploadFiles passes the
 * token request and two consumers to FTPReply.subscribe. UploadTokenConsumer unwraps the token
 * into a callback, and that callback starts one uploadFile call per path. Each upload POSTs the
 * file stream with the token in the Authorization header, and UploadResponseCallback reads the
 * "url" field of the JSON reply into a handler. Two handlers collect the returned URLs into two
 * lists that the results map shares, and the caller's success callback runs once both lists reach
 * their expected sizes.
 */
package com.netease.game.gameacademy.base.utils.file;

import android.webkit.MimeTypeMap;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.LogUtils;
import com.netease.filepicker.FilePickerUploadResponseHandler;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.PharosInterceptor;
import com.netease.game.gameacademy.base.network.api.FileService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.file.FilePickerToken;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

public class FileUploadHelper {

    /**
     * The client is the shared SSL client plus a PharosInterceptor. The call is enqueued, so the
     * handler gets its result on OkHttp's callback thread rather than the caller's.
     */
    static void uploadFile(FilePickerToken.ObjectBean tokenBean, File file, FilePickerUploadResponseHandler handler) {
        OkHttpClient okHttpClient = HttpUtils.getSslClient()
                .newBuilder()
                .addInterceptor(new PharosInterceptor())
                .build();

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // A missing or unreadable file shows up only as a null stream: the exception is printed,
        // the handler gets 500 and nothing is sent.
        if (fileInputStream == null) {
            handler.onFailure(500, "file is not exist");
            return;
        }


        // The extension is the lowercased text after the last dot. For example, "Photo.JPG" gives
        // "jpg", while "README" (no dot) and "archive." (trailing dot) give none.
        String fileExtension = null;
        if (file != null && file.exists() && !file.isDirectory()) {
            String fileName = file.getName();
            if (!fileName.equals("") && !fileName.endsWith(".")) {
                int index = fileName.lastIndexOf(".");
                if (index != -1) {
                    fileExtension = fileName.substring(index + 1).toLowerCase(Locale.US);
                }
            }
        }
        String fileType = "file/*";
        if (fileExtension != null) {
            fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            if (fileType == null || fileType.isEmpty()) {
                fileType = "file/*";
            }
        }
        final MediaType mediaType = MediaType.parse(fileType);

        // The body streams the opened file, while Content-Length below comes from file.length().
        InputStreamRequestBody requestBody = new InputStreamRequestBody(mediaType, fileInputStream);

        okHttpClient.newCall(new Request.Builder()
                .url(tokenBean.getPathnUrl())
                .addHeader("Authorization", tokenBean.getToken())
                .addHeader("Content-Length", String.valueOf(file.length()))
                .post(requestBody)
                .build()).enqueue(new UploadResponseCallback(handler));
    }

    /**
     * Uploads the given files; the result map holds the URLs of addFiles under 0
     * and the URL of the single file under 1.
     */
    public static void uploadFiles(final List<String> addFiles, final String deprecated, final HttpUtils.Callback<Map<Integer,  List<String>>> resultCallback) {
        // URLs from the addFiles uploads go under key 0 and the single file's URL under key 1. The
        // handlers add to these same list objects later, so the map the caller receives already
        // holds them.
        final List<String> successList = new ArrayList<>();
        final List<String> fileList = new ArrayList<>();
        final HashMap<Integer, List<String>> results = new HashMap<>();
        results.put(0, successList);
        results.put(1, fileList);
        // fileCount is 1 only when the second path exists on disk. Otherwise that file is neither
        // uploaded nor waited for.
        final int expectedListCount = addFiles == null ? 0 : addFiles.size();
        final File file = new File(deprecated);
        final int fileCount = file.exists() ? 1 : 0;

        // With nothing to upload, empty results are reported at once and no token is requested.
        if (expectedListCount == 0 && fileCount == 0) {
            resultCallback.onSuccess(results);
            return;
        }
        // Both handlers check both counts, so whichever upload finishes last triggers completion.
        // For example, with two addFiles and an existing file, the callback fires on the third
        // success, when the lists hold 2 and 1.
        final FilePickerUploadResponseHandler handler = new FilePickerUploadResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String url) {
                super.onSuccess(statusCode, url);
                successList.add(url);
                if (successList.size() == expectedListCount && fileList.size() == fileCount) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(results);
                    }
                }
            }

            // Each failed upload reports onFailure to the caller without waiting for the other
            // uploads.
            @Override
            public void onFailure(int i, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
            }
        };
        // Same as handler, except that its URL goes into fileList (key 1).
        final FilePickerUploadResponseHandler handler1 = new FilePickerUploadResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String url) {
                super.onSuccess(statusCode, url);
                fileList.add(url);
                if (successList.size() == expectedListCount && fileList.size() == fileCount) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(results);
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
            }
        };

        // Every upload reuses the one token received here. An exception thrown while starting the
        // uploads is only printed.
        final HttpUtils.Callback<FilePickerToken.ObjectBean> callback = new HttpUtils.Callback<FilePickerToken.ObjectBean>() {
            @Override
            public void onSuccess(final FilePickerToken.ObjectBean value) {
                try {
                    if (expectedListCount > 0) {
                        for (String url : addFiles) {
                            uploadFile(value, new File(url), handler);
                        }
                    }
                    if (fileCount > 0) {
                        uploadFile(value, file, handler1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
            }
        };

        FTPReply.subscribe(HttpUtils
                        .getRetrofit()
                        .create(FileService.class)
                        .getUploadToken(),
                new UploadTokenConsumer(callback), new UploadTokenErrorConsumer());

    }

    /**
     * The emitted object is cast to BeanFactory. On success its FilePickerToken object goes to the
     * callback; otherwise onFailure is called.
     */
    static final class UploadTokenConsumer implements Consumer {
        final HttpUtils.Callback callback;

        UploadTokenConsumer(HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Object o) throws Exception {
            BeanFactory beanFactory = (BeanFactory) o;
            if (beanFactory.isSuccess()) {
                if (callback != null) {
                    callback.onSuccess(((FilePickerToken) beanFactory.getData()).getObject());
                }
            } else if (callback != null) {
                callback.onFailure();
            }
        }
    }

    static final class UploadTokenErrorConsumer implements Consumer {

        // Errors while fetching the upload token are ignored.
        @Override
        public void accept(Object throwable) throws Exception {

        }
    }

    /**
     * A network failure maps to status 500 with the exception message. Any exception while reading
     * the body or the "url" field reports the response code with an empty message. The HTTP status
     * itself is not checked before parsing.
     */
    static final class UploadResponseCallback implements Callback {
        final FilePickerUploadResponseHandler handler;

        UploadResponseCallback(FilePickerUploadResponseHandler responseHandler) {
            handler = responseHandler;
        }

        public void onFailure(Call call, IOException e) {
            handler.onFailure(500, e.getMessage());
        }

        public void onResponse(Call call, Response response) throws IOException {
            try {
                String body = response.body().string();
                LogUtils.i(body);
                String url = (new JSONObject(body)).getString("url");
                handler.onSuccess(response.code(), url);
            } catch (Exception e) {
                e.printStackTrace();
                handler.onFailure(response.code(), "");
            }
        }
    }

    /**
     * Streams an already opened InputStream as a request body. Its length is whatever available()
     * reports, or 0 if that throws.
     */
    static final class InputStreamRequestBody extends RequestBody {
        final MediaType mediaType;
        final InputStream stream;

        InputStreamRequestBody(MediaType type, InputStream inputStream) {
            super();
            mediaType = type;
            stream = inputStream;
        }

        public long contentLength() {
            try {
                return stream.available();
            } catch (IOException e) {
                return 0L;
            }
        }

        public MediaType contentType() {
            return mediaType;
        }

        /**
         * The whole stream is copied, and closing the Okio source also closes the wrapped stream,
         * so this body can be written only once. Errors on close are ignored.
         */
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = null;
            try {
                source = Okio.source(stream);
                sink.writeAll(source);
            } finally {
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException e) {

                    }
                }
            }
        }
    }
}
