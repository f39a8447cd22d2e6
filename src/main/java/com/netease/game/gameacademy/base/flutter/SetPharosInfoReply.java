/*
 * Forwards completion of the setPharosInfo send to a FlutterAppApi.Reply. It ignores Flutter's
 * answer and passes null.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

public final class SetPharosInfoReply implements BasicMessageChannel.Reply<Object> {
    public final GamePigeon.FlutterAppApi.Reply target;

    public SetPharosInfoReply(GamePigeon.FlutterAppApi.Reply target) {
        this.target = target;
    }

    @Override
    public void reply(Object reply) {
        target.reply(null);
    }
}
