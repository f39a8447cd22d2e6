package com.netease.game.gameacademy.base.utils.file;

import android.webkit.MimeTypeMap;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.filepicker.FilePickerUploadResponseHandler;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.PharosInterceptor;
import com.netease.game.gameacademy.base.network.api.FileService;
import com.netease.game.gameacademy.base.network.bean.file.FilePickerToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FileUploadHelper {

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

        if (fileInputStream == null) {
            handler.onFailure(500, "file is not exist");
            return;
        }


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

        FileUploadHelper$7 requestBody = new FileUploadHelper$7(mediaType, fileInputStream);

        okHttpClient.newCall(new Request.Builder()
                .url(tokenBean.getPathnUrl())
                .addHeader("Authorization", tokenBean.getToken())
                .addHeader("Content-Length", String.valueOf(file.length()))
                .post(requestBody)
                .build()).enqueue(new FileUploadHelper$6(handler));
    }

    /**
     * Uploads the given files; the result map holds the URLs of addFiles under 0
     * and the URL of the single file under 1.
     */
    public static void uploadFiles(final List<String> addFiles, final String deprecated, final HttpUtils.Callback<Map<Integer,  List<String>>> resultCallback) {
        final List<String> successList = new ArrayList<>();
        final List<String> fileList = new ArrayList<>();
        final HashMap<Integer, List<String>> results = new HashMap<>();
        results.put(0, successList);
        results.put(1, fileList);
        final int expectedListCount = addFiles == null ? 0 : addFiles.size();
        final File file = new File(deprecated);
        final int fileCount = file.exists() ? 1 : 0;

        if (expectedListCount == 0 && fileCount == 0) {
            resultCallback.onSuccess(results);
            return;
        }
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

            @Override
            public void onFailure(int i, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
            }
        };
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
                new FileUploadHelper$4(callback), new FileUploadHelper$5());

    }
}
