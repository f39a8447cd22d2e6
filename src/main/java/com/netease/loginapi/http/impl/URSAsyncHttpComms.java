/*
 * Runs one SDK HTTP request as a background task and reports the outcome to the builder's progress
 * and callback. request() records the method and starts the task, on the thread pool when the
 * builder is parallel or through execute() otherwise. get and post first turn a path into a full
 * URL with the builder's URL builder or a shared default, using the https form unless the protocol
 * is exactly "http". In the background each pretask runs in order, the read goes to the wrapped
 * HttpComms, and any exception is returned as a URSException. onPostExecute then sends exceptions
 * to onError and any other result to onSuccess.
 */
package com.netease.loginapi.http.impl;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.HttpComms;
import com.netease.loginapi.http.Pretask;
import com.netease.loginapi.http.TaskResultApplicable;
import com.netease.loginapi.http.URLBuilder;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.util.CompatibleAsyncTask;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.util.List;

public class URSAsyncHttpComms extends CompatibleAsyncTask<Object, Integer, Object> implements AsyncHttpComms {

    /**
     * Shared fallback used when the builder has no URL builder of its own.
     */
    private static URLBuilder sDefaultURLBuilder = new URSURLBuilder();
    private URSHttp.AsyncCommsBuilder mBuilder;
    private HttpComms mComms;
    /**
     * Set by request() just before the task starts and read in doInBackground.
     */
    private HttpMethod mMethod;

    public URSAsyncHttpComms(HttpComms httpComms, URSHttp.AsyncCommsBuilder asyncCommsBuilder) {
        this.mComms = httpComms;
        this.mBuilder = asyncCommsBuilder;
    }

    private String getURL(String path) {
        URLBuilder builder;
        if (this.mBuilder.getURLBuilder() == null) {
            builder = sDefaultURLBuilder;
        } else {
            builder = this.mBuilder.getURLBuilder();
        }
        return "http".equals(this.mBuilder.getHttpProtocal()) ? builder.getURL(path) : builder.getHttpsURL(path);
    }

    @Override
    protected Object doInBackground(Object... params) {
        long start = System.currentTimeMillis();
        try {
            Object source = null;
            // params[0] is the URL and params[1] holds the request parameters; with only one
            // argument the source stays null.
            if (params.length > 1) {
                source = params[1];
            }
            for (Pretask pretask : this.mBuilder.getPretasks()) {
                Object taskResult = pretask.execute();
                // Each pretask runs even when the source cannot accept its result; when the source
                // can, the result is passed along with the pretask's API.
                if (source instanceof TaskResultApplicable) {
                    TaskResultApplicable taskResultApplicable = (TaskResultApplicable) source;
                    taskResultApplicable.applyTaskResult(pretask.getAPI(), taskResult);
                }
            }
            Object result = this.mComms.read(this.mMethod, (String) params[0], source);
            // Base responses receive the config of the builder's URSAPIBuilder before they are
            // returned.
            if (result instanceof URSBaseResponse) {
                ((URSBaseResponse) result).setConfig(this.mBuilder.getURSAPIBuilder().getConfig());
            }
            return result;
        } catch (URSException e) {
            return e;
        } catch (Exception e) {
            return URSException.from(e);
        } finally {
            // 保证请求至少耗时 minInterval 毫秒
            long elapsed = System.currentTimeMillis() - start;
            // Example: with minInterval 800 and a request that takes 300 ms, the thread sleeps 500
            // ms; an interrupt only ends the wait early.
            if (elapsed < ((long) this.mBuilder.getMinInterval())) {
                try {
                    Thread.sleep(((long) this.mBuilder.getMinInterval()) - elapsed);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    @Override
    public void get(String path, List<NameValuePair> params) {
        request(HttpMethod.GET, getURL(path), params);
    }

    @Override
    protected void onCancelled() {
        // Cancellation is reported as a failure with runtime code 2015, so progress gets
        // onDone(false) and the callback gets onError.
        onPostExecute(new URSException(URSException.RUNTIME, 2015, "The request task is cancelled"));
    }

    @Override
    protected void onPostExecute(Object result) {
        // In both branches, progress is told the task is done before the callback runs.
        if (result instanceof URSException) {
            URSHttp.AsyncCommsBuilder builder = this.mBuilder;
            if (builder != null) {
                if (builder.getProgress() != null) {
                    this.mBuilder.getProgress().onDone(false);
                }
                if (this.mBuilder.getCallback() != null) {
                    this.mBuilder.getCallback().onError((URSException) result, this.mBuilder, this.mBuilder.getFrom(), this.mBuilder.getTag());
                    return;
                }
                return;
            }
            return;
        }
        URSHttp.AsyncCommsBuilder builder = this.mBuilder;
        if (builder != null) {
            if (builder.getProgress() != null) {
                this.mBuilder.getProgress().onDone(true);
            }
            if (this.mBuilder.getCallback() != null) {
                this.mBuilder.getCallback().onSuccess(result, this.mBuilder, this.mBuilder.getFrom(), this.mBuilder.getTag());
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        URSHttp.AsyncCommsBuilder builder = this.mBuilder;
        if (builder != null && builder.getProgress() != null) {
            this.mBuilder.getProgress().onProgress();
        }
    }

    @Override
    public void post(String path, Object params) {
        request(HttpMethod.POST, getURL(path), params);
    }

    @Override
    public void request(HttpMethod httpMethod, String url, Object params) {
        if (httpMethod != null) {
            this.mMethod = httpMethod;
            if (this.mBuilder.isParallel()) {
                // The URL and the parameters become params[0] and params[1] of doInBackground.
                executeOnExecutor(THREAD_POOL_EXECUTOR, url, params);
            } else {
                execute(url, params);
            }
        } else {
            // A null method throws here on the caller's thread, before any task starts.
            throw new UnsupportedOperationException("HttpMethod not declared");
        }
    }

    @Override
    public void get(String path, Parameterizable parameterizable) {
        request(HttpMethod.GET, getURL(path), parameterizable);
    }
}
