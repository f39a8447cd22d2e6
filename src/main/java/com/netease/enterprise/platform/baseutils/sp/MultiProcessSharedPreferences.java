/*
 * Implements SharedPreferences by sending every read, key check and write to the SpProviderUtil
 * instance for one preference name. A broadcast receiver registered at construction keeps that
 * provider in step with other processes. On "shared_pref_change" for this name and a non-empty
 * key, it calls markDirty for the key when the sender's pid is foreign, then notifies listeners.
 * On the only other filtered action, "shared_pref_clear", it calls reload when the sender is
 * another process. Editors collect puts and removals in a map and pass them to the provider on
 * commit.
 */
package com.netease.enterprise.platform.baseutils.sp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class MultiProcessSharedPreferences implements SharedPreferences {
    /**
     * Shared value for every listener entry, since only the map's keys are used.
     */
    private static final Object placeholder = new Object();
    private SpProviderUtil provider;
    private String spName;
    private final BroadcastReceiver changeReceiver;
    /**
     * Weak keys let a listener referenced nowhere else be collected, after which it gets no
     * callbacks. Access is guarded by this object's monitor.
     */
    private final WeakHashMap<SharedPreferences.OnSharedPreferenceChangeListener, Object> listeners = new WeakHashMap();

    public MultiProcessSharedPreferences(Context context, String str) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                try {
                    if (TextUtils.equals(intent.getAction(), "shared_pref_change")) {
                        // A missing pid gives -1, which never matches a real pid, so such a
                        // broadcast is treated as coming from another process.
                        int intExtra = intent.getIntExtra("pid", -1);
                        String str = SpProviderUtil.SPMetadata.CREATE_TABLE_SQL;
                        String stringExtra = intent.getStringExtra("sp_name");
                        String stringExtra2 = intent.getStringExtra("sp_key");
                        if (TextUtils.equals(stringExtra, spName) && !TextUtils.isEmpty(stringExtra2)) {
                            // changes made by another process invalidate the local copy of the key
                            if (intExtra != android.os.Process.myPid()) {
                                provider.markDirty(stringExtra2);
                            }
                            // Listeners are notified for this process's own changes too, just
                            // without marking the key.
                            MultiProcessSharedPreferences.notifyListeners(MultiProcessSharedPreferences.this, stringExtra2);
                        }
                    } else {
                        int intExtra = intent.getIntExtra("pid", -1);
                        String str = SpProviderUtil.SPMetadata.CREATE_TABLE_SQL;
                        // A clear only triggers a reload, and listeners are not notified.
                        if (TextUtils.equals(intent.getStringExtra("sp_name"), spName) && intExtra != android.os.Process.myPid()) {
                            provider.reload();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The fields are set before registration at the end of the constructor, so any delivered
        // broadcast already sees spName and provider.
        this.changeReceiver = receiver;
        this.spName = str;
        this.provider = SpProviderUtil.getInstance(context, str);
        IntentFilter intentFilter =  new IntentFilter();
        intentFilter.addAction("shared_pref_change");
        intentFilter.addAction("shared_pref_clear");
        // From Android 13 on, a receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * The key set is copied under the lock, so callbacks run without holding it, and a listener
     * may unregister during its callback without disturbing the loop.
     */
    static void notifyListeners(MultiProcessSharedPreferences multiProcessSharedPreferences, String str) {
        HashSet hashSet2;
        synchronized (multiProcessSharedPreferences) {
            hashSet2 = new HashSet(multiProcessSharedPreferences.listeners.keySet());
        }
        Iterator it = hashSet2.iterator();
        while (it.hasNext()) {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener) it.next();
            // WeakHashMap allows a null key, so a null passed to register is stored, and it is
            // skipped here.
            if (listener != null) {
                listener.onSharedPreferenceChanged(multiProcessSharedPreferences, str);
            }
        }
    }

    public class MultiProcessEditor implements SharedPreferences.Editor {
        /**
         * Holds the boxed new values by key. Because this is a map, the last call per key wins:
         * remove after put deletes the key, and put after remove stores the value.
         */
        private final Map<String, Object> pending = new HashMap();
        private boolean clearRequested = false;

        public MultiProcessEditor() {
        }

        /**
         * Runs commit synchronously on the calling thread, unlike the asynchronous apply of
         * platform preferences.
         */
        public void apply() {
            commit();
        }

        public SharedPreferences.Editor clear() {
            this.clearRequested = true;
            return this;
        }

        /**
         * A requested clear runs first, and the pending puts are written after it. Exceptions are
         * printed and swallowed, so the result is always true. Pending entries are never emptied,
         * so a second commit resends them.
         */
        public boolean commit() {
            try {
                if (this.clearRequested) {
                    provider.clear();
                    this.clearRequested = false;
                }
                // The editor is passed along with the map because it is the same object stored as
                // the removal marker.
                provider.putAll(this.pending, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        public SharedPreferences.Editor putBoolean(String str, boolean z) {
            this.pending.put(str, Boolean.valueOf(z));
            return this;
        }

        public SharedPreferences.Editor putFloat(String str, float f) {
            this.pending.put(str, Float.valueOf(f));
            return this;
        }

        public SharedPreferences.Editor putInt(String str, int i) {
            this.pending.put(str, Integer.valueOf(i));
            return this;
        }

        public SharedPreferences.Editor putLong(String str, long j) {
            this.pending.put(str, Long.valueOf(j));
            return this;
        }

        public SharedPreferences.Editor putString(String str, String str2) {
            this.pending.put(str, str2);
            return this;
        }

        public SharedPreferences.Editor putStringSet(String str, Set<String> set) {
            this.pending.put(str, set);
            return this;
        }

        public SharedPreferences.Editor remove(String str) {
            // the editor itself is stored as the marker for a removed key
            this.pending.put(str, this);
            return this;
        }
    }

    public boolean contains(String str) {
        return this.provider.contains(str);
    }

    /**
     * A new editor per call keeps each caller's pending changes separate.
     */
    public SharedPreferences.Editor edit() {
        return new MultiProcessEditor();
    }
    public Map<String, ?> getAll() {
        return this.provider.getAll();
    }

    /**
     * A null from the provider means the default is used. A stored value of another type, such as
     * one written with putInt, throws ClassCastException to the caller.
     */
    public boolean getBoolean(String str, boolean z) {
        Object obj = this.provider.get(str);
        if (obj == null) {
            return z;
        }
        return (Boolean) obj;
    }

    public float getFloat(String str, float f) {
        Object obj = this.provider.get(str);
        if (obj == null) {
            return f;
        }
        return (Float) obj;
    }

    public int getInt(String str, int i) {
        Object obj = this.provider.get(str);
        if (obj == null) {
            return i;
        }
        return (Integer) obj;
    }

    public long getLong(String str, long j) {
        Object obj = this.provider.get(str);
        if (obj == null) {
            return j;
        }
        return (Long) obj;
    }

    /**
     * Returns null if the key is absent and the default passed is null.
     */
    @Nullable
    public String getString(String str, String str2) {
        Object obj = this.provider.get(str);
        if (obj == null) {
            return str2;
        }
        return (String) obj;
    }

    /**
     * This is the only getter that catches a failed cast, returning the default in that case.
     */
    @Nullable
    public Set<String> getStringSet(String str, Set<String> set) {
        try {
            Object obj = this.provider.get(str);
            if (obj == null) {
                return set;
            }
            return (Set) obj;
        } catch (Exception e) {
            e.printStackTrace();
            return set;
        }
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        synchronized (this) {
            this.listeners.put(onSharedPreferenceChangeListener, placeholder);
        }
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        synchronized (this) {
            if (onSharedPreferenceChangeListener != null) {
                this.listeners.remove(onSharedPreferenceChangeListener);
            }
        }
    }
}
