package com.netease.game.gameacademy.discover.newcomer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.UserManager;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.Backend;

/** The backend stand-in for the newcomer tests, and a catalogue user signed in as the app does it. */
public final class NewcomerBackendAccess {
    public static final String TEACHER = "13800000001";
    public static final String STUDENT = "13800000002";
    public static final String MANAGER = "13800000005";

    final Backend backend;

    public NewcomerBackendAccess() throws Exception {
        this(Backend.defaultData());
    }

    /** The same seeded from the data file. */
    public NewcomerBackendAccess(java.nio.file.Path data) throws Exception {
        backend = Backend.start(0, data);
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
        com.netease.game.gameacademy.base.AppUnderTest.freshSettings(App.getAppContext());
        HttpUtils.initRetrofit();
        com.netease.game.gameacademy.base.AppUnderTest.pointRouterAt(App.getAppContext());
    }

    /** The catalogue with more rows (JSON) at the end of the table, as a data file. */
    public static java.nio.file.Path catalogueWith(String table, String... rows) throws java.io.IOException {
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(
                java.nio.file.Files.readString(Backend.defaultData())).getAsJsonObject();
        for (String row : rows) {
            data.getAsJsonArray(table).add(com.google.gson.JsonParser.parseString(row));
        }
        java.nio.file.Path file = java.nio.file.Files.createTempFile("catalogue", ".json");
        java.nio.file.Files.writeString(file, data.toString());
        return file;
    }

    /** Signs out (the tokens and the user are process-wide) and stops the stand-in. */
    public void stop() {
        com.netease.game.gameacademy.base.AppUnderTest.closeWindows();
        HttpUtils.clearLoginInfo();
        LoginRepository.getInstance().setLoggedIn(false);
        UInfoRepository.getInstance().userInfo = null;
        UserManager.getInstance().setRoles(0);
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    /** Signs in with the account, keeps the tokens and fetches the user's info, which sets the roles. */
    public void signIn(String account) throws Exception {
        BeanFactory<LoginResultBean> r = HttpUtils.getRetrofit().create(UserService.class)
                .login("app", account, "android").blockingFirst();
        assertTrue(r.isSuccess());
        HttpUtils.saveLoginInfo(r.getData().getObject());
        UInfoRepository.getInstance().userInfo = null;
        UInfoRepository.getInstance().fetchUserInfo(0L);
        await(() -> UInfoRepository.getInstance().userInfo != null);
    }

    /** Runs the main looper until the condition holds (requests run on the io scheduler). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    public static <T> T await(LiveData<T> live) throws InterruptedException {
        await(() -> live.getValue() != null);
        return live.getValue();
    }

    /** Runs the main looper until the text shows on the activity's laid-out screen. */
    public static void awaitShown(Activity activity, String text) throws InterruptedException {
        await(() -> com.netease.game.gameacademy.base.AppUnderTest.shownText(activity, text) != null);
    }

    /** Taps the list row that holds the text shown on the activity's screen. */
    public static void tapRowOf(Activity activity, String text) {
        android.view.View row = com.netease.game.gameacademy.base.AppUnderTest.shownText(activity, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
    }
}
