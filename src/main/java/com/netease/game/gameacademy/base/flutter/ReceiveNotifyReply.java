/*
 * Forwards completion of the onReceiveNotifyMessage send to a FlutterAppApi.Reply. It drops
 * Flutter's answer and passes null instead.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * 收到通知
 */
public final class ReceiveNotifyReply implements BasicMessageChannel.Reply<Object> {
    public final GamePigeon.FlutterAppApi.Reply target;

    public ReceiveNotifyReply(GamePigeon.FlutterAppApi.Reply target) {
        this.target = target;
    }

    @Override
    public void reply(Object reply) {
        target.reply(null);
    }
}
