/*
 * Receives the regular course detail result for loadCourse. While the activity is not paused, a
 * null or unsuccessful bean leads to showEmptyState and a successful one to showCourse; results
 * that arrive while paused are dropped.
 */
package com.netease.game.gameacademy.course.details;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

class CourseSuccessObserver implements Observer {
  final CourseDetailsActivity activity;

  CourseSuccessObserver(CourseDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(@Nullable Object courseBaseBean) {
    CourseBaseBean bean = (CourseBaseBean) courseBaseBean;
    if (!this.activity.paused) {
      if (bean == null || !bean.isSuccess()) {
        CourseDetailsActivity.showEmptyState(this.activity);
      } else {
        CourseDetailsActivity.showCourse(this.activity, bean);
      }
    }
  }
}
