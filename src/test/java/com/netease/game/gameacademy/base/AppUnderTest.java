package com.netease.game.gameacademy.base;

import android.app.Application;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.enterprise.platform.baseutils.sp.SharedPrefManager;
import com.netease.enterprise.platform.baseutils.sp.SpProviderUtil;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.ConfigStrategyFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.Backend;

/** The app (App) against a fresh backend stand-in, for the base screens' tests. */
public final class AppUnderTest {
    public final Backend backend;

    public AppUnderTest() throws Exception {
        this(Backend.defaultData());
    }

    /** The same against a backend seeded from the data file. */
    public AppUnderTest(java.nio.file.Path data) throws Exception {
        backend = Backend.start(0, data);
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        // App.onCreate ran before the stand-in started, on the settings earlier tests left: the steps that read them again
        freshSettings(app);
        HttpUtils.initRetrofit();
        pointRouterAt(app);
        startFromNoCaches();
    }

    /**
     * A device starts each run with none of the app's process-wide caches: drop the ones an earlier test filled (the
     * database it opened in its own files, the study history it read, the course lists and the screens they call).
     */
    private static void startFromNoCaches() throws ReflectiveOperationException {
        setStatic(com.netease.game.gameacademy.datasource.GameAcademyDatabase.class, "instance", null);
        setStatic(com.netease.game.gameacademy.datasource.GameAcademyDatabase.class, "dbName", null);
        setStatic(com.netease.game.gameacademy.base.repositories.StudyHistoryRepository.class, "instance", null);
        setStatic(com.netease.game.gameacademy.me.study_history.StudyHistoryViewModel.class, "instance", null);
        java.lang.reflect.Constructor<?> courses = com.netease.game.gameacademy.course.CourseRepository.class.getDeclaredConstructor();
        courses.setAccessible(true);
        setStatic(com.netease.game.gameacademy.course.CourseRepository.class, "instance", courses.newInstance());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The settings (Configuration and the stores under it) are built once, on the first test's application, and keep
     * what every test stored since (a device starts with none): start from new ones on this application.
     */
    public static void freshSettings(android.content.Context app) throws ReflectiveOperationException {
        setStatic(Configuration.class, "instance", null);
        setStatic(SpProviderUtil.class, "databaseProvider", null);
        for (Class<?> c : new Class<?>[]{SpProviderUtil.class, SharedPrefManager.class}) {
            java.lang.reflect.Field field = c.getDeclaredField(c == SpProviderUtil.class ? "instances" : "cache");
            field.setAccessible(true);
            ((java.util.Map<?, ?>) field.get(null)).clear();
        }
        Configuration.init(app, new ConfigStrategyFactory.DefaultConfig());
    }

    /** ARouter keeps the context of the first test's application (a device has one per process): point it at this one. */
    public static void pointRouterAt(android.content.Context app) throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    /** Signs in as the app does on a login answer: the tokens are saved and the login state turns true. */
    public void signIn(String account) {
        BeanFactory<LoginResultBean> r = HttpUtils.getRetrofit().create(UserService.class)
                .login("app", account, "android").blockingFirst();
        HttpUtils.saveLoginInfo(r.getData().getObject());
        LoginRepository.getInstance().setLoggedIn(true);
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Lets requests that show nothing when they answer (status look-ups) come back. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * Lays the activity's window out at phone size (robolectric.properties: 720x1280) and finds a text view that shows
     * {@code text} on the screen: shown, with a size, and inside the window. Null when none does.
     */
    public static android.widget.TextView shownText(android.app.Activity activity, String text) {
        return shownText(activity.getWindow(), text);
    }

    /** The same for a dialog's window (a sheet or a pop-up over the screen). */
    public static android.widget.TextView shownText(android.app.Dialog dialog, String text) {
        return shownText(dialog.getWindow(), text);
    }

    private static android.widget.TextView shownText(android.view.Window window, String text) {
        ShadowLooper.idleMainLooper();
        android.view.View decor = window.getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        return shownText(decor, text, new android.graphics.Rect(0, 0, 720, 1280));
    }

    private static android.widget.TextView shownText(android.view.View v, String text, android.graphics.Rect screen) {
        if (!v.isShown()) {
            return null;
        }
        android.graphics.Rect r = new android.graphics.Rect();
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)
                && v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0 && android.graphics.Rect.intersects(r, screen)) {
            return (android.widget.TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.TextView found = shownText(((android.view.ViewGroup) v).getChildAt(i), text, screen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger dragged from the middle of the view by dy px (more than a pull's length: dy > 0 pulls down, dy < 0 up). */
    public static void drag(android.view.View view, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Puts the device on Wi-Fi (the host's default network is mobile, where players and downloads ask first). */
    public static void onWifi() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /**
     * Takes down the windows the test left open. A device's process ends with them; here they stay on the one main
     * thread, and a screen's timer or a late answer that changes them has the next tests' frames lay them out.
     */
    public static void closeWindows() {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    public void stop() {
        closeWindows();
        LoginRepository.getInstance().setLoggedIn(false);
        HttpUtils.clearLoginInfo();
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }
}
