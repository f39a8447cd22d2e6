/*
 * Request callbacks: upload progress in bytes, and failure with a code and a message.
 */
package com.mph.okdroid.response;

public interface IResponseHandler {


    void onProgress(long currentLength, long totalLength);

    void onFailure(int code, String msg);


}
