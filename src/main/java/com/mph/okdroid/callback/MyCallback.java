/*
 * Adapts OkHttp's Callback to an IResponseHandler. Network failures and unsuccessful statuses are
 * posted to the main thread as onFailure. Successful responses go to JsonResHandler.handleResponse
 * on OkHttp's calling thread.
 */
package com.mph.okdroid.callback;

import com.mph.okdroid.OkDroid;
import com.mph.okdroid.response.IResponseHandler;
import com.mph.okdroid.response.JsonResHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyCallback implements Callback {

    private IResponseHandler handler;

    public MyCallback(IResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        OkDroid.mainHandler.post(new Runnable() {
            @Override
            public void run() {

                // Code 0 is passed because no HTTP status exists when the call itself failed.
                handler.onFailure(0, e.toString());

            }
        });

    }


    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // A successful response needs the handler to be a JsonResHandler, or this cast throws
        // ClassCastException.
        if (response.isSuccessful()) {
            //将操作交给实现的那个类去做
            ((JsonResHandler) handler).handleResponse(response);
        } else {
            OkDroid.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onFailure(response.code(), new StringBuilder("response msg").append(response.message()).toString());
                }
            });
            // The body is closed here at once. The posted runnable reads only the status code and
            // message, which do not need the body.
            response.body().close();

        }

    }
}
