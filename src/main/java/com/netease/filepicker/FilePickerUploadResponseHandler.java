/*
 * Receives an upload result code, with a file id on success or an error message on failure.
 */
package com.netease.filepicker;

public class FilePickerUploadResponseHandler {

    public void onSuccess(int code, String fid) {
        String.format("onSuccess %d %s", code, fid);
    }

    public void onFailure(int code, String errorMsg) {
        throw null;
    }
}
