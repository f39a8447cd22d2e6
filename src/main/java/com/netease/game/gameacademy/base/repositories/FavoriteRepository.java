/*
 * A process-wide singleton that keeps favorites in five insertion-ordered maps, which screens read
 * directly. loadFavorites fetches one page, turns each row into its type's display model through
 * add, then posts the type on favoriteState. updateFavorite posts only after a successful removal.
 * loadFavorites answers through the callback passed to it. updateFavorite answers through the
 * single callback stored by setCallback, which the next caller replaces.
 */
package com.netease.game.gameacademy.base.repositories;

import androidx.lifecycle.MutableLiveData;

import com.netease.enterprise.platform.baseutils.rx.transform.RxUtils;
import com.netease.game.gameacademy.base.items.models.CourseModel;
import com.netease.game.gameacademy.base.items.models.MasterShareModel;
import com.netease.game.gameacademy.base.items.models.NSHOWModel;
import com.netease.game.gameacademy.base.items.models.NewsModel;
import com.netease.game.gameacademy.base.items.models.SubjectModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.FavoriteService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.favorite.FavoriteListBean;
import com.netease.game.gameacademy.base.router.interfaces.ICourseService;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.router.RouterUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The user's favorites, one cache per resource type (1 course, 2 subject, 3 master share, 4 NSHOW,
 * 5 news) keyed by resource id, in the server's order. favoriteState gets the type whose cache
 * changed; the detail screens' favorite button hears its add/remove result through the callback.
 */
public class FavoriteRepository {

    /**
     * Rows asked for per page. No cursor is kept, so callers pass each offset themselves: 0, then
     * 10, then 20.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * volatile so that double-checked getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile FavoriteRepository instance;

    /**
     * Keyed by the row's resource id. LinkedHashMap keeps arrival order, and a repeated id
     * overwrites its value without moving its position.
     */
    public final Map<Long, CourseModel> courses = new LinkedHashMap<>();
    public final Map<Long, SubjectModel> subjects = new LinkedHashMap<>();
    public final Map<Long, MasterShareModel> masterShares = new LinkedHashMap<>();
    public final Map<Long, NSHOWModel> nshows = new LinkedHashMap<>();
    public final Map<Long, NewsModel> news = new LinkedHashMap<>();
    /**
     * Carries the type number, 1 to 5, whose map just changed; observers reread that map.
     */
    public final MutableLiveData<Integer> favoriteState = new MutableLiveData<>();

    private final FavoriteService service = HttpUtils.getRetrofit().create(FavoriteService.class);
    /**
     * One slot only: setCallback replaces whatever listener was there before.
     */
    private FavoriteCallBack callback;

    public static FavoriteRepository getInstance() {
        // The first check skips locking once the instance exists; the second, under the lock,
        // stops two threads from both creating one.
        if (instance == null) {
            synchronized (FavoriteRepository.class) {
                if (instance == null) {
                    instance = new FavoriteRepository();
                }
            }
        }
        return instance;
    }

    /** Drops the caches (logout): the next user starts empty. */
    public static void clearInstance() {
        // The next getInstance builds a fresh repository with empty maps. Holders of the old
        // instance keep their own copy, and its pending requests still write into it.
        instance = null;
    }

    public void setCallback(FavoriteCallBack callback) {
        this.callback = callback;
    }

    /**
     * Returns null for any type outside 1..5, so callers null-check; for example, type 3 gives
     * masterShares.
     */
    private Map<Long, ?> cache(int type) {
        switch (type) {
            case 1: return courses;
            case 2: return subjects;
            case 3: return masterShares;
            case 4: return nshows;
            case 5: return news;
            default: return null;
        }
    }

