package com.netease.game.gameacademy.me.notification_center;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.ActivityService;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.MessagesBean;
import com.netease.game.gameacademy.base.repositories.NotificationCenterRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The notification centre's messages, kept per message type (1 to 5) across screens until cleared (logout clears
 * every type), and the opening of an activity message's page.
 */
public class NotificationCenterViewModel extends ViewModel {
    private static final int PAGE_SIZE = 20;
    private static final Map<Integer, List<MessagesBean.ArrayBean.DatasBean>> CACHE = new HashMap<>();

    public static void clearCache(int type) {
        synchronized (CACHE) {
            CACHE.remove(type);
        }
    }

    /** The cached messages of a type, then the next page from the server appended to them. */
    public MutableLiveData<List<MessagesBean.ArrayBean.DatasBean>> loadMessages(final int type) {
        final MutableLiveData<List<MessagesBean.ArrayBean.DatasBean>> liveData = new MutableLiveData<>();
        final List<MessagesBean.ArrayBean.DatasBean> cached;
        synchronized (CACHE) {
            cached = CACHE.containsKey(type) ? CACHE.get(type) : new ArrayList<>();
            CACHE.put(type, cached);
        }
        liveData.setValue(new ArrayList<>(cached));
        NotificationCenterRepository.getInstance().getMessages(type, cached.size(), PAGE_SIZE).subscribe(bean -> {
            if (bean.isSuccess() && bean.getData() != null && bean.getData().getArray() != null
                    && bean.getData().getArray().getDatas() != null) {
                synchronized (CACHE) {
                    cached.addAll(bean.getData().getArray().getDatas());
                }
                liveData.setValue(new ArrayList<>(cached));
            }
        }, throwable -> {
        });
        return liveData;
    }

    /** Opens the page of an activity message (its works URL from the server) in the web view. */
    public void loadActivity(long id) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class).getWebDetailActivity(id), bean -> {
            if (bean.isSuccess() && bean.getData() != null && bean.getData().getObject() != null
                    && !TextUtils.isEmpty(bean.getData().getObject().getWorkUrl())) {
                RouterUtils.openWebView(bean.getData().getObject().getWorkUrl());
            }
        }, throwable -> {
        });
    }
}
