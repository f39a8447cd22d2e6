/*
 * Estimates how fast video frames arrive and decides, frame by frame, which ones to drop so the
 * output approaches a target rate. Each arriving frame goes through updateIncomingFrame, which
 * pushes its timestamp into a newest-first history and recomputes the rate. dropFrame then
 * compares that rate with the target and carries run counters and a remainder correction between
 * calls. Nothing is dropped until two frames fall within the two-second window.
 */
package com.netease.lava.video;

import android.os.SystemClock;

import com.netease.lava.api.Trace;

import java.util.concurrent.atomic.AtomicInteger;

public class VideoFpsController {

    private static final String TAG = "VideoFpsController";
    private static final int kFrameRateCountHistorySize = 90;
    private static final int kFrameRateHistoryWindowMs = 2000;

    private float mIncomingFrameRate;
    private long mIncomingFrameTimes[];
    private int mOvershootModifier;
    private int mKeepCount;
    private int mDropCount;
    private AtomicInteger mTargetFrameRate;

    public VideoFpsController() {
        reset();
    }

    /**
     * Counts nonzero timestamps from index 1 to 88 that lie within 2000 ms of nowMs, then divides
     * by the span to the oldest one counted; for example, 30 frames spaced 33 ms apart give 30 *
     * 1000 / 990, about 30.3 fps.
     */
    private void processIncomingFrame(long nowMs) {
        int num_frames = 0;
        int iter = 1;
        // count frames received within the history window
        while (iter < (kFrameRateCountHistorySize - 1) &&
                mIncomingFrameTimes[iter] > 0 &&
                nowMs - mIncomingFrameTimes[iter] <= kFrameRateHistoryWindowMs) {
            ++iter;
            ++num_frames;
        }
        if (iter > 1) {
            float timeSpan = (float) (nowMs - mIncomingFrameTimes[iter - 1]);
            mIncomingFrameRate = 1;  // 1 frame per time span is our lower bound.
            // Prevents division by zero when the counted timestamps equal nowMs, which leaves the
            // rate at 1.
            if (timeSpan > 0) {
                mIncomingFrameRate = 1000.0f * num_frames / timeSpan;
            }
        } else {
            mIncomingFrameRate = (float) num_frames;
        }
    }


    private void reset() {
        mOvershootModifier = 0;
        mDropCount = 0;
        mKeepCount = 0;
        mTargetFrameRate = new AtomicInteger(30);
        mIncomingFrameRate = 0;
        mIncomingFrameTimes = new long[kFrameRateCountHistorySize];  // number of samples in history
    }

    public boolean dropFrame() {


        if (mIncomingFrameRate <= 0) {
            return false;
        }
        int incomingFrameRateInt = (int) (mIncomingFrameRate + 0.5f);
        int targetFrameRateInt = mTargetFrameRate.get();
        if (targetFrameRateInt <= 0) {
            return true;
        }


        boolean drop = false;


        if (incomingFrameRateInt > targetFrameRateInt) {
            int overshoot =
                    incomingFrameRateInt - targetFrameRateInt + mOvershootModifier;

            if (overshoot < 0) {
                overshoot = mOvershootModifier = 0;
            }
            // Drop-run mode applies when at least half the frames must go: incoming 60 and target
            // 20 give an overshoot of 40, so two frames are dropped and then one is kept, and the
            // remainder 40 % 20 = 0 carries into the next overshoot.
            if (overshoot == 0 || overshoot * 2 >= incomingFrameRateInt) {
                mKeepCount = 0;

                if (mDropCount < (overshoot / targetFrameRateInt)) {
                    drop = true;
                    ++mDropCount;
                } else {
                    mOvershootModifier = overshoot % targetFrameRateInt;
                    mDropCount = 0;
                    drop = false;

                }
            } else {
                // a drop run was in progress, drop this frame and reset it
                if (mDropCount != 0) {
                    // Leaving drop-run mode drops one more frame and clears the run.
                    mDropCount = 0;
                    return true;
                }

                // Keep-run mode: incoming 30 and target 20 give an overshoot of 10, so frames are
                // kept until the counter reaches 30 / 10 = 3 and then one is dropped; because the
                // counter restarts at 1, later cycles keep two frames per drop, which gives 20
                // fps.
                if (mKeepCount < (incomingFrameRateInt / overshoot)) {

                    ++mKeepCount;
                } else {
                    drop = true;
                    // A negative modifier lowers the next overshoot by a third of the leftover
                    // remainder.
                    mOvershootModifier = -(incomingFrameRateInt % overshoot) / 3;
                    mKeepCount = 1;

                }
            }
        }
        return drop;
    }

    /**
     * Recomputing at the current time lets the reported rate fall as old timestamps leave the
     * window after frames stop arriving.
     */
    public int inputFrameRate() {
        long time = SystemClock.elapsedRealtime();
        processIncomingFrame(time); // update mIncomingFrameRate
        int inputFr = (int) (mIncomingFrameRate + 0.5f);
        return inputFr;
    }

    public int outputFrameRate() {
        long time = SystemClock.elapsedRealtime();
        processIncomingFrame(time); // update mIncomingFrameRate
        int outputFr = Math.min(mTargetFrameRate.get(),
                (int) (mIncomingFrameRate + 0.5f));
        return outputFr;
    }

    public void setTargetFrameRate(int frameRate) {
        Trace.i(TAG, "set target frame rate:" + frameRate);
        // Non-positive rates are logged but ignored, so the previous target stays.
        if (frameRate > 0) {
            mTargetFrameRate.set(frameRate);
        }
    }

    public int targetFrameRate() {
        return mTargetFrameRate.get();
    }

    public void updateIncomingFrame() {
        long time = SystemClock.elapsedRealtime();
        // Shifts only once a first timestamp exists; the oldest entry falls off the end of the
        // array.
        if (mIncomingFrameTimes[0] != 0) {
            System.arraycopy(mIncomingFrameTimes, 0, mIncomingFrameTimes, 1, mIncomingFrameTimes.length - 1);
        }
        mIncomingFrameTimes[0] = time;
        processIncomingFrame(time);
    }

}
