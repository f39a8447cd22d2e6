/*
 * Reports installs, launches, splash and banner clicks, content browses and shares to the server.
 * Each record method asks the shared StatisticsService for an Observable<BaseBean> and hands it to
 * FTPReply.subscribeInBackground, so nothing about the response comes back to the caller.
 */
package com.netease.game.gameacademy.base.repositories;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StatisticsService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;

import io.reactivex.Observable;

public class StatisticsRepository {

    private static volatile StatisticsRepository instance;
    private static volatile StatisticsService service;

    private StatisticsRepository() {
    }

    public static StatisticsRepository getInstance() {
        if (instance == null) {
            synchronized (StatisticsRepository.class) {
                if (instance == null) {
                    instance = new StatisticsRepository();
                    // The service is static and created only here, alongside the instance, so
                    // every record method uses the one built on the first getInstance call.
                    service = HttpUtils.getRetrofit().create(StatisticsService.class);
                }
            }
        }
        return instance;
    }

    public void recordInstall() {
        Observable<BaseBean> observable = service.installStatistics();
        FTPReply.subscribeInBackground(observable);
    }
    public void recordLaunch() {
        Observable<BaseBean> observable = service.launchStatistics();
        FTPReply.subscribeInBackground(observable);
    }
    public void recordSplashClick(long splashId) {
        Observable<BaseBean> observable = service.splashClick(splashId);
        FTPReply.subscribeInBackground(observable);
    }
    public void recordBannerClick(long bannerId) {
        Observable<BaseBean> observable = service.bannerClick(bannerId);
        FTPReply.subscribeInBackground(observable);
    }
    /**
     * contentId and relation pass unchanged to service.browse; recordShare sends the same pair to
     * service.share.
     */
    public void recordBrowse(long contentId, int relation) {
        Observable<BaseBean> observable = service.browse(contentId, relation);
        FTPReply.subscribeInBackground(observable);
    }
    public void recordShare(long contentId, int relation) {
        Observable<BaseBean> observable = service.share(contentId, relation);
        FTPReply.subscribeInBackground(observable);
    }

}
