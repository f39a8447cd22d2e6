package com.netease.game.gameacademy.nshow.cache;

import androidx.collection.LongSparseArray;

import com.google.gson.reflect.TypeToken;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * NShow list items per category id: every loaded page is kept in memory for this run, and the
 * first page is also stored as JSON under "nshow_items_&lt;id&gt;" so the next run can show it before
 * its first refresh.
 */
public class CacheUtils {

    private static final LongSparseArray<List<NShowItemBean>> cachedItems = new LongSparseArray<>();

    public static synchronized boolean hasCachedItems(long categoryId) {
        List<NShowItemBean> items = cachedItems.get(categoryId);
        return items != null && !items.isEmpty();
    }

    public static synchronized List<NShowItemBean> getCachedItems(long categoryId) {
        List<NShowItemBean> items = cachedItems.get(categoryId);
        return items == null ? new ArrayList<NShowItemBean>() : new ArrayList<>(items);
    }

    /**
     * The stored first page, or null when nothing was stored.
     */
    public static List<NShowItemBean> loadItems(long categoryId) {
        String json = Configuration.getInstance().getString(key(categoryId));
        if (json == null || json.isEmpty()) {
            return null;
        }
        return HttpUtils.getGson().fromJson(json, new TypeToken<List<NShowItemBean>>() {
        }.getType());
    }

    /**
     * A first page replaces what is kept for the category (and is stored); a later page is
     * appended.
     */
    public static void cacheItems(List<NShowItemBean> items, long categoryId, boolean firstPage) {
        if (items == null) {
            return;
        }
        synchronized (CacheUtils.class) {
            List<NShowItemBean> kept = cachedItems.get(categoryId);
            if (firstPage || kept == null) {
                kept = new ArrayList<>();
                cachedItems.put(categoryId, kept);
            }
            kept.addAll(items);
        }
        if (firstPage) {
            Configuration.getInstance().putString(key(categoryId), HttpUtils.getGson().toJson(items));
        }
    }

    private static String key(long categoryId) {
        return "nshow_items_" + categoryId;
    }
}
