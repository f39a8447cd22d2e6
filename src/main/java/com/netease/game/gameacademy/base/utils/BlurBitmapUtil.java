package com.netease.game.gameacademy.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.PreferenceSettingManager;
import com.netease.loginapi.SDKManager;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.NetEaseSignUtil;
import com.netease.urs.android.http.NameValuePair;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The app's static helpers.
 */
public class BlurBitmapUtil {
    private static final String TAG = "GameAcademy";
    /** Host that the sign-in SDK's relative request paths are sent to. */
    private static final String SIGN_IN_HOST = "https://api.login.example";

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence s) {
        return s == null || TextUtils.getTrimmedLength(s) == 0;
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** A sign-in SDK request path as a full URL. */
    public static String toUrl(String path) {
        return SIGN_IN_HOST + path;
    }

    /** {@code url?name=value&...}; the values are taken as given (callers encode what needs it). */
    public static String buildUrl(String url, List<? extends NameValuePair> params) {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        for (NameValuePair p : params) {
            sb.append(sep).append(p.getName()).append('=').append(p.getValue() == null ? "" : p.getValue());
            sep = '&';
        }
        return sb.toString();
    }

    /**
     * The one-time key as it travels beside the data it encrypted: RSA-encrypted with the sign-in
     * server's public key from the SDK's config, Base64 on one line. Any failure is an InvalidKeyException.
     */
    public static String encryptKey(String key) throws InvalidKeyException {
        try {
            return Commons.delHiddenStr(NetEaseSignUtil.encryptWithPublicKey(key.getBytes(),
                    SDKManager.getAnyInstance().getConfig().getURSServerPublicKey()));
        } catch (Exception e) {
            throw new InvalidKeyException(e);
        }
    }

    /** items[from..to] joined by sep, each followed by sep ("" when the range is empty). */
    public static String joinRange(String sep, String[] items, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(from, 0); i <= to && i < items.length; i++) {
            sb.append(items[i]).append(sep);
        }
        return sb.toString();
    }

    // ---- the app's own helpers ----

    /** dp to px on the context's display. */
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** A size in px that fits the activity's screen width: the wanted size, or the width when narrower. */
    public static int adjustSize(android.app.Activity activity, int size) {
        return Math.min(size, activity.getResources().getDisplayMetrics().widthPixels);
    }

    /** Runs the action on the activity's main thread (a dialog it opens shows over the page; nothing is blurred). */
    public static void blurAndRun(android.app.Activity activity, Runnable action) {
        activity.runOnUiThread(action);
    }

    /** Asks to confirm a delete; the action runs on confirm. */
    public static void showConfirmDialog(androidx.fragment.app.FragmentActivity activity, Runnable action) {
        com.netease.game.gameacademy.base.utils.dialog.DialogUtils.createCommonDialog(null,
                activity.getString(com.netease.game.gameacademy.base.R.string.dialog_confirm_delete), false, action, null)
                .show(activity.getSupportFragmentManager(), "confirmDialog");
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** True when the active connection is a mobile (cellular) one. */
    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isCellularNetwork(Context context) {
        return isMobileNetwork(context);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** yyyy-MM-dd */
    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** HH:mm (the time of day; the date goes with formatDate/formatDateTime). */
    public static String formatTime(long millis) {
        return format("HH:mm", millis);
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String formatStartTime(long millis) {
        return formatDateTime(millis);
    }

    public static String formatEndTime(long millis) {
        return formatDateTime(millis);
    }

    public static String formatActivityTime(long millis) {
        return formatDate(millis);
    }

    public static String formatNewsTime(long millis) {
        return formatDate(millis);
    }

    public static String formatHistoryTime(long millis) {
        return formatDateTime(millis);
    }

    /** Now, yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /** A length in seconds as m:ss, or h:mm:ss from an hour on. */
    public static String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatWatchTime(long seconds) {
        return formatDuration(seconds);
    }

    /** Milliseconds of study as whole seconds. */
    public static int toStudyTime(long millis) {
        return (int) (millis / 1000);
    }

    /** Where the keyword first occurs in the text, ignoring case; -1 if absent or either is empty. */
    public static int indexOfKeyword(String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return -1;
        }
        return text.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
    }

    /** The time moved by whole days. */
    public static long offsetDays(long millis, int days) {
        return millis + TimeUnit.DAYS.toMillis(days);
    }

    public static long addDays(long millis, int days) {
        return offsetDays(millis, days);
    }

    public static boolean isSameDay(long a, long b) {
        return formatDate(a).equals(formatDate(b));
    }

    /** Days from now until the time, counting a started day as a day (0 or less once it has passed). */
    public static long daysUntil(long millis) {
        long left = millis - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1);
    }

    public static long getRemainingDays(long endMillis) {
        return daysUntil(endMillis);
    }

    /** The text of the resource (with one %d) filled with the whole days passed since the time. */
    public static String formatDays(int resId, long millis) {
        long days = Math.max(0, (System.currentTimeMillis() - millis) / TimeUnit.DAYS.toMillis(1));
        return Utils.getApp().getString(resId, days);
    }

    public static String formatDaysText(int resId, long millis) {
        return formatDays(resId, millis);
    }

    public static String formatMinutes(long minutes) {
        return minutes + " min";
    }

    /** How long ago: just now, minutes, hours, then the date. */
    public static String getTimeStr(long millis) {
        long ago = System.currentTimeMillis() - millis;
        if (ago < TimeUnit.MINUTES.toMillis(1)) {
            return "just now";
        } else if (ago < TimeUnit.HOURS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toMinutes(ago) + " min ago";
        } else if (ago < TimeUnit.DAYS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toHours(ago) + " h ago";
        }
        return formatDate(millis);
    }

    /** A time as the server's query parameter: whole seconds. */
    public static int toRequestTime(long millis) {
        return (int) (millis / 1000);
    }

    /** The text cut to max characters, with an ellipsis when it was longer. */
    public static String truncate(String text, int max) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max) + "…";
    }

    public static String limitLength(String text, int max) {
        return truncate(text, max);
    }

    /** True for the mainland China area code (86, with or without +). */
    public static boolean isChinaMainland(String areaCode) {
        return "86".equals(areaCode == null ? null : areaCode.trim().replace("+", ""));
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** The sign-in account of a phone number: the number itself in mainland China, else "code-number". */
    public static String buildFullPhone(String areaCode, String phone) {
        return isChinaMainland(areaCode) ? phone : areaCode.trim().replace("+", "") + "-" + phone;
    }

    public static String formatPhoneNumber(String areaCode, String phone) {
        return buildFullPhone(areaCode, phone);
    }

    public static String formatMobileAccount(String areaCode, String phone) {
        return buildFullPhone(areaCode, phone);
    }

    /**
     * The user's playback and cache settings, as the settings screens save them (JSON under
     * "user_setting_data"); the defaults when none are saved.
     */
    public static PreferenceSettingManager.SettingDataModel getSettingData() {
        PreferenceSettingManager.SettingDataModel model = null;
        try {
            model = new Gson().fromJson(Configuration.getInstance().getString("user_setting_data"),
                    PreferenceSettingManager.SettingDataModel.class);
        } catch (JsonParseException e) {
            log("bad user_setting_data: " + e);
        }
        return model != null ? model : new PreferenceSettingManager.SettingDataModel();
    }

    public static PreferenceSettingManager.SettingDataModel getSettingDataModel() {
        return getSettingData();
    }

    public static PreferenceSettingManager.SettingDataModel getSettingModel() {
        return getSettingData();
    }

    /**
     * The player's preferences: the resolution picked in the settings (mode 0, 1, 2 of
     * "user_setting_data"); no setting keeps full screen or muting, so both start off.
     */
    public static VideoPreference getSettings() {
        VideoPreference preference = new VideoPreference();
        preference.sharpness = getSettingData().mode;
        return preference;
    }

    /** What getSettings returns. */
    public static class VideoPreference {
        public int sharpness;
        public boolean fullscreen;
        public boolean muted;
    }

    /** The id a web page knows a picked or uploading file by: the MD5 of its path. */
    public static String getFileId(String path) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A message's JSON content as JSON text: content the server sends as a JSON string holding
     * the JSON is unwrapped; anything else is returned as it is.
     */
    public static String getFormatedJson(String content) {
        try {
            JsonElement element = JsonParser.parseString(content);
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                return element.getAsString();
            }
        } catch (JsonParseException e) {
            log("not JSON: " + e);
        }
        return content;
    }

    public static String parseContent(String content) {
        return getFormatedJson(content);
    }

    /**
     * Whether every response of a batch succeeded (first), with the message of the first that
     * did not (second, null when all did). An empty or null batch has not succeeded.
     */
    public static Pair<Boolean, String> checkAllSuccess(List<? extends BeanFactory<?>> results) {
        if (results == null || results.isEmpty()) {
            return new Pair<>(false, null);
        }
        for (BeanFactory<?> result : results) {
            if (result == null || !result.isSuccess()) {
                return new Pair<>(false, result == null ? null : result.getMessage());
            }
        }
        return new Pair<>(true, null);
    }

    public static Pair<Boolean, String> checkResults(List<? extends BeanFactory<?>> results) {
        return checkAllSuccess(results);
    }

    /** How far above the screen's bottom edge a bottom sheet sits: the navigation bar's height. */
    public static int getBottomOffset() {
        return com.blankj.utilcode.util.BarUtils.getNavBarHeight();
    }
}
