/*
 * Turns a successful response body into JSON and delivers it on the main thread. handleResponse
 * reads the whole body as text and then parses only its first value. An object goes to the
 * abstract onJsonObject, and an array goes to onJsonArray, which does nothing unless overridden.
 * Any other value, a parse error or a read failure ends in onFailure. Subclasses supply
 * onJsonObject along with the interface's onProgress and onFailure.
 */
package com.mph.okdroid.response;

import com.mph.okdroid.OkDroid;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class JsonResHandler implements IResponseHandler {


    /**
     * 读取响应体并在主线程回调解析后的json
     *
     * @param response
     */
    public final void handleResponse(final Response response) {

        final ResponseBody body = response.body();

        String content = null;
        try {
            content = body.string();
        } catch (final IOException e) {
            e.printStackTrace();

            OkDroid.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(response.code(), "read response body failed");
                }
            });

            return;
        } finally {
            // The finally block closes the body whether or not the read worked, so the connection
            // is released before parsing begins.
            body.close();
        }

        // The text is copied into a final local so the anonymous Runnables can capture it.
        final String bodyText = content;
        Object value;
        try {
            // nextValue reads one value. For a body of 42 it gives an Integer, which falls to the
            // else branch and is reported as a failure together with the body text.
            value = new JSONTokener(bodyText).nextValue();

            if (value instanceof JSONObject) {

                // The parsed value is copied into a final local for the Runnable to capture. The
                // same is done on the array branch below.
                final Object finalValue1 = value;
                OkDroid.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        onJsonObject(response.code(), (JSONObject) finalValue1);
                    }
                });

            } else if (value instanceof JSONArray) {

                final Object finalValue = value;
                OkDroid.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onJsonArray(response.code(), (JSONArray) finalValue);
                    }
                });


            } else {
                OkDroid.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailure(response.code(), new StringBuilder("failed parse jsonobject,body=").append(bodyText).toString());
                    }
                });

            }

        } catch (JSONException e) {
            e.printStackTrace();
            OkDroid.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(response.code(), new StringBuilder("failed parse jsonobject,body=").append(bodyText).toString());
                }
            });

        }
    }

    public void onJsonArray(int code, JSONArray array) {

    }


    public abstract void onJsonObject(int code, JSONObject jsonObject);


}
