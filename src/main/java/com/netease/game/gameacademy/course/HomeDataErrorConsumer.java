/*
 * Error handler for the home-feed subscription started by CourseRepository.loadCourses: it tells
 * the home view model that the load failed and passes back whether it was a refresh.
 */
package com.netease.game.gameacademy.course;

import io.reactivex.functions.Consumer;

class HomeDataErrorConsumer implements Consumer {
    final CourseRepository repository;
    final boolean refresh;
    HomeDataErrorConsumer(CourseRepository repository, boolean refresh) {
        this.repository = repository;

        this.refresh = refresh;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        if(null != repository.homeListener){
            ((CourseHomeViewModel)repository.homeListener).onRefreshFailed(refresh);
        }
    }
}
