/*
 * Drives a photo-zoom attacher on a 200 by 200 image view through a double-tap listener built over
 * it. First it checks that each double tap moves the scale to the next step. Then it checks that a
 * single tap reports either its place as fractions of the shown photo or that it fell outside the
 * photo. Every assertion reads the attacher, and the scale is read only after settle has run the
 * zoom animation out.
 */
package com.netease.game.gameacademy.base.preImage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The image previewer's taps: double tap steps medium, maximum, minimum; a tap beside the photo is reported. */
@RunWith(RobolectricTestRunner.class)
public class PopoPhotoViewAttacherTest {

    /** The zoom animates over real time: runs its frames until it has ended. */
    private static float settle(PopoPhotoViewAttacher attacher) throws InterruptedException {
        // Runs for 400 ms of wall time because the zoom's progress follows the real clock. Each
        // pass sleeps 10 ms, then lets the main looper run 20 ms of queued frames.
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return attacher.getScale();
    }

    @Test
    public void doubleTapsCycleTheScalesAndOutsideTapsAreReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView image = new ImageView(activity);
        image.setImageDrawable(new BitmapDrawable(image.getResources(), Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        activity.setContentView(image, new ViewGroup.LayoutParams(200, 200));
        // Idling runs the layout pass, so the view has its 200 by 200 size before the attacher is
        // built over it.
        shadowOf(Looper.getMainLooper()).idle();
        PopoPhotoViewAttacher attacher = new PopoPhotoViewAttacher(image);
        // Called after layout so the attacher works from the laid-out view and drawable sizes.
        attacher.update();
        PopoOnDoubleTapListener taps = new PopoOnDoubleTapListener(attacher);
        long now = SystemClock.uptimeMillis();
        // An up event at (100, 100), the middle of the view. Fitted centred, the 100 by 50 bitmap
        // shows as 200 by 100, spanning y 50 to 150, so this point is also the middle of the photo
        // and reports 50%,50%.
        MotionEvent center = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0);

        // From scale 1 the steps are medium 1.75, maximum 3 and back to minimum 1; the fourth tap
        // shows the cycle starts again.
        for (float next : new float[]{1.75f, 3f, 1f, 1.75f}) {   // medium, maximum, minimum scale
            taps.onDoubleTap(center);
            assertEquals(next, settle(attacher), 0.001f);
        }

        List<String> events = new ArrayList<>();
        attacher.setOnPhotoTapListener(new PopoPhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                events.add("photo " + Math.round(x * 100) + "%," + Math.round(y * 100) + "%");
            }

            @Override
            public void onOutsidePhotoTap() {
                events.add("outside");
            }
        });
        taps.onSingleTapConfirmed(center);
        // y 10 lies above the photo's band of y 50 to 150, so this tap counts as outside.
        taps.onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 10, 0));
        // The list keeps the order in which the callbacks fired.
        assertEquals(List.of("photo 50%,50%", "outside"), events);
    }
}
