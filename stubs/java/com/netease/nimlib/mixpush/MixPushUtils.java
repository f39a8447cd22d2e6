package com.netease.nimlib.mixpush;

import java.util.Map;

/** Stand-in for the IM SDK's mix-push helpers (vendor SDK, not in the first commit). */
public class MixPushUtils {
    /** The key the IM server puts in the payload of the pushes it sends (this stand-in's own choice). */
    public static final String SDK_PAYLOAD_KEY = "nim";

    /** Whether a vendor push's payload came from the IM server rather than from the app's own pushes. */
    public static boolean isSdkPayload(Map<String, String> payload) {
        return payload != null && payload.containsKey(SDK_PAYLOAD_KEY);
    }
}
