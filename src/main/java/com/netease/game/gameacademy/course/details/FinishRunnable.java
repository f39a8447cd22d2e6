/*
 * Action that showEmptyState gives to showErrorView; running it finishes the course detail
 * activity.
 */
package com.netease.game.gameacademy.course.details;

class FinishRunnable implements Runnable {
  final CourseDetailsActivity activity;

  FinishRunnable(CourseDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finish();
  }
}
