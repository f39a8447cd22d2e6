package com.netease.game.gameacademy.base.utils.file;

import io.reactivex.functions.Consumer;

final class FileUploadHelper$5 implements Consumer {

    // Errors while fetching the upload token are ignored.
    @Override
    public void accept(Object throwable) throws Exception {

    }
}
