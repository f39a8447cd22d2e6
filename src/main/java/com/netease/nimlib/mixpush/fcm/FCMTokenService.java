/*
 * Receives Firebase Messaging token refreshes and, only while mixed push is enabled, forwards each
 * new token to the push client of type 8.
 */
package com.netease.nimlib.mixpush.fcm;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.netease.nimlib.mixpush.platform.MixPushManager;

public class FCMTokenService extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        if (MixPushManager.isEnabled()) {
            MixPushManager.getPushClient(8).onToken(s);
        }
    }
}
