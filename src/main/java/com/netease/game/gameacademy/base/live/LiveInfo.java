/*
 * Mutable holder for one live session: primary and backup stream URLs, start and end times, and
 * whether a replay exists. LiveView compares both times against System.currentTimeMillis, so they
 * are epoch milliseconds, and reads the URLs whenever it loads the stream.
 */
package com.netease.game.gameacademy.base.live;

public class LiveInfo {
  private String backupUrl;
  private long endTime;
  private String url;
  private long startTime;
  /**
   * Decides whether the over screen offers the cache-play link.
   */
  private boolean replayAvailable;

  public String getBackupUrl() {
    return backupUrl;
  }

  public long getEndTime() {
    return endTime;
  }

  public String getUrl() {
    return url;
  }

  public long getStartTime() {
    return startTime;
  }

  public boolean getReplayAvailable() {
    return replayAvailable;
  }

  public void setBackupUrl(String backupUrl) {
    this.backupUrl = backupUrl;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setReplayAvailable(boolean replayAvailable) {
    this.replayAvailable = replayAvailable;
  }
}
