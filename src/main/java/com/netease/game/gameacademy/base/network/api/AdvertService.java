/*
 * Fetches the two ad resources, the home banners and the splash screen, each with a parameterless
 * GET wrapped in BeanFactory.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.advert.BannersBean;
import com.netease.game.gameacademy.base.network.bean.advert.SplashBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AdvertService {
    @GET("/api/academy/advert/banners")
    Observable<BeanFactory<BannersBean>> getBanners();

    @GET("/api/academy/advert/splash_screen")
    Observable<BeanFactory<SplashBean>> getSplash();
}
