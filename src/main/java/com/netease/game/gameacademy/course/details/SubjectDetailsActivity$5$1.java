package com.netease.game.gameacademy.course.details;

/**
 * Finishes the held activity and does nothing else.
 */
class SubjectDetailsActivity$5$1 implements Runnable {
    final SubjectDetailsActivity activity;

    SubjectDetailsActivity$5$1(SubjectDetailsActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.finish();
    }
}
