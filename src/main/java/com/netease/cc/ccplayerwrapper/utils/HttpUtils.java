/*
 * Runs fire-and-forget HTTP requests with Apache HttpClient and hands each outcome to an
 * HttpCallback. get wraps the url in an HttpRequest and posts a RequestRunnable to a main-thread
 * Handler; the runnable starts an HttpTask whose doInBackground performs the request off the main
 * thread and then calls the callback with a status code and body. ensureMainHandler must run
 * first, because get drops requests while the shared handler is null. Status codes follow one
 * scheme: the HTTP code when a response arrives, -1 by default or on most failures, and -2 on a
 * connect timeout.
 */
package com.netease.cc.ccplayerwrapper.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import tv.danmaku.ijk.media.player.HttpCallback;

public class HttpUtils {

    /**
     * Guards the lazy creation of mainHandler so concurrent ensureMainHandler calls build only one
     * Handler.
     */
    private static Object lock = new Object();

    /**
     * Bound to the main looper; stays null until ensureMainHandler runs.
     */
    private static Handler mainHandler;

    /**
     * Idempotent: later calls find the handler already built and do nothing.
     */
    public static void ensureMainHandler() {
        synchronized (lock) {
            if (null == mainHandler) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
    }

    /**
     * Always returns null; the result arrives later through callback.onResponse.
     */
    public static HttpResult get(String url, HttpCallback callback) {
        HttpRequest request = new HttpRequest();
        request.method = HttpRequest.HttpMethod2.GET;
        request.url = url;
        request.callback = callback;
        HttpResult ret = null;
        // Without the handler the request is dropped silently and the callback never fires.
        if (mainHandler != null) {// 未初始化主线程Handler时不发请求
            RequestRunnable requestRunnable = new RequestRunnable(request);
            // Posting moves the AsyncTask start onto the main thread, which is where Android
            // expects AsyncTask.execute to be called.
            mainHandler.post(requestRunnable);
        }
        return ret;
    }

    /**
     * Describes one request; in this code only get builds one, and it always uses GET.
     */
    public static class HttpRequest {
        HttpCallback callback; // 异步访问时如有回调则使用
        String url; // 请求的URL
        HttpMethod2 method = HttpMethod2.GET; // 使用的HTTP方法

        enum HttpMethod2 {
            GET, POST, UPLOAD_FILE
        }
    }

    /**
     * Outcome passed to the callback; body stays null unless the status is 200.
     */
    public static class HttpResult {
        public int statusCode = -1; // 状态码
        public String body = null; // 返回内容
    }

    public static class RequestRunnable implements Runnable {
        HttpRequest request = null;

        public RequestRunnable(HttpRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            // A new task per request, since an AsyncTask instance can be executed only once.
            HttpTask httpTask = new HttpTask(request);
            httpTask.execute(new String[]{});
        }
    }

    /**
     * HTTP访问异步任务
     */
    public static class HttpTask extends AsyncTask<String, Integer, String> {
        private HttpRequest request = null;

        public HttpTask(HttpRequest request) {
            this.request = request;
        }

        @Override
        protected String doInBackground(String... params) {
            // A null request ends the task without calling any callback.
            if (request == null) {
                return null;
            }

            // Starts at -1 with a null body, so the UPLOAD_FILE branch, which assigns nothing,
            // still reports -1 to the callback.
            HttpResult httpResult = new HttpResult();
            if (request.method == HttpRequest.HttpMethod2.GET) {
                httpResult = doGetRequest(request.url);
            } else if (request.method == HttpRequest.HttpMethod2.POST) {

                httpResult = doPostRequest(request.url);

            } else if (request.method == HttpRequest.HttpMethod2.UPLOAD_FILE) {
                doUploadFile(request.url);
            }

            // The callback runs on the AsyncTask worker thread, not the main thread, so any UI
            // work inside it needs its own hand-off.
            if (null != request.callback) { // 如果有回调函数则执行回调函数
                request.callback.onResponse(httpResult.statusCode, httpResult.body);
            }

            // Results travel only through the callback; onPostExecute is not overridden, so this
            // return value goes nowhere.
            return null;
        }

        /**
         * 上传文件，不产生返回结果
         */
        private void doUploadFile(String url) {
            /** 待上传的文件*/
            File file = null;
            /** 上传服务器地址*/
            String urlPath = request.url;
            /**认证信息*/
            String auth = "0-0";

            try{
                HttpClient mClient = new DefaultHttpClient();

                HttpContext mHttpContext = new BasicHttpContext();
                String uriAPI = urlPath;
                HttpPost httpPost = new HttpPost(uriAPI);

                // Builds a multipart body with a text part "auth" and a file part "file"; on
                // status 200 the response is read line by line but not kept.
                MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

                StringBody strBody = new StringBody(auth, Charset.forName("utf-8"));

                multipartEntity.addPart("auth", strBody);



                FileBody fileBody = new FileBody(file);

                multipartEntity.addPart("file", fileBody);

                httpPost.setEntity(multipartEntity);

                HttpResponse httpResponse = mClient.execute(httpPost, mHttpContext);

                if (httpResponse!=null) {
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
                        String str = "";

                        while ((str = reader.readLine()) != null) {

                        }
                        reader.close();
                    }
                }
            }catch(Exception e){
                // Exceptions are printed and swallowed here, so the caller's callback still gets
                // the initial -1.
                e.printStackTrace();
            }
        }

        /**
         * do Get Request
         */
        private HttpResult doGetRequest(String url) {
            HttpResult result = new HttpResult(); // 访问返回的结果
            HttpClient client = new DefaultHttpClient();
            // Connect and read timeouts are both 5000 ms; a connect timeout surfaces as
            // ConnectTimeoutException and maps to -2 below.
            client.getParams().setParameter("http.connection.timeout", 5000);
            client.getParams().setParameter("http.socket.timeout", 5000);
            try {
                // Escapes only spaces and square brackets after trimming, e.g. " a b[1] " becomes
                // "a%20b%5B1%5D".
                url = encodeUrl(url);
                HttpGet httpGet = new HttpGet(url);
                HttpResponse httpResponse = client.execute(httpGet);
                readResponse(httpResponse, result);
            } catch (ConnectTimeoutException e) {
                result.statusCode = -2; // 链接超时
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                result.statusCode = -1;
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, closing the connections of this per-request
                // client.
                client.getConnectionManager().shutdown();
            }

            return result;
        }

        /**
         * do Post Request
         */
        private HttpResult doPostRequest(String url) {
            HttpResult result = new HttpResult(); // 访问返回的结果
            List<NameValuePair> headerParams = new ArrayList<NameValuePair>();
            HttpClient client = new DefaultHttpClient();
            client.getParams().setParameter("http.connection.timeout", 5000);
            client.getParams().setParameter("http.socket.timeout", 5000);
            try {
                HttpPost httpPost = new HttpPost(url);
                // Posts an empty form body, since headerParams gets no entries in this method.
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(headerParams);
                httpPost.setEntity(entity);

                HttpResponse httpResponse = client.execute(httpPost);

                readResponse(httpResponse, result);
            } catch (ConnectTimeoutException e) {
                result.statusCode = -2; // 链接超时
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                result.statusCode = -1;
            } catch (ClientProtocolException e) {
                result.statusCode = -1;
            } catch (IOException e) {
                // ClientProtocolException and UnsupportedEncodingException are both IOExceptions,
                // so all three branches give the same -1.
                result.statusCode = -1;
            }

            return result;
        }

        /**
         * 对整个URL进行encode
         */
        public String encodeUrl(String url) {
            // Stays null when the replacement throws, e.g. for a null url.
            String result = null;
            try {
                result = new String(url.trim().replace(" ", "%20").replace("[", "%5B").replace("]", "%5D"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * 从HTTP的Response中读取返回的内容
         *
         * @param httpResponse : 服务器返回
         * @param result       : 返回的统一格式对象
         */
        void readResponse(HttpResponse httpResponse, HttpResult result) {
            // A null response leaves result untouched, so statusCode keeps its prior value.
            if (httpResponse == null)
                return;

            try {
                result.statusCode = httpResponse.getStatusLine().getStatusCode();
                // Only a 200 reads the body; other codes keep body null while statusCode holds the
                // real code, e.g. 404 with a null body.
                if (result.statusCode == 200) {
                    //获取returnString
                    StringBuffer stringBuffer = new StringBuffer();
                    String line = "";
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    // Decodes with the platform default charset, since no charset is passed.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            inputStream));
                    // readLine strips line breaks, so a body of two lines "a" and "b" is stored as
                    // "ab".
                    while ((line = reader.readLine()) != null) {
                        stringBuffer.append(line);
                    }
                    reader.close();
                    result.body = stringBuffer.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
