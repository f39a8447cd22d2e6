/*
 * Static hub of the app's networking and login tokens. getRetrofit lazily builds one OkHttp client
 * and Retrofit instance. Its interceptors, in order, apply the host override, Pharos routing,
 * device and token headers, token-expiry handling and logging; building it also starts the HTML
 * template fetch. loginInfo is the in-memory token pair that HeaderInterceptor reads on every
 * request; saveLoginInfo, clearLoginInfo and loadLoginInfo keep it in step with Configuration.
 * While refreshAccessToken's asynchronous refresh runs, getValidLoginInfo returns null, which
 * AccessTokenInterceptor treats as a failed refresh.
 */
package com.netease.game.gameacademy.base.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.netease.enterprise.platform.baseutils.rx.transform.RxUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.flutter.FlutterURSUtils;
import com.netease.game.gameacademy.base.flutter.GameFlutterActivity;
import com.netease.game.gameacademy.base.flutter.GamePigeon;
import com.netease.game.gameacademy.base.network.api.CourseService;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.base.utils.UserManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpUtils {
    /**
     * Volatile so the double-checked locking in the lazy getters publishes fully built objects.
     */
    private volatile static Retrofit retrofit;
    private volatile static Gson gson;
    private volatile static OkHttpClient client;
    private volatile static OkHttpClient sslClient;

    /**
     * Null until loaded or saved; HeaderInterceptor reads it on every request, so a replaced value
     * takes effect on the next request.
     */
    public static LoginResultBean.ObjectBean loginInfo;
    private static String deviceId;

    /**
     * True only between the start of refreshAccessToken's request and its first callback.
     */
    private static boolean refreshing;
    private static ITokenRefreshListener tokenRefreshListener;


    /**
     * 保存登录信息并通知Flutter客户端更新信息
     * @param objectBean
     */
    public static void saveLoginInfo(LoginResultBean.ObjectBean objectBean) {
        // objectBean must not be null: its getters are called right after.
        loginInfo = objectBean;

        String accessToken = loginInfo.getAccessToken();
        String refreshToken = loginInfo.getRefreshToken();

        // Empty tokens are not written, so storage keeps the previous value while loginInfo holds
        // the empty one; Flutter still gets the raw values below.
        if (!TextUtils.isEmpty(accessToken)) {
            Configuration.getInstance().putString("login_access_token", accessToken);
        }
        if (!TextUtils.isEmpty(refreshToken)) {
            Configuration.getInstance().putString("login_refresh_token", refreshToken);
        }

        GamePigeon.TokenInfoMessage tokenInfo = new GamePigeon.TokenInfoMessage();
        tokenInfo.setAccessToken(accessToken);
        tokenInfo.setRefreshToken(refreshToken);
        GameFlutterActivity.Companion.setTokenInfo(tokenInfo);

        // The listener runs last, after storage and Flutter already hold the new tokens.
        if (tokenRefreshListener!=null){
            tokenRefreshListener.onTokenRefreshed();
        }
    }

    /**
     * 清除保存的登录信息
     */
    public static void clearLoginInfo() {
        // Empty strings instead of removal: a later loadLoginInfo builds a bean with empty tokens,
        // which getValidLoginInfo then rejects.
        loginInfo = null;
        Configuration.getInstance().putString("login_access_token", "");
        Configuration.getInstance().putString("login_refresh_token", "");
    }

    /**
     * Falls back to the stored tokens when nothing is in memory. Example: after clearLoginInfo,
     * loginInfo is null, loadLoginInfo sets a bean with empty tokens, the empty refresh token
     * fails the check and null comes back; a running refresh also gives null.
     */
    public static LoginResultBean.ObjectBean getValidLoginInfo() {
        if (loginInfo == null) {
            loadLoginInfo();
        }
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getRefreshToken()) && !refreshing) {
            return loginInfo;
        }
        return null;
    }

    /**
     * Cached in memory, then read from storage; only when both are empty is a random UUID made and
     * stored, so the id stays the same across restarts.
     */
    public static String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        deviceId = Configuration.getInstance().getString("device_id");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            Configuration.getInstance().putString("device_id",deviceId);
        }
        return deviceId;
    }

    /**
     * A separate client carrying only the custom SSL settings, without any of the interceptors
     * that initRetrofit adds.
     */
    public static OkHttpClient getSslClient(){
        if(sslClient == null){
            synchronized(HttpUtils.class){
                if(sslClient == null){
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager());
                    builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
                    sslClient = builder.build();
                }
            }
        }
        return sslClient;
    }

    public static Gson getGson(){
        if(gson == null){
            synchronized(HttpUtils.class){
                if(gson == null){
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    /**
     * Both consumers handle a null callback; on success the template is also stored under
     * "html_mould_board".
     */
    public static void fetchHtmlMouldBoard(final Callback<String> callback){
        FTPReply.subscribe(retrofit.create(CourseService.class).getHtmlMouldBoard(),
                new HtmlMouldBoardSuccessConsumer(callback),
                new HtmlMouldBoardErrorConsumer(callback));
    }


    /**
     * initRetrofit swallows its own exceptions, so this can return null when building failed.
     */
    public static Retrofit getRetrofit(){
        if(retrofit == null){
            synchronized(HttpUtils.class){
                if(retrofit == null){
                    initRetrofit();
                }
            }
        }
        return retrofit;
    }

    /**
     * Empty map when no login info is held; otherwise the access token goes in under the header
     * name even if it is empty.
     */
    public static Map<String, String> getAuthHeaders(){
        Map<String, String> headers = new HashMap<>();
        if(loginInfo != null){
            headers.put("NeteaseGAAccessToken", loginInfo.getAccessToken());
        }
        return headers;
    }

    /**
     * Builds "Android/<versionName>/<brand><model>/<release>", e.g. versionName 1.0, brand abc,
     * model X1 and release 11 give "Android/1.0/abcX1/11"; versionName stays empty when the
     * package lookup fails.
     */
    public static String getUserAgent(Context context) {
        String userAgent = "";
        String versionName = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String model = Build.MODEL; // 手机型号
        if (model != null && model.length() != 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < model.length(); i++) {
                // Each model character goes through Pinyin, so Chinese characters become Latin
                // letters; OkHttp rejects header values with non-ASCII characters, and this string
                // is sent as User-Agent.
                buffer.append(Pinyin.toPinyin(model.charAt(i)));
                if (i != model.length() - 1) buffer.append("");
            }
            model = buffer.toString();
        }
        String osName = "Android";
        String osVersion = Build.VERSION.RELEASE; // android系统版本号
        String deviceBrand = Build.BRAND;

        userAgent = osName + "/" + versionName + "/" + deviceBrand + "" + model + "/" + osVersion;

        return userAgent;
    }

    /**
     * Application interceptors run in the order added on the way out and in reverse on the way
     * back. AccessTokenInterceptor therefore sees the headers set before it, and its retry passes
     * only through the two logging interceptors.
     */
    public static void initRetrofit(){
        try {
            client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    // full URLs in the services (the log upload) follow the host setting too
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(host(chain.request().url().toString())).build()))
                    .addInterceptor(new PharosInterceptor())
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new AccessTokenInterceptor())
                    .addInterceptor(new GameLoggingInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                    .build();

            // Retrofit asks converter factories in order: Scalars answers for String and primitive
            // types, and every other type goes to the Gson factory.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(host("https://api.service.example/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            // Must come after retrofit is assigned, since fetchHtmlMouldBoard reads the field
            // directly; the null callback means the result is only stored.
            fetchHtmlMouldBoard(null);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The host to use for one the code names: the system property "gameacademy.server" (a base URL on this
     * machine, e.g. http://127.0.0.1:8080/) replaces its scheme, host and port; unset, the named host stays.
     */
    public static String host(String named) {
        String local = System.getProperty("gameacademy.server");
        if (TextUtils.isEmpty(local)) {
            return named;
        }
        HttpUrl to = HttpUrl.get(local);
        return HttpUrl.get(named).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /**
     * Always leaves loginInfo non-null, even when nothing is stored; HeaderInterceptor then skips
     * the token header because the token is empty.
     */
    public static void loadLoginInfo() {
        String accessToken = Configuration.getInstance().getString("login_access_token");
        String refreshToken = Configuration.getInstance().getString("login_refresh_token");
        LoginResultBean.ObjectBean objectBean = new LoginResultBean.ObjectBean();
        objectBean.setAccessToken(accessToken);
        objectBean.setRefreshToken(refreshToken);
        loginInfo = objectBean;
    }

    public static void refreshAccessToken(final Callback callback) {
        // No login, no refresh token or a refresh already running fails at once without sending a
        // request.
        if (loginInfo == null
                || TextUtils.isEmpty(loginInfo.getRefreshToken())
                || refreshing) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // Set before subscribing; onNext, onError and onComplete each clear it.
        refreshing = true;
        String refreshToken = loginInfo.getRefreshToken();
        LoginRepository.getInstance();
        // The request runs on the io scheduler and every callback below arrives on the main
        // thread.
        getRetrofit().create(UserService.class).refreshAccessToken(refreshToken, BlurBitmapUtil.getOsVersion())
                .compose(RxUtils.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BeanFactory<LoginResultBean> factory = (BeanFactory<LoginResultBean>) o;
                        refreshing = false;
                        if (factory.isSuccess()) {
                            saveLoginInfo(factory.getData().getObject());
                            if (callback != null) {
                                // Success reports the value 1 rather than the tokens, which are
                                // reached through loginInfo after saveLoginInfo.
                                callback.onSuccess(1);
                            }
                        }else if(factory.getStatus() == 4001){
                            // Status 4001 from the refresh call means the refresh token itself was
                            // refused: tokens are cleared and every login side is logged out, as
                            // AccessTokenInterceptor does.
                            HttpUtils.clearLoginInfo();
                            URSUtils.logout();
                            FlutterURSUtils.logout();
                            UserManager.getInstance().logout();
                            GameFlutterActivity.Companion.logout();
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }else if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshing = false;
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onComplete() {
                        refreshing = false;
                    }
                });
    }

    public static void setTokenRefreshListener(ITokenRefreshListener listener) {
        tokenRefreshListener = listener;
    }

    public interface Callback<T> {
        void onSuccess(T result);
        void onFailure();
    }


    /**
     * Adds device, version, user agent and OS headers to every request, plus the access token when
     * loginInfo holds a non-empty one; header() replaces any value already set under the same
     * name.
     */
    static class HeaderInterceptor implements Interceptor{

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException{
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.header("NeteaseGADeviceType","2");
            requestBuilder.header("NeteaseGADeviceId", HttpUtils.getDeviceId());
            requestBuilder.header("NeteaseGAVersion", AppUtils.getAppVersionName());
            requestBuilder.header("User-Agent", getUserAgent(App.getAppContext()));
            requestBuilder.header("NeteaseGAOsVersion", BlurBitmapUtil.getOsVersion());
            requestBuilder.header("NeteaseGADataUid", DeviceUtils.getAndroidID());

            if(loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccessToken())){
                requestBuilder.header("NeteaseGAAccessToken",loginInfo.getAccessToken());
            }

            requestBuilder.method(request.method(), request.body());
            request = requestBuilder.build();
            return chain.proceed(request);
        }
    }
}
