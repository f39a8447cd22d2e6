package com.netease.lava.nertc.compat;

import android.content.Context;

import com.netease.lava.nertc.compat.core.TypeConverter;
import com.netease.lava.nertc.compat.info.BuiltinCompatItem;
import com.netease.lava.nertc.compat.info.CompatInfo;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the RTC SDK part (not served): device-compat values: the built-in device rules (the remote compat
 * server is not reachable, so only the built-in source loads). The voip audio profile applies for a
 * non-zero audio scenario.
 */
public class Compat {
    private static final Map<String, Object> VALUES = new HashMap<>();
    private static Context context;
    private static String serverUrl;

    public static synchronized void init(Context ctx, String url, boolean useCache) {
        context = ctx;
        serverUrl = url;
        VALUES.clear();
    }

    @SuppressWarnings("unchecked")
    public static synchronized void load(boolean fromServer, int audioScenario) {
        BuiltinCompatItem item = new BuiltinCompatItem(new CompatInfo("builtin", null));
        Map<String, Object> loaded = new HashMap<>();
        item.setListener((configs, override) -> loaded.putAll(configs));
        item.prepareConfig();
        Object voip = loaded.remove(CompatibleKey.KEY_AUDIO_PROFILE_VOIP.key);
        VALUES.putAll(loaded);
        if (audioScenario != 0 && voip instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) voip).entrySet()) {
                Object v = CompatibleKey.verify(e.getKey(), e.getValue());
                if (v != null) {
                    VALUES.put(e.getKey(), v);
                }
            }
        }
    }

    public static synchronized void unInit() {
        VALUES.clear();
        context = null;
    }

    public static synchronized boolean contains(CompatibleKey.Key key) {
        return VALUES.containsKey(key.key);
    }

    public static synchronized int adaptInt(CompatibleKey.Key key, int def) {
        Integer v = TypeConverter.toInteger(VALUES.get(key.key));
        return v == null ? def : v;
    }

    public static synchronized float adaptFloat(CompatibleKey.Key key, float def) {
        Float v = TypeConverter.toFloat(VALUES.get(key.key));
        return v == null ? def : v;
    }

    public static synchronized String adaptString(CompatibleKey.Key key, String def) {
        Object v = VALUES.get(key.key);
        return v == null ? def : String.valueOf(v);
    }
}
