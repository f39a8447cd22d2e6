/*
 * Comment callback for the bottom action bar: each comment click makes the activity's current
 * detailFragment reload its data, so that field must already hold a fragment, as showCourse and
 * VideoCacheConsumer arrange.
 */
package com.netease.game.gameacademy.course.details;

import android.view.View;

import com.netease.game.gameacademy.base.widget.BottomActionBar;

class CommentClickCallback implements BottomActionBar.ICommentClickBack {
  final CourseDetailsActivity activity;

  CommentClickCallback(CourseDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCommentClick(View v) {
    activity.detailFragment.refreshData();
  }
}
