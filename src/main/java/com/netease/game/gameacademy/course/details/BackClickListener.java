/*
 * Back button handler for the title bar: a click finishes the given CourseDetailsActivity and
 * closes the course detail screen.
 */
package com.netease.game.gameacademy.course.details;

import android.view.View;

class BackClickListener implements View.OnClickListener {

  private final CourseDetailsActivity activity;

  BackClickListener(CourseDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
