/*
 * Wraps a list of banner entries as a single HomeData item, so a banner block can sit in a list
 * alongside other HomeData kinds.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.advert.BannersBean;

import java.util.List;

public class BannerData extends HomeData {

    private List<BannersBean.ArrayBean.DatasBean> banners;

    public BannerData(List<BannersBean.ArrayBean.DatasBean> banners) {
        // Stored as given, by reference; null is accepted.
        this.banners = banners;
    }

    public List<BannersBean.ArrayBean.DatasBean> getBanners() {
        return banners;
    }
}
