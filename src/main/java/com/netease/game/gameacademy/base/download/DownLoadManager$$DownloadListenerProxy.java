/*
 * Receives Aria scheduler callbacks for download tasks and forwards each one to the matching
 * handle method of a DownLoadManager. setListener must be called with a DownLoadManager before any
 * callback arrives, and the cast fails for any other object.
 */
package com.netease.game.gameacademy.base.download;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.Objects;

public final class DownLoadManager$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
  private DownLoadManager manager;

  @Override
  public void setListener(Object obj) {
    manager = (DownLoadManager) obj;
  }

  @Override
  public void onNoSupportBreakPoint(DownloadTask downloadTask) {
    // Only checks that a manager has been set; the event is otherwise ignored, and it throws
    // NullPointerException if setListener was never called.
    Objects.requireNonNull(manager);
  }

  @Override
  public void onTaskCancel(DownloadTask downloadTask) {
    manager.handleCancel(downloadTask);
  }

  @Override
  public void onTaskComplete(DownloadTask downloadTask) {
    manager.handleComplete(downloadTask);
  }

  @Override
  public void onTaskFail(DownloadTask downloadTask, Exception exc) {
    manager.handleFail(downloadTask);
  }

  @Override
  public void onTaskRunning(DownloadTask downloadTask) {
    manager.handleRunning(downloadTask);
  }

  @Override
  public void onTaskStart(DownloadTask downloadTask) {
    manager.handleStart(downloadTask);
  }

  @Override
  public void onTaskStop(DownloadTask downloadTask) {
    manager.handleStop(downloadTask);
  }
}
