/*
 * Loads pages of newcomer courses from NewComerCourseService.getFreshCourse and pushes the results
 * straight into a NewcomerCourseFragment. A single shared instance keeps the request offset in
 * page. A refresh resets it to 0 before the request, and each non-empty successful page advances
 * it by the number of items received. When a listener is given, every outcome finishes the refresh
 * and sets the load-more state, but only a successful response changes the list or the empty view.
 * The listener must be a NewcomerCourseLoadListener, because each callback casts it to reach the
 * fragment.
 */
package com.netease.game.gameacademy.discover.newcomer.course;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.NewComerCourseService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.NewComerCourseBeans;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NewComerCourseRepository {
    private static NewComerCourseRepository instance = new NewComerCourseRepository();
    // offset of the next page to request
    private int page = 0;
    private NewComerCourseRepository(){

    }

    public static NewComerCourseRepository getInstance() {
        return instance;
    }

    public void fetchCourses(final boolean refresh,final int pageSize,final NewComerCourseListener listener){
        if (refresh){
            page = 0;
        }
        // FTPReply.subscribe takes the request, a consumer for the response and one for a thrown
        // error. page is read here, when the request is built, not when it completes.
        FTPReply.subscribe(HttpUtils.getRetrofit().create(NewComerCourseService.class).getFreshCourse(page,pageSize),
                new Consumer<BeanFactory<NewComerCourseBeans>>() {
                    @Override
                    public void accept(BeanFactory<NewComerCourseBeans> newComerBannerBeansBeanFactory) throws Exception {
                        // On a non-success response, the list is not touched; only the refresh
                        // layout is finished.
                        if (newComerBannerBeansBeanFactory.isSuccess()){
                            final List<CourseBaseBean> newComerCourseBeans = newComerBannerBeansBeanFactory.getData().getArray().getDatas();
                            if (newComerCourseBeans != null && newComerCourseBeans.size() > 0){
                                // For example, page 0 with 20 items received becomes 20, so the
                                // next load-more asks from offset 20. An empty or null page leaves
                                // it unchanged.
                                page = page + newComerCourseBeans.size();
                            }
                            if (listener != null){
                                // the listener always carries the fragment that shows the list
                                NewcomerCourseFragment fragment = ((NewcomerCourseLoadListener) listener).fragment;
                                fragment.getDataBinding().refreshLayout.finishRefresh();
                                if (newComerCourseBeans != null && newComerCourseBeans.size() > 0) {
                                    if (refresh) {
                                        // Clearing here covers refreshes that do not pass through
                                        // the fragment's onRefresh, such as the offline retry, so
                                        // refreshed rows never follow stale ones.
                                        fragment.courses.clear();
                                    }
                                    newComerCourseBeans.size();
                                    fragment.appendCourses(newComerCourseBeans,refresh);
                                    // The check uses the fragment's pageSize: a page of 12 when 20
                                    // were asked means the end was reached and load-more stops,
                                    // while a full page of 20 keeps it enabled.
                                    if (newComerCourseBeans.size() < fragment.pageSize) {
                                        fragment.getDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        fragment.getDataBinding().refreshLayout.finishLoadMore(true);
                                    }
                                    fragment.hideNoInternetView();
                                } else {
                                    // An empty result shows the empty-list view only on a refresh.
                                    // On load-more, the rows already shown stay and loading simply
                                    // stops.
                                    if (refresh) {
                                        fragment.showNoInternetView(null, fragment.getDataBinding().rootLayout,R.drawable.icon_list_empty,R.string.base_list_empty,0);
                                    }
                                    fragment.getDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else if (listener != null) {
                            NewcomerCourseFragment fragment = ((NewcomerCourseLoadListener) listener).fragment;
                            fragment.getDataBinding().refreshLayout.finishRefresh();
                            // finishLoadMore(false) reports the load as failed, and page is left
                            // as it was, so the next attempt asks for the same offset.
                            fragment.getDataBinding().refreshLayout.finishLoadMore(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors land here and are handled the same way as an unsuccessful
                        // response.
                        if (listener != null){
                            NewcomerCourseFragment fragment = ((NewcomerCourseLoadListener) listener).fragment;
                            fragment.getDataBinding().refreshLayout.finishRefresh();
                            fragment.getDataBinding().refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }
}
