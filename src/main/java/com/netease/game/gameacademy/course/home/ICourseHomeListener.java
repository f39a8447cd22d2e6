package com.netease.game.gameacademy.course.home;

import com.netease.game.gameacademy.base.network.bean.advert.BannersBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;

import java.util.List;

/**
 * What the course repository reports to the home feed: a rebuilt feed, a failed load, an empty one.
 */
public interface ICourseHomeListener {
    void updateHomeData(boolean isRefresh, List<BannersBean.ArrayBean.DatasBean> bannerList,
                        List<CourseBaseBean> courseList, List<CourseBaseBean> subjectList,
                        List<CourseBaseBean> masterShareList, List<NewsListBean.ArrayBean.DatasBean> newsList);

    void onRefreshFailed(boolean isFirstPage);

    void onDataEmpty();
}
