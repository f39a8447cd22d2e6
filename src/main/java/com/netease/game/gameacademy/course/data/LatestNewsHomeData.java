/*
 * HomeData item holding a single news entry. The no-argument constructor leaves it null, so
 * callers of getNews must handle null. The other constructor stores whatever entry it receives.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;

public class LatestNewsHomeData extends HomeData {

    private NewsListBean.ArrayBean.DatasBean news;

    public LatestNewsHomeData() {
        super();
    }

    public NewsListBean.ArrayBean.DatasBean getNews() {
        return news;
    }

    public LatestNewsHomeData(NewsListBean.ArrayBean.DatasBean newsList) {

        this.news = newsList;
    }
}
