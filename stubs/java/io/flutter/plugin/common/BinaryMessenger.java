package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Stand-in for the Flutter engine (host program, not served): sends and receives binary messages on named channels. */
public interface BinaryMessenger {
    /** Sends the bytes up to the buffer's position; the callback gets the answer, or null when no handler listens. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** A null handler removes the one set for the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
