/*
 * Serves typed app settings from the "POPO" preferences that SharedPrefManager returns, falling
 * back to a built-in table of defaults. init must run once before getInstance, which otherwise
 * throws NullPointerException, and only the first init call builds the instance. Getters read a
 * key with its table default, or with false, 0 or "" when the key is not in the table. Putters
 * write through an editor and apply. With a null context, getters return the table entry directly
 * and putters do nothing.
 */
package com.netease.enterprise.platform.baseutils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.game.gameacademy.base.utils.multiprocesspreferences.ConfigStrategyFactory;

import java.util.HashMap;
import java.util.Objects;

public class Configuration {
    private static Configuration instance;
    private Context context;
    /**
     * The boxed type of each entry must match the getter used for that key. For example,
     * "is_login" holds an Integer, so getBoolean("is_login") fails its Boolean cast, the exception
     * is caught, and the result is false.
     */
    private HashMap<String, Object> defaults = new HashMap();

    private Configuration(Context context, ConfigStrategy configStrategy) {
        this.context = context;
        // Throws NullPointerException on a null strategy and ClassCastException on any strategy
        // other than ConfigStrategyFactory.DefaultConfig.
        Objects.requireNonNull((ConfigStrategyFactory.DefaultConfig) configStrategy);
        this.defaults.put("FIRST_SHOW_NEW_PROTOCOL_DIALOG", true);
        this.defaults.put("device_id", "");
        this.defaults.put("recommend_course", "");
        this.defaults.put("recommend_master", "");
        this.defaults.put("recommend_subject", "");
        this.defaults.put("home_news", "");
        this.defaults.put("is_login", 0);
        this.defaults.put("login_uid", "");
        this.defaults.put("login_user_info", "");
        this.defaults.put("login_access_token", "");
        this.defaults.put("login_refresh_token", "");
        this.defaults.put("visitor_id_0", "");
        this.defaults.put("last_selected_album_position", 0);
        this.defaults.put("last_version", 0);
        this.defaults.put("agree_comment_protocol", false);
        // This default is the time the singleton was built, as a Long, so getLong returns that
        // moment until a value is stored.
        this.defaults.put("last_check_new_answer_time", System.currentTimeMillis());
        this.defaults.put("html_mould_board","");
    }

    /**
     * Later calls leave the existing instance untouched, so their context and strategy are
     * ignored.
     */
    public static synchronized void init(Context context, ConfigStrategy configStrategy) {
        synchronized (Configuration.class) {
            if (instance == null) {
                instance = new Configuration(context, configStrategy);
            }
        }
    }

    /**
     * A key missing from the table with a null context unboxes null, and the caught
     * NullPointerException makes the result false.
     */
    public boolean getBoolean(String str) {
        try {
            if (this.context == null) {
                return (Boolean) this.defaults.get(str);
            }
            SharedPreferences preferences = SharedPrefManager.getInstance().getPreferences(this.context, "POPO");
            if (this.defaults.containsKey(str)) {
                return preferences.getBoolean(str, (Boolean) this.defaults.get(str));
            }
            return preferences.getBoolean(str, false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static synchronized Configuration getInstance() {
        Configuration configuration;
        synchronized (Configuration.class) {
            if (instance != null) {
                configuration = instance;
            } else {
                throw new NullPointerException("you must init Configuration before use.");
            }
        }
        return configuration;
    }

    /**
     * Nothing is caught here, so a key missing from the table throws NullPointerException to the
     * caller when the null default is unboxed, with or without a context.
     */
    public int getInt(String str) {
        if (this.context == null) {
            return (Integer) this.defaults.get(str);
        }
        return SharedPrefManager.getInstance().getPreferences(this.context, "POPO").getInt(str, (Integer) this.defaults.get(str));
    }

    /**
     * The fallback i is returned only from the NullPointerException path, which is a null context
     * with an unknown key. With a context, an unknown key yields 0: getIntOrDefault("x", 5) gives
     * 0 with a context and 5 without one. A ClassCastException is not caught.
     */
    public int getIntOrDefault(String str, int i) {
        try {
            if (this.context == null) {
                return (Integer) this.defaults.get(str);
            }
            SharedPreferences preferences = SharedPrefManager.getInstance().getPreferences(this.context, "POPO");
            if (this.defaults.containsKey(str)) {
                return preferences.getInt(str, (Integer) this.defaults.get(str));
            }
            return preferences.getInt(str, 0);
        } catch (NullPointerException e) {
            return i;
        }
    }

    /**
     * Table entries read here must be Long. "last_version" is an Integer, so
     * getLong("last_version") fails the cast and returns 0.
     */
    public long getLong(String str) {
        try {
            if (this.context == null) {
                return (Long) this.defaults.get(str);
            }
            SharedPreferences preferences = SharedPrefManager.getInstance().getPreferences(this.context, "POPO");
            if (this.defaults.containsKey(str)) {
                return preferences.getLong(str, (Long) this.defaults.get(str));
            }
            return preferences.getLong(str, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getString(String str) {
        try {
            if (this.context == null) {
                return (String) this.defaults.get(str);
            }
            SharedPreferences preferences = SharedPrefManager.getInstance().getPreferences(this.context, "POPO");
            if (this.defaults.containsKey(str)) {
                return preferences.getString(str, (String) this.defaults.get(str));
            }
            return preferences.getString(str, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The preferences are always a MultiProcessSharedPreferences, whose apply commits
     * synchronously, so the write reaches the provider before this returns.
     */
    public void putBoolean(String str, boolean z) {
        Context context = this.context;
        if (context != null) {
            SharedPrefManager.getInstance().getPreferences(context, "POPO").edit().putBoolean(str, z).apply();
        }
    }

    public void putInt(String str, int i) {
        Context context = this.context;
        if (context != null) {
            SharedPrefManager.getInstance().getPreferences(context, "POPO").edit().putInt(str, i).apply();
        }
    }

    public void putLong(String str, long j) {
        Context context = this.context;
        if (context != null) {
            SharedPrefManager.getInstance().getPreferences(context, "POPO").edit().putLong(str, j).apply();
        }
    }

    public void putString(String str, String str2) {
        Context context = this.context;
        if (context != null) {
            SharedPrefManager.getInstance().getPreferences(context, "POPO").edit().putString(str, str2).apply();
        }
    }

    /**
     * Empty marker type that is accepted by init.
     */
    public static interface ConfigStrategy{

    }
}
