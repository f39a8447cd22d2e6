/*
 * Handles the list of locally cached videos for the current course when loadData finds no network.
 * Entries with status 2 are collected; if there are any, the activity switches to an offline
 * VideoCourseFragment fed with them. A non-empty list with none at status 2 shows the no-network
 * view, whose retry calls loadData, and a null or empty list only applies the status bar style.
 */
package com.netease.game.gameacademy.course.details;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class VideoCacheConsumer implements Consumer {
  final CourseDetailsActivity activity;

  VideoCacheConsumer(CourseDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object videoCaches) throws Exception {
    // The unchecked cast assumes the stream emits a List of VideoCacheEntity; an element of
    // another type fails with ClassCastException when the loop casts it.
    List<VideoCacheEntity> caches = (List<VideoCacheEntity>) videoCaches;
    if (caches != null && caches.size() > 0) {
      ArrayList<VideoCacheEntity> finished = new ArrayList<>();
      Iterator it = caches.iterator();
      while (it.hasNext()) {
        VideoCacheEntity cache = (VideoCacheEntity) it.next();
        if (cache.getStatus() == 2) {
          finished.add(cache);
        }
      }
      if (finished.size() > 0) {
        activity.hideNoInternetView();
        this.activity.getDataBinding().courseDetailTitleBar.setVisibility(View.GONE);
        CourseDetailsActivity.setBlackBackground(this.activity);
        this.activity.getDataBinding().courseDetailBottomBar.setCommentCallback(new CommentClickCallback(this.activity));
        // Replaces any fragment set earlier; visible, the saved position index, the collected
        // caches and videoId as progress are all set before updateFragment runs.
        this.activity.detailFragment = (CourseDetailFragment) ARouter.getInstance()
            .build("/course/VideoCourseFragment").navigation();
        this.activity.detailFragment.visible = true;
        this.activity.detailFragment.setIndex(this.activity.videoPositionCourse);
        this.activity.detailFragment.setVideoCaches(finished);
        this.activity.detailFragment.setProgress(this.activity.videoId);
        // No authors exist offline, so null is passed; updateFragment commits this fragment only
        // if an earlier showCourse already set courseBean.
        this.activity.updateFragment(null);
        return;
      }
      BitmapUtil.applyStatusBar(this.activity);
      this.activity.retryOnNetwork(new ResumeLoadRunnable(this), this.activity.getDataBinding().container);
      return;
    }
    BitmapUtil.applyStatusBar(this.activity);
  }
}
