/*
 * Holds a banner view so that a screen-on broadcast can rebuild that view's banner.
 */
package com.netease.game.gameacademy.course.home;

class BannerScreenStateListener implements ScreenBroadcastListener.ScreenStateListener {

    final RecommendBannerView bannerView;

    BannerScreenStateListener(RecommendBannerView bannerView) {
        this.bannerView = bannerView;
    }

}
