package com.netease.game.gameacademy.base.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Connectivity broadcasts up to API 24 (NetworkManager registers it); like the NetworkCallback used
 * on later versions, it takes no action.
 */
public class NetWorkListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
