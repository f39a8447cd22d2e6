package com.netease.game.gameacademy.base.utils.file;

import com.blankj.utilcode.util.LogUtils;
import com.netease.filepicker.FilePickerUploadResponseHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

final class FileUploadHelper$6 implements Callback {
    final FilePickerUploadResponseHandler handler;

    FileUploadHelper$6(FilePickerUploadResponseHandler responseHandler) {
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
