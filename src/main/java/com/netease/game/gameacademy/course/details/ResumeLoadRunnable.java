/*
 * Retry action that VideoCacheConsumer gives to the no-network view; running it calls loadData
 * again on the consumer's activity.
 */
package com.netease.game.gameacademy.course.details;

class ResumeLoadRunnable implements Runnable {
  final VideoCacheConsumer consumer;

  ResumeLoadRunnable(VideoCacheConsumer consumer) {
    this.consumer = consumer;
  }

  @Override
  public void run() {
    consumer.activity.loadData();
  }
}
