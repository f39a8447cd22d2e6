/*
 * Runs activity and course searches and hands the results to an HttpUtils.Callback rather than to
 * LiveData. Both methods build a SearchService from HttpUtils.getRetrofit, choose the service
 * call, and pass its Observable to FTPReply.subscribe. A successful reply reaches onSuccess with
 * the list inside its data, and an unsuccessful reply or a Throwable reaches onFailure. The
 * singleton holds no state beyond itself.
 */
package com.netease.game.gameacademy.base.repositories;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.SearchService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityBaseBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityListBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import retrofit2.Retrofit;

public class SearchRepository {
    private static SearchRepository instance;

    private SearchRepository() {
    }

    /**
     * Creates the instance lazily with a null check before and inside the class lock, as the other
     * repositories here do.
     */
    public static SearchRepository getInstance() {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new SearchRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The query is sent as given. A null listener is allowed; the request still runs, but its
     * result is dropped.
     */
    public void searchActivities(String query, final HttpUtils.Callback<List<ActivityBaseBean>> listener) {
        Retrofit http = HttpUtils.getRetrofit();
        SearchService service = http.create(SearchService.class);
        Observable<BeanFactory<ActivityListBean>> observable = service.searchActivity(query);
        FTPReply.subscribe(observable, new Consumer<BeanFactory<ActivityListBean>>() {
            @Override
            public void accept(BeanFactory<ActivityListBean> factory) throws Exception {
                if (factory.isSuccess()) {
                    if (listener != null) {
                        // A successful reply whose array is null still counts as success and calls
                        // onSuccess(null), so the list a callback receives can be null.
                        if (factory.getData().array != null) {
                            listener.onSuccess(factory.getData().array.datas);
                        } else {
                            listener.onSuccess(null);
                        }
                    }
                } else {
                    if (listener != null) listener.onFailure();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener != null) listener.onFailure();
            }
        });
    }

    public void searchCourses(int type, String query, int fastLevel, int status, final HttpUtils.Callback<List<CourseBaseBean>> listener) {
        // 1视频搜索 2系列课搜索 3大师共享搜索

        Retrofit http = HttpUtils.getRetrofit();
        SearchService service = http.create(SearchService.class);
        Observable<BeanFactory<CourseListBean>> observable;
        // Any type other than 2 or 3, for example 0 or 5, ends up in searchCourse, the same as 1.
        // query, fastLevel and status go unchanged to whichever call is chosen.
        switch (type) {
            case 1:
                observable = service.searchCourse(query, fastLevel, status);
                break;
            case 2:
                observable = service.searchSubject(query, fastLevel, status);
                break;
            case 3:
                observable = service.searchMasterShare(query, fastLevel, status);
                break;
            default:
                observable = service.searchCourse(query, fastLevel, status);
                break;
        }

        // Handled the same way as searchActivities, except that the list is read through
        // getArray().getDatas() instead of the array.datas fields.
        FTPReply.subscribe(observable, new Consumer<BeanFactory<CourseListBean>>() {
            @Override
            public void accept(BeanFactory<CourseListBean> factory) throws Exception {
                if (factory.isSuccess()) {
                    if (listener != null) {
                        if (factory.getData().getArray() != null) {
                            listener.onSuccess(factory.getData().getArray().getDatas());
                        } else {
                            listener.onSuccess(null);
                        }
                    }
                } else {
                    if (listener != null) listener.onFailure();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener != null) listener.onFailure();
            }
        });

    }
}
