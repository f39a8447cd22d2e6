/*
 * Builds the launcher activity under Robolectric, then loops over at most four screens. For each
 * screen, show() idles the looper, prints the visible text through dump(), and writes a PNG named
 * after the activity. The loop then advances the clock so timed hand-overs fire, taps tvSkip when
 * nothing else was started, and builds whatever activity the shadow recorded as started. It ends
 * when no activity with a component was started.
 */
package com.netease.game.gameacademy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The start runner (README): launches the launcher activity under Robolectric and follows the screens it hands over to, printing the text each shows and saving a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.netease.loginapi.util") // the sign-in SDK loads its native core there
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity is declared as the launcher, so
        // the run prints and ends without failing.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) {
            System.out.println("start: no launcher activity in the build yet (" + ctx.getClass().getName() + " started)");
            return;
        }
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        // each screen and the one it hands over to: the launcher after its delay (the splash waits 2 s), a first
        // open's guide when its skip button is tapped
        for (int screens = 0; a != null && screens < 4; screens++) {
            show(a);
            // Three seconds of virtual time is enough for a 2 s delay to fire; activities started
            // meanwhile are only recorded by the shadow, not created.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            View skip = a.findViewById(com.netease.game.gameacademy.base.R.id.tvSkip);
            if (next == null && skip != null) {
                System.out.println("tap: " + ((TextView) skip).getText());
                skip.performClick();
                // The click may start an activity synchronously, so the shadow is asked again.
                next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            }
            // Cleared first so the loop stops when nothing was started or the intent names no
            // component.
            a = null;
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> nc = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                a = Robolectric.buildActivity(nc, next).setup().get();
            }
        }
    }

    private static void show(Activity a) throws Exception {
        // Pending layout and posts run before sizes are read and the view is drawn.
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView();
        System.out.println("screen " + a.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, "  ");
        // The activity's simple name is inserted before the extension: for an activity class Home
        // and the default, the file is target/screenshot-Home.png.
        String out = System.getProperty("screenshot", "target/screenshot.png").replace(".png", "-" + a.getClass().getSimpleName() + ".png");
        // createBitmap rejects a zero width or height, so an unlaid-out window still gets a 1x1
        // bitmap.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream fo = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
        System.out.println("screenshot: " + out);
    }

    private static void dump(View v, String indent) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
    }
}
