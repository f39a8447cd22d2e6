/*
 * Wraps a dynamically registered receiver for screen-on and screen-off broadcasts on the
 * application context. register stores the state listener and starts receiving. unregister stops
 * receiving once, guarded by a flag. On screen-on the receiver rebuilds the banner of the stored
 * listener.
 */
package com.netease.game.gameacademy.course.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenBroadcastListener {

    private ScreenStateListener stateListener;
    private Context context;
    private ScreenBroadcastReceiver receiver;
    private boolean registered;

    public ScreenBroadcastListener(Context c) {
        // Using the application context means the receiver doesn't hold the Activity that supplied
        // the context.
        this.context = c.getApplicationContext();
        this.receiver = new ScreenBroadcastReceiver();
    }

    public void register(ScreenStateListener listener) {
        stateListener = listener;
        registered = true;

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        context.registerReceiver(receiver, filter);
    }

    /**
     * The flag turns calls after the first into no-ops, and any failure to unregister is printed
     * rather than thrown.
     */
    public void unregister() {
        try {
            if ( registered ) {
                registered = false;
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private class ScreenBroadcastReceiver extends BroadcastReceiver {

        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            if ( Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                ((BannerScreenStateListener)stateListener).bannerView.setupBanner();
            } else if ( Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                // nothing to do when the screen turns off
            }
        }
    }

    public interface ScreenStateListener {

    }
}
