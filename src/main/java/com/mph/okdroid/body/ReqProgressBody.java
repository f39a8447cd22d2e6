/*
 * Wraps another RequestBody so that an upload reports its progress. Length and media type come
 * straight from the wrapped body, while writeTo sends its bytes through a counting sink. After
 * each chunk passes down, the running count and the full length are posted to the main thread as
 * onProgress on the given handler.
 */
package com.mph.okdroid.body;

import com.mph.okdroid.OkDroid;
import com.mph.okdroid.response.IResponseHandler;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ReqProgressBody extends RequestBody {


    private RequestBody requestBody;
    private BufferedSink bufferedSink;


    IResponseHandler responseHandler;

    public ReqProgressBody(RequestBody requestBody, IResponseHandler handler) {

        this.requestBody = requestBody;
        this.responseHandler = handler;


    }


    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sinkWriter) throws IOException {

        final ReqProgressBody body = this;

        // The counting sink is built anew on each writeTo, around the sink passed in.
        //包装一下自己的sink，利用 ForwardingSink 传递进入
        bufferedSink = Okio.buffer(
                new ForwardingSink(sinkWriter) {

                    long totalBytes = 0;
                    long bytesWritten = 0;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {

                        // Bytes are forwarded before they are counted, so a reported count covers
                        // only bytes already handed to the real sink.
                        super.write(source, byteCount);

                        // The total is read on the first write. A length of 0 is asked for again
                        // on each later write, while -1 stays as it is.
                        if (totalBytes == 0) {
                            totalBytes = body.contentLength();
                        }
                        bytesWritten += byteCount;

                        OkDroid.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                responseHandler.onProgress(bytesWritten, totalBytes);
                            }
                        });

                    }
                }
        );

        // The wrapped body writes into the counting sink. The flush that follows is needed because
        // Okio.buffer holds bytes back, and without it the tail would never reach sinkWriter or be
        // counted.
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
