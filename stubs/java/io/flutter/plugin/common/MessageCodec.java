package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Stand-in for the Flutter engine (host program, not served): turns channel messages into bytes and back. */
public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
