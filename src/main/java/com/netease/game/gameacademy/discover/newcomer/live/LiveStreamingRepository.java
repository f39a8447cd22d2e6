package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.activity.NewLiveInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveDataBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Process-wide singleton, so the list paging cursor (page, offset) and the listener are shared by
 * every caller.
 */
public class LiveStreamingRepository {
    private static volatile LiveStreamingRepository instance;
    private LiveStreamingRepository() {

    }
    public static LiveStreamingRepository getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (instance == null) {
            synchronized (LiveStreamingRepository.class) {
                if (instance == null) {
                    instance = new LiveStreamingRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new LiveData on every call. It receives the live object on success, or null on a
     * failed response or error, so observers must handle null.
     */
    public MutableLiveData<LiveBean.ObjectBean> loadLive(long liveId) {
        MutableLiveData<LiveBean.ObjectBean> liveData = new MutableLiveData<>();
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        Observable<BeanFactory<LiveBean>> infoObserver = liveService.getLive(liveId);
        FTPReply.K(infoObserver, beanFactory -> {
            if (beanFactory.isSuccess()) {
                LiveBean.ObjectBean live = beanFactory.getData().getObject();
                liveData.postValue(live);
            } else {
                liveData.postValue(null);
            }
        }, throwable -> liveData.postValue(null));
        return liveData;
    }

    /**
     * There is no isSuccess check here, so whatever getData returns is posted, even on a failed
     * response.
     */
    public MutableLiveData<NewLiveInfo> loadLiveInfo(String liveId) {
        MutableLiveData<NewLiveInfo> liveData = new MutableLiveData<>();
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        Observable<BeanFactory<NewLiveInfo>> infoObserver = liveService.getLiveInfo(liveId);
        FTPReply.K(infoObserver, beanFactory -> {
                    NewLiveInfo info = beanFactory.getData();
                    liveData.postValue(info);
                },
                throwable -> liveData.postValue(null));
        return liveData;
    }

    /**
     * Cursor state persists between calls. Passing reset=true restarts it at page 1, offset 0.
     */
    private int page = 1; //第几页
    private int offset = 0;//偏移量

    InternvalListener listener;
    /**
     * The listener gets the page the chunk came from, before the cursor moves. Example: limit 10,
     * page 1 returns 10 items with hasMore, so offset becomes 10 and page stays 1.
     */
    public void loadLivesList(boolean reset, int limit, LiveStreamingListener listener) {
        if (reset) {
            offset = 0;
            page = 1;
        }
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        Observable<ArrayDataBean<LiveDataBean>> infoObserver = liveService.getLivesList(offset, limit, page);
        FTPReply.K(infoObserver, listBean -> {
                    if (listBean.isSuccess()) {
                        List<LiveDataBean> objects = listBean.getDataList();
                        // Both branches notify the listener the same way, including with a null or
                        // empty list.
                        if (objects == null || objects.size() <= 0) {
                            if (listener != null)
                                ((LiveStreamingFragment$4) listener).onDataLoaded(objects, page);
                        } else {
                            if (listener != null) {
                                ((LiveStreamingFragment$4) listener).onDataLoaded(objects, page);
                            }
                        }
                        if (objects != null) {
                            offset += objects.size();
                        }
                        // The current page is exhausted, so the next page is read from its start.
                        if (!listBean.hasMore()) {
                            offset = 0;
                        }
                        advancePage(listBean.hasMore());
                        // Fetches the next page at once. The chain stops when page wraps from 4 to
                        // 0.
                        if (!listBean.hasMore() && page != 0) {
                            loadLivesList(false, limit, listener);
                        }
                    } else {
                        if (listener != null) {
                            ((LiveStreamingFragment$4) listener).onDataLoaded(null, page);
                        }
                    }
                },
                throwable -> {
                    if (listener != null) {
                        ((LiveStreamingFragment$4) listener).onDataLoaded(null, page);
                    }
                });
    }

    /**
     * Page goes 1→2→3→4→0, and only when hasMore is false. A page of 0 or outside 1..4 is left
     * unchanged.
     */
    private void advancePage(boolean hasMore) {
        if (!hasMore) {
            if (page == 1) {
                page = 2;
            } else if (page == 2) {
                page = 3;
            } else if (page == 3) {
                page = 4;
            } else if (page == 4) {
                page = 0;
            }
        }
    }

    /**
     * Posts the response's success flag, or false on error.
     */
    public MutableLiveData<Boolean> sendDanmu(String liveId, String content) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        Observable<BaseBean> infoObserver = liveService.sendDanmu(liveId, content);
        FTPReply.K(infoObserver, danmuBean -> liveData.postValue(danmuBean.isSuccess()), throwable -> liveData.postValue(false));
        return liveData;
    }

    /**
     * LiveStreamingViewModel sets this to null in onCleared.
     */
    public void setListener(InternvalListener listener) {
        this.listener = listener;
    }
}
