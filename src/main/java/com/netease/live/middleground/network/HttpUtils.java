package com.netease.live.middleground.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.YunxinLiveActivity;
import com.netease.live.middleground.network.bean.BaseBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The live server's Retrofit service. Requests carry the user's live access token; when the server answers that
 * it expired (status 4001, as the app's server does) the host app's {@link IAccessTokenRefresh} is asked for a new
 * one and the request is sent once more.
 */
public class HttpUtils {

    public static final String TOKEN_HEADER = "accessToken";
    static final int TOKEN_EXPIRED = 4001;

    private static YxLiveService yxLiveService;

    public static synchronized void init(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        yxLiveService = new Retrofit.Builder()
                .baseUrl(host(baseUrl))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(YxLiveService.class);
    }

    public static synchronized YxLiveService getYxLiveService() {
        if (yxLiveService == null) {
            init(LiveSdk.getInstance().getBaseURL());
        }
        return yxLiveService;
    }

    /**
     * The system property "gameacademy.server" (a base URL on this machine) replaces the scheme, host and port
     * of the live server's URL, as it does for the app's own hosts.
     */
    static String host(String named) {
        String local = System.getProperty("gameacademy.server");
        if (TextUtils.isEmpty(local)) {
            return named;
        }
        HttpUrl to = HttpUrl.get(local);
        return HttpUrl.get(named).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            LiveSdk sdk = LiveSdk.getInstance();
            Response response = chain.proceed(withToken(chain.request(), sdk.getAccessToken()));
            IAccessTokenRefresh refresher = sdk.getAccessTokenRefresh();
            if (refresher == null || !expired(response)) {
                return response;
            }
            // a live token belongs to one live: the host app fetches it for the live being opened
            String token = refresher.refresh(YunxinLiveActivity.liveId);
            if (TextUtils.isEmpty(token)) {
                return response;
            }
            response.close();
            sdk.setAccessToken(token);
            return chain.proceed(withToken(chain.request(), token));
        }

        private static boolean expired(Response response) throws IOException {
            try {
                BaseBean<?> bean = new Gson().fromJson(response.peekBody(4096).string(), BaseBean.class);
                return bean != null && bean.getStatus() == TOKEN_EXPIRED;
            } catch (RuntimeException e) {
                return false;
            }
        }

        private static Request withToken(Request request, String token) {
            if (TextUtils.isEmpty(token)) {
                return request;
            }
            return request.newBuilder().header(TOKEN_HEADER, token).build();
        }
    }
}
