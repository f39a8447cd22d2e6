/*
 * Loads the user's live sessions page by page for a list screen. refresh resets the counters and
 * requests the total count. A positive count leads to fetchLives, which appends a page to
 * liveList; after refresh the first page also adds a header string. Each outcome is posted to
 * loadStateLiveData for observers, who then read liveList, hasMore and totalCount.
 */
package com.netease.game.gameacademy.me.live_question;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.CountBean;
import com.netease.game.gameacademy.me.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyLiveListViewModel extends AndroidViewModel {

    /**
     * The list is a raw List so it can hold both types: the String header and the LiveData entries
     * that follow it.
     */
    public List liveList = new ArrayList();
    /**
     * Holds true after a completed load, including a zero count, and false after a network error.
     * A reply whose isSuccess is false posts nothing.
     */
    public MutableLiveData<Boolean> loadStateLiveData = new MutableLiveData<>();
    public int totalCount;
    public boolean hasMore;

    /**
     * Counts the items received since the last refresh. It is sent with each page request, and its
     * value 0 marks the next page as the first one, which replaces the list.
     */
    private int loadedCount;
    private int pageSize = 10;

    public MyLiveListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The counters are reset at once and the list is replaced when the reply arrives. The count is
     * requested first, and a page is fetched only if the count is above zero.
     */
    public void refresh() {
        // With loadedCount at 0, the next successful page clears liveList instead of appending to
        // it.
        loadedCount = totalCount = 0;

        LiveService service = HttpUtils.getRetrofit().create(LiveService.class);
        Consumer<ObjectDataBean<CountBean>> response = new Consumer<ObjectDataBean<CountBean>>() {
            @Override
            public void accept(ObjectDataBean<CountBean> bean) throws Exception {
                if (bean.isSuccess() && bean.getObjectData() != null) {
                    totalCount = bean.getObjectData().count;
                    if (totalCount > 0) {
                        fetchLives();
                    } else {
                        // 直播数为0时  通知页面返回
                        liveList.clear();
                        hasMore = false;
                        loadStateLiveData.postValue(true);
                    }
                }
            }
        };
        // Errors post a failed load state.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadStateLiveData.postValue(false);
            }
        };
        // The count request, built with argument 1, is handed to FTPReply.subscribe together with
        // both consumers.
        FTPReply.subscribe(service.getLiveCount(1), response, error);
    }

    /**
     * Unlike refresh, this keeps loadedCount, so the request continues from the items already
     * held.
     */
    public void loadMore() {
        fetchLives();
    }

    final void fetchLives() {
        LiveService service = HttpUtils.getRetrofit().create(LiveService.class);
        Consumer<ArrayDataBean<LiveDataBean>> response = new Consumer<ArrayDataBean<LiveDataBean>>() {
            @Override
            public void accept(ArrayDataBean<LiveDataBean> bean) throws Exception {

                if (bean.isSuccess()) {
                    // Example: after refresh with count 23, the first page of 10 gives a list of
                    // the header plus 10 items, 11 entries in all, and loadedCount becomes 10.
                    if (loadedCount == 0) {
                        liveList.clear();
                        liveList.add(App.getAppContext().getString(R.string.my_live_stage_living, totalCount));
                    }
                    // A null data list leaves loadedCount unchanged. If it is still 0, the next
                    // page clears the list and adds the header again.
                    if (bean.getDataList() != null) {
                        for (LiveDataBean bean1 : bean.getDataList()) {
                            LiveData data = new LiveData(bean1.id, bean1.title, bean1.coverUrl);
                            data.setTimeRange(bean1.startTime, bean1.endTime);
                            data.setSourceFrom(bean1.sourceFrom);
                            data.setUuid(bean1.uuid);
                            liveList.add(data);
                        }
                        loadedCount += bean.getDataList().size();
                    }
                    // hasMore comes from the reply rather than from comparing loadedCount with
                    // totalCount.
                    hasMore = bean.hasMore();
                    loadStateLiveData.postValue(true);
                }
            }
        };
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadStateLiveData.postValue(false);
            }
        };
        // loadedCount and pageSize (10) go into the page request, so with 10 items already loaded
        // the next request carries 10.
        FTPReply.subscribe(service.getLivesList(loadedCount, pageSize, 1), response, error);
    }

}
