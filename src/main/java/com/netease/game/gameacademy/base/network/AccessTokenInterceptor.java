/*
 * Watches responses for a JSON status of 4001, an expired access token, using the login state kept
 * in HttpUtils. On 4001 it does one of two things. It may log the user out on the native, URS and
 * Flutter sides. If a refresh token is available and no refresh is running, it instead refreshes
 * the token synchronously, saves it and sends the original request once more. Other statuses,
 * non-JSON bodies and the one skipped URL come back untouched.
 */
package com.netease.game.gameacademy.base.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.flutter.FlutterURSUtils;
import com.netease.game.gameacademy.base.flutter.GameFlutterActivity;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.base.utils.UserManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * AccessToken过期拦截器
 */

public class AccessTokenInterceptor implements Interceptor{
    private static final Charset utf8Charset = StandardCharsets.UTF_8;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // Only an exact match of the full URL string is skipped; any path or query on that host
        // still goes through the checks below.
        String host = request.url().url().toString();
        if(host.equals("https://test.service.example/")
        ){
            return response;
        }

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Loading the whole body into the source's buffer lets it be read here as a copy while the
        // caller still gets the full, unread body.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.getBuffer();

        Charset charset = utf8Charset;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
           charset = contentType.charset(utf8Charset);
        }

        String json = buffer.clone().readString(charset);
        try {
            Gson gson = new Gson();
            BaseBean bean = gson.fromJson(json,new TypeToken<BaseBean>() {}.getType());
            // bean is null for an empty body; the NullPointerException then lands in the catch
            // below and the response is returned as is.
            if (bean.getStatus() == 4001) {
                // Null when there is no stored refresh token or HttpUtils is already running an
                // asynchronous refresh; both cases, and a 4001 on the login path, lead to logout.
                LoginResultBean.ObjectBean beanData = HttpUtils.getValidLoginInfo();
                //如果已经加载了登录信息，但是token失效还是返回Status 4001，说明已经不能刷新，需要做退出登录的处理
                if (beanData == null || request.url().encodedPath().startsWith("/api/academy/user/login/")){//token刷新失败
                    HttpUtils.clearLoginInfo();
                    URSUtils.logout();
                    UserManager.getInstance().logout();
                    FlutterURSUtils.logout();
                    GameFlutterActivity.Companion.logout();
                } else {//同步刷新token
                    LoginRepository.getInstance();
                    UserService userService = HttpUtils.getRetrofit().create(UserService.class);
                    // execute() blocks the calling thread until the refresh answers; that call
                    // goes through the same client and so through this interceptor too.
                    retrofit2.Response<BeanFactory<LoginResultBean>> responseRefresh = userService.refreshAccessTokenCall(beanData.getRefreshToken(),
                            BlurBitmapUtil.getOsVersion()).execute();
                    BeanFactory<LoginResultBean> factory = responseRefresh.body();
                    if(factory.isSuccess()){
                        HttpUtils.saveLoginInfo(factory.getData().getObject());
                        // HeaderInterceptor ran earlier in the chain and chain.proceed only
                        // continues with the later interceptors, so the new token must be set on
                        // the request here.
                        request = request.newBuilder()
                                .header("NeteaseGAAccessToken",factory.getData().getObject().getAccessToken())
                                .build();
                        // Releases the first response before the single retry; the retry's result,
                        // even another 4001, goes back to the caller without a further refresh.
                        response.close();
                        return chain.proceed(request);//重试
                    }else if(factory.getStatus() == 4001){
                        HttpUtils.clearLoginInfo();
                        URSUtils.logout();
                        FlutterURSUtils.logout();
                        UserManager.getInstance().logout();
                        GameFlutterActivity.Companion.logout();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
