/*
 * Delayed task that sets the activity's window background to black; showCourse posts it for video
 * courses and setBlackBackground posts it for cached videos, each with a 100 ms delay.
 */
package com.netease.game.gameacademy.course.details;

import com.netease.game.gameacademy.course.R;

class BlackBackgroundRunnable implements Runnable {
  final CourseDetailsActivity activity;

  BlackBackgroundRunnable(CourseDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.getWindow().setBackgroundDrawableResource(R.color.black);
  }
}
