package com.netease.httpdns.score;

import android.content.Context;

/** Stand-in for the HTTP-DNS SDK's IP scoring (vendor SDK, not in the first commit): no IP is scored, answers keep their order. */
public class ScoreSort {
    private static final ScoreSort instance = new ScoreSort();

    public static ScoreSort getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
