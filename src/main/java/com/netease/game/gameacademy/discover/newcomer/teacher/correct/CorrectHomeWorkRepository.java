/*
 * Lazily builds one shared instance together with a Retrofit-created CorrectHomeWorkService on the
 * first getInstance call. fetchHomeWorks passes its paging arguments straight to the service and
 * returns the Observable unsubscribed.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.correct;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.teacher.CorrectHomeWorkService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.HomeWorkListBean;

import io.reactivex.Observable;

public class CorrectHomeWorkRepository {

    private volatile static CorrectHomeWorkRepository instance;
    private static volatile CorrectHomeWorkService service;

    public static CorrectHomeWorkRepository getInstance() {

        // The outer check skips the lock once built; the inner one stops two threads that both
        // passed it from each creating an instance.
        if (instance == null) {
            synchronized (CorrectHomeWorkRepository.class) {
                if (instance == null) {
                    instance = new CorrectHomeWorkRepository();
                    service = HttpUtils.getRetrofit().create(CorrectHomeWorkService.class);
                }
            }
        }
        return instance;
    }

    private CorrectHomeWorkRepository() {

    }

    /**
     * start is an item offset and size a page length; the fragment passes 0 or pageOffset + 10,
     * always with size 10.
     */
    public Observable<BeanFactory<HomeWorkListBean>> fetchHomeWorks(long start, long size) {

        return service.getTasks(start,size);
    }
}
