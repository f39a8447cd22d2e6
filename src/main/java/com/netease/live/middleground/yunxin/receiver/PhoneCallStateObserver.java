/*
 * Keeps one process-wide list of Integer observers and, from the first registration on, one
 * PhoneStateListener on the telephony service. Call states collapse to 1 for ringing or off-hook
 * and to 0 for idle, and observers hear only when that value changes. Removing the last observer
 * leaves the listener running.
 */
package com.netease.live.middleground.yunxin.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the players when a phone call starts and ends: 1 while a call rings or is taken, 0 when the phone is
 * idle again (so playback stops and resumes).
 */
public class PhoneCallStateObserver {

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    private final List<Observer<Integer>> observers = new ArrayList<>();
    private PhoneStateListener listener;
    /**
     * Last value sent, starting at 0, so an idle report at the start sends nothing.
     */
    private int state;

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public void observeLocalPhoneObserver(Observer<Integer> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
            listen();
        } else {
            observers.remove(observer);
        }
    }

    private void listen() {
        if (listener != null) {
            return;
        }
        TelephonyManager manager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return;
        }
        listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int callState, String phoneNumber) {
                int next = callState == TelephonyManager.CALL_STATE_IDLE ? 0 : 1;
                if (next != state) {
                    state = next;
                    // Iterates a copy so an observer may unregister itself inside onEvent.
                    for (Observer<Integer> observer : new ArrayList<>(observers)) {
                        observer.onEvent(next);
                    }
                }
            }
        };
        try {
            manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            // Without phone-state permission listen throws. Clearing the listener lets a later
            // registration try again.
            listener = null;
        }
    }
}
