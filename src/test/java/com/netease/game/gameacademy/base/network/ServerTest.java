/*
 * Calls the app's Retrofit services against a local backend started fresh for each test. The
 * Retrofit is built with scalar and Gson converters, RxJava2 call adapters,
 * GameLoggingInterceptor, the SSLSocketClient settings, and an interceptor that adds the
 * NeteaseGAAccessToken header from the token field. login stores the access token it receives, so
 * every later request is sent as that account; earlier requests go without the header. One test
 * posts comments and a reply and reads them back in pages. The other covers sign-in, user info,
 * token refresh and a first sign-in.
 */
package com.netease.game.gameacademy.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.netease.game.gameacademy.base.network.api.CommentService;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import stubs.server.Backend;

/** The app's Retrofit services against the backend stand-in, reached through the host setting. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private Backend backend;
    /**
     * Read by the header interceptor on every request, so assigning it switches the account for
     * all later calls without rebuilding the client.
     */
    private String token;
    private Retrofit retrofit;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
        // Added before GameLoggingInterceptor, so the request passed on to logging already carries
        // the token header.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder r = chain.request().newBuilder();
            if (token != null) {
                r.header("NeteaseGAAccessToken", token);
            }
            return chain.proceed(r.build());
        }).addInterceptor(new GameLoggingInterceptor())
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier()).build();
        // as HttpUtils.initRetrofit builds it (HttpUtils itself is not in the build yet)
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty(Backend.HOST_PROPERTY)).client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    private LoginResultBean.ObjectBean login(String account) {
        // blockingFirst waits for the first emission, so the token is stored before login returns.
        BeanFactory<LoginResultBean> r = retrofit.create(UserService.class).login("app", account, "android").blockingFirst();
        assertTrue(r.isSuccess());
        token = r.getData().getObject().getAccessToken();
        return r.getData().getObject();
    }

    @Test
    public void postedCommentsAndRepliesComeBackPaged() {
        CommentService comments = retrofit.create(CommentService.class);
        // No sign-in has happened yet, so the request has no token header and the backend answers
        // status 4001 instead of posting.
        assertEquals(4001, comments.addComment(102, 1, "first").blockingFirst().getStatus());
        login("13800000002");
        // Three comments are posted in order. The listing returns the newest first, so page one
        // holds third and second, and page two holds first.
        for (String text : new String[]{"first", "second", "third"}) {
            assertTrue(comments.addComment(102, 1, text).blockingFirst().isSuccess());
        }
        // At 2, 2 the listing returns the one remaining comment, the earliest, whose id becomes
        // the reply's parent.
        long first = comments.getComments(2, 2, 102, 1).blockingFirst().getData().array.datas.get(0).id;
        assertTrue(comments.addComment(102, 1, "a reply", first).blockingFirst().isSuccess());

        List<CommentBean.ParentCommentData> page1 = comments.getComments(0, 2, 102, 1).blockingFirst().getData().array.datas;
        List<CommentBean.ParentCommentData> page2 = comments.getComments(2, 2, 102, 1).blockingFirst().getData().array.datas;
        assertEquals("third", page1.get(0).content);
        assertEquals("Chen Yu", page1.get(0).userName);
        assertEquals(2, page1.size());
        assertEquals(1, page2.size());
        assertEquals("first", page2.get(0).content);
        assertEquals(1, page2.get(0).childCommentCount);
        assertEquals("a reply", page2.get(0).childComments.get(0).content);
        // Resource 101 got no comments, so its listing is an empty list rather than missing.
        assertEquals(0, comments.getComments(0, 10, 101, 1).blockingFirst().getData().array.datas.size());
    }

    @Test
    public void loginUserInfoAndTokenRefresh() throws Exception {
        UserService users = retrofit.create(UserService.class);
        LoginResultBean.ObjectBean tokens = login("13800000001");
        assertEquals("Lin Wei", users.getUserInfo(0).blockingFirst().getObjectData().getName());
        assertEquals(2, users.getUserInfo(0).blockingFirst().getObjectData().getRoles());

        BeanFactory<LoginResultBean> refreshed = users.refreshAccessTokenCall(tokens.getRefreshToken(), "15").execute().body();
        assertTrue(refreshed.isSuccess());
        // Refreshing invalidates the old access token, still held in token here, so user info now
        // answers 4001. The same refresh token is refused a second time.
        assertEquals(4001, users.getUserInfo(0).blockingFirst().getStatus());
        assertEquals(4001, users.refreshAccessTokenCall(tokens.getRefreshToken(), "15").execute().body().getStatus());
        // Requests succeed again only once the new token is in the field the interceptor reads.
        token = refreshed.getData().getObject().getAccessToken();
        assertNotEquals(tokens.getAccessToken(), token);
        assertEquals("Lin Wei", users.getUserInfo(0).blockingFirst().getObjectData().getName());

        // Signing in with an account the backend has not seen reports a first login, and its mail
        // is then returned by user info.
        assertTrue(login("newcomer@mail.example").isFirstLogin());
        assertEquals("newcomer@mail.example", users.getUserInfo(0).blockingFirst().getObjectData().getMail());
    }
}
