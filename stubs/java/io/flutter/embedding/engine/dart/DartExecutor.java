package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter engine (host program, not served): the engine's message bus. A message sent on a channel goes
 * to the handler set for it, as the engine delivers it: a fresh buffer holding the sent bytes, read from position 0.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        try {
            handler.onMessage(delivered(message), reply -> {
                if (callback != null) {
                    callback.reply(delivered(reply));
                }
            });
        } catch (RuntimeException e) {
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            if (callback != null) {
                callback.reply(null);
            }
        }
    }

    /** The bytes up to the position (or, for a buffer not written through, up to its limit). */
    private static ByteBuffer delivered(ByteBuffer sent) {
        if (sent == null) {
            return null;
        }
        ByteBuffer bytes = sent.duplicate();
        bytes.limit(sent.position() > 0 ? sent.position() : sent.limit()).position(0);
        return ByteBuffer.allocateDirect(bytes.remaining()).put(bytes).flip();
    }
}
