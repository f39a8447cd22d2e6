package com.netease.game.gameacademy.base.utils.file;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.file.FilePickerToken;

import io.reactivex.functions.Consumer;

final class FileUploadHelper$4 implements Consumer {
    final HttpUtils.Callback callback;

    FileUploadHelper$4(HttpUtils.Callback callback) {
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
