package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPIBuilder;

/**
 * Carries the URSAPIBuilder whose settings the upload request takes through setURSAPIBuilder.
 */
class UploadCallback implements DeviceInfoUploader.Info.Callback {

    final URSAPIBuilder builder;

    UploadCallback(DeviceInfoUploader uploader, URSAPIBuilder builder) {
        this.builder = builder;
    }
}
