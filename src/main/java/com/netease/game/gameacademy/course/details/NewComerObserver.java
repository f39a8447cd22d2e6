/*
 * Receives the newcomer course detail for loadCourse. Unlike CourseSuccessObserver it never checks
 * isSuccess: any non-null bean goes to showCourse, null shows the empty state, and results are
 * ignored while paused.
 */
package com.netease.game.gameacademy.course.details;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;

class NewComerObserver implements Observer {
  final CourseDetailsActivity activity;

  NewComerObserver(CourseDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(@Nullable Object courseBaseBean) {
    CourseBaseBean bean = (CourseBaseBean) courseBaseBean;
    if (!this.activity.paused) {
      if (bean != null) {
        CourseDetailsActivity.showCourse(this.activity, bean);
      } else {
        CourseDetailsActivity.showEmptyState(this.activity);
      }
    }
  }
}