    /**
     * Loads a page of one type's favorites into its cache (offset 0 starts the cache over); the
     * callback gets the number of items on the page.
     */
    public void loadFavorites(final int type, final int offset, final HttpUtils.Callback callback) {
        service.getFavoriteList(type, offset, PAGE_SIZE).compose(RxUtils.handleResult()).subscribe(factory -> {
            // A refused reply or one without data goes to onFailure, exactly like a network error.
            if (!factory.isSuccess() || factory.getData() == null) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }
            List<FavoriteListBean.DatasBean> datas = factory.getData().mArray.mDatas;
            // Only the first page clears the map. With offset 10, rows are added after the ones
            // already held.
            if (offset == 0 && cache(type) != null) {
                cache(type).clear();
            }
            for (FavoriteListBean.DatasBean data : datas) {
                // Rows of an unknown type fall through add's default and are dropped.
                add(data);
            }
            // Posted even for an empty page, so observers of an offset-0 reload see the cleared
            // map.
            favoriteState.setValue(type);
            if (callback != null) {
                // Reports the page's row count, not the map size. A page of 10 rows that repeat
                // known ids still reports 10 while the map does not grow.
                callback.onSuccess(datas.size());
            }
        }, e -> {
            if (callback != null) {
                callback.onFailure();
            }
        });
    }

    private void add(FavoriteListBean.DatasBean data) {
        // Category labels come from the course module's service, fetched through the router once
        // for each row.
        ICourseService courseService = RouterUtils.getCourseService();
        // Reads the nested object that matches the row's type, then files the model under
        // mResourceId rather than the nested object's own id.
        switch (data.mResourceType) {
            case 1: {
                CourseBaseBean b = data.course;
                CourseModel m = new CourseModel(b.getId(), b.getTitle(), b.getCoverUrl());
                m.setType(b.getType());
                // Courses and NSHOW label by getCategoryTitle with the id alone. Subjects and
                // master shares use getCategoryName with their type, 2 or 3.
                m.setTag(courseService.getCategoryTitle(b.getCategoryId()));
                courses.put(data.mResourceId, m);
                break;
            }
            case 2: {
                CourseBaseBean b = data.subject;
                SubjectModel m = new SubjectModel(b.getId(), b.getTitle(), b.getCoverUrl());
                m.setTag(courseService.getCategoryName(b.getCategoryId(), 2));
                m.setResCount(b.getCourseNum());
                m.setDescription(b.getIntro());
                subjects.put(data.mResourceId, m);
                break;
            }
            case 3: {
                CourseBaseBean b = data.masterShare;
                MasterShareModel m = new MasterShareModel(b.getId(), b.getTitle(), b.getCoverUrl());
                m.setTag(courseService.getCategoryName(b.getCategoryId(), 3));
                m.setType(b.getType());
                masterShares.put(data.mResourceId, m);
                break;
            }
            case 4: {
                NSHOWModel m = new NSHOWModel(data.nshow.id, data.nshow.title, data.nshow.coverUrl);
                // The NSHOW type is derived from showRes by BitmapUtil instead of being read from
                // a type field.
                m.setType(BitmapUtil.getShowResType(data.nshow.showRes));
                m.setTag(courseService.getCategoryTitle(data.nshow.categoryId));
                m.setDescription(data.nshow.intro);
                nshows.put(data.mResourceId, m);
                break;
            }
            case 5: {
                // News gets all five values through its constructor and no tag.
                news.put(data.mResourceId, new NewsModel(data.news.getId(), data.news.getTitle(),
                        data.news.getMobileCoverUrl(), data.news.getType(), data.news.getNewsDate()));
                break;
            }
            default:
        }
    }

    /** Adds or removes one favorite; a removal leaves the type's cache at once. */
    public void updateFavorite(final boolean add, final long resourceId, final int resourceType) {
        // Both requests return a BaseBean, so one subscriber serves add and remove alike.
        Observable<BaseBean> request = add ? service.addFavorite(resourceId, resourceType)
                : service.deleteFavorite(resourceId, resourceType);
        request.compose(RxUtils.handleResult()).subscribe(bean -> {
            boolean ok = bean.isSuccess();
            // Only a successful removal edits the cache. A successful add leaves it untouched, so
            // a new favorite shows only after the next loadFavorites.
            if (ok && !add && cache(resourceType) != null) {
                cache(resourceType).remove(resourceId);
                favoriteState.setValue(resourceType);
            }
            if (callback != null) {
                // Called on success and refusal alike; ok is false when the server refuses.
                callback.onFavoriteResult(add, ok, resourceId);
            }
        }, e -> {
            if (callback != null) {
                // A thrown error reports the same way as a refusal, with responseOk false.
                callback.onFavoriteResult(add, false, resourceId);
            }
        });
    }

    /**
     * added echoes the request's direction, responseOk its outcome and resourceId the item, so a
     * button can match a reply to itself.
     */
    public interface FavoriteCallBack {
        void onFavoriteResult(boolean added, boolean responseOk, long resourceId);
    }
}
