/*
 * Forwards a channel message to NativeAppApi.authorizeWeibo with an AuthorizeWeiboReply built on a
 * fresh map and the channel reply. On success that callback stores the response's map under
 * "result" and answers.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Authorizes Weibo; the callback sends the reply, errors are replied at once.
 */
public final class AuthorizeWeiboHandler implements BasicMessageChannel.MessageHandler<Object> {
    public AuthorizeWeiboHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    // A new map for each message keeps the replies to separate calls from sharing keys.
    Map<String, Object> wrapped = new HashMap<>();
    try {
        api.authorizeWeibo(new AuthorizeWeiboReply(wrapped, reply));
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
        reply.reply(wrapped);
    }
}
}
