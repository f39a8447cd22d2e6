/*
 * Success handler for the home-feed subscription. On each signal it reports onRefreshFailed when
 * all four recommendation and news lists are empty, and otherwise passes banners and all four
 * lists to updateHomeData. HomeDataObservable can emit twice, so one load may update the view
 * model twice.
 */
package com.netease.game.gameacademy.course;

import io.reactivex.functions.Consumer;

class HomeDataSuccessConsumer implements Consumer<Object> {
    final CourseRepository repository;
    final boolean refresh;
    HomeDataSuccessConsumer(CourseRepository repository,boolean refresh) {

        this.repository = repository;
        this.refresh = refresh;
    }

    @Override
    public void accept(Object object) {
        if(repository.recommendCourses.size() == 0 && repository.recommendSubjects.size()==0
                && repository.recommendMasters.size() == 0 && repository.news.size() == 0){
            if(null != repository.homeListener){
                ((CourseHomeViewModel)repository.homeListener).onRefreshFailed(refresh);
            }
        }else {
            if(null != repository.homeListener){
                ((CourseHomeViewModel)repository.homeListener).updateHomeData(refresh,repository.banners,
                        repository. recommendCourses, repository.recommendSubjects, repository.recommendMasters,repository. news);
            }
        }
    }
}
