/*
 * Robolectric tests that pin down the FTPReply helpers through their assertions. subscribe runs
 * the source off the main thread and delivers items and errors on it. The one-consumer form drops
 * errors, and subscribeInBackground runs on another thread. glide hands out the app's
 * GlideRequests for a view or an activity. delivered and threads collect what the callbacks see
 * and which thread ran them.
 */
package aria.apache.commons.net.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.netease.game.gameacademy.GlideRequest;
import com.netease.game.gameacademy.GlideRequests;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;

import io.reactivex.Observable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FTPReplyTest {
    private final List<Object> delivered = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    /**
     * Polls up to 200 times, sleeping 10 ms and advancing the main looper 10 ms each round, so
     * work posted from worker threads gets run. It stops early once count results have arrived,
     * which bounds the wait at about two seconds.
     */
    private void idleUntil(int count) throws InterruptedException {
        for (int i = 0; i < 200 && delivered.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void itemsAndErrorsReachTheMainThread() throws Exception {
        // A one-element array lets the lambda record which thread ran the callable.
        Thread[] source = new Thread[1];
        FTPReply.subscribe(Observable.fromCallable(() -> { source[0] = Thread.currentThread(); return "row"; }),
                item -> { delivered.add(item); threads.add(Thread.currentThread()); },
                error -> { delivered.add(error); threads.add(Thread.currentThread()); });
        IOException failure = new IOException("offline");
        FTPReply.subscribe(Observable.error(failure), delivered::add,
                error -> { delivered.add(error); threads.add(Thread.currentThread()); });
        // as the view models do: an error becomes the failure envelope
        FTPReply.subscribe(Observable.error(failure), delivered::add, error -> delivered.add(FTPReply.networkFailure()));
        idleUntil(3);

        assertEquals(3, delivered.size());
        assertTrue(delivered.contains("row"));
        assertTrue(delivered.contains(failure));
        // The third subscription's error handler added the envelope built by networkFailure, and
        // the test checks that this envelope reports failure.
        BeanFactory<?> envelope = (BeanFactory<?>) delivered.stream().filter(o -> o instanceof BeanFactory).findFirst().get();
        assertFalse(envelope.isSuccess());
        assertEquals("Network error, please try again", envelope.getMessage());
        for (Thread t : threads) {
            assertSame(Looper.getMainLooper().getThread(), t);
        }
        // The callable ran off the main thread, while every recorded callback ran on it.
        assertTrue(source[0] != Looper.getMainLooper().getThread());
    }

    @Test
    public void oneConsumerFormDropsTheErrorAndFireAndForgetRunsOffMain() throws Exception {
        FTPReply.subscribe(Observable.error(new IOException("offline")), delivered::add);
        FTPReply.subscribeInBackground(Observable.fromCallable(() -> { delivered.add(Thread.currentThread()); return 1; }));
        idleUntil(1);
        // Extra idle time gives a posted error the chance to reach delivered. The size check then
        // shows that only the background thread was recorded.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);

        assertEquals(1, delivered.size());
        assertTrue(delivered.get(0) != Looper.getMainLooper().getThread());
    }

    @Test
    public void glideEntryPointsHandOutTheAppsGlideRequests() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlideRequests requests = FTPReply.glide(new View(activity));
        assertTrue(requests.asDrawable() instanceof GlideRequest);
        assertTrue(FTPReply.glide(activity).asBitmap() instanceof GlideRequest);
    }
}
