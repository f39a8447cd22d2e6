/*
 * Click handler for the floating comment icon, which opens the bottom action bar's comment popup
 * through the activity's data binding.
 */
package com.netease.game.gameacademy.course.details;

import android.view.View;

class BottomBarClickListener implements View.OnClickListener {
  final CourseDetailsActivity activity;

  BottomBarClickListener(CourseDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.getDataBinding().courseDetailBottomBar.showCommentPopup();
  }
}
