package com.netease.game.gameacademy.base.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.netease.urs.android.http.NameValuePair;

import java.util.List;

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

    /** The one-time key as it travels beside the data it encrypted. */
    public static String encryptKey(String key) {
        return Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
    }

    /** items[from..to] joined by sep, each followed by sep ("" when the range is empty). */
    public static String joinRange(String sep, String[] items, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(from, 0); i <= to && i < items.length; i++) {
            sb.append(items[i]).append(sep);
        }
        return sb.toString();
    }

    /** True for the mainland code (+86), given with or without the plus, or for none. */
    public static boolean isChinaMainland(String areaCode) {
        String code = areaCode == null ? "" : areaCode.trim().replace("+", "");
        return code.isEmpty() || code.equals("86");
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** A number outside the mainland as the sign-in service takes it: "<code>-<number>", the code without its plus. */
    public static String buildFullPhone(String areaCode, String phone) {
        return areaCode.trim().replace("+", "") + "-" + phone;
    }

    /** The account a phone number signs in under: the bare number on the mainland, else {@link #buildFullPhone}. */
    public static String formatPhoneNumber(String areaCode, String phone) {
        return isChinaMainland(areaCode) ? phone : buildFullPhone(areaCode, phone);
    }
}
