package com.netease.lava.nertc.compat;

import com.netease.lava.nertc.compat.core.CompatiblePolicy;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the RTC SDK part (not served): the device-compat keys and the type each value must have. */
public class CompatibleKey {
    public static class Key {
        public final String key;
        public final CompatiblePolicy.Type type;

        Key(String key, CompatiblePolicy.Type type) {
            this.key = key;
            this.type = type;
            KEYS.put(key, this);
        }
    }

    private static final Map<String, Key> KEYS = new LinkedHashMap<>();

    public static final Key KEY_AUDIO_AEC_TYPE = new Key("audio_aec_type", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_AGC_TYPE = new Key("audio_agc_type", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_APM_CNG_LEVEL = new Key("audio_apm_cng_level", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_APM_SAGC_TYPE = new Key("audio_apm_sagc_type", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_APM_SUBMODULES_ENABLE = new Key("audio_apm_submodules_enable", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_BLUETOOH_CHANGE = new Key("audio_bluetooh_change", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_IO_MODE = new Key("audio_io_mode", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_MODE = new Key("audio_mode", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_NOISEIN_TYPE = new Key("audio_noisein_type", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_NOISE_GATE_FAR = new Key("audio_noise_gate_far", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_NOISE_GATE_NEAR = new Key("audio_noise_gate_near", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_NS_LEVEL = new Key("audio_ns_level", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_NS_TYPE = new Key("audio_ns_type", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_PLAYOUT_STREAM_TYPE = new Key("audio_playout_stream_type", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_RECORDER_SOURCE = new Key("audio_recorder_source", CompatiblePolicy.Type.INT);
    public static final Key KEY_VIDEO_DECODE_TYPE = new Key("video_decode_type", CompatiblePolicy.Type.INT);
    public static final Key KEY_VIDEO_ENCODE_TYPE = new Key("video_encode_type", CompatiblePolicy.Type.INT);
    public static final Key KEY_AUDIO_AEC_NLP_VALUE = new Key("audio_aec_nlp_value", CompatiblePolicy.Type.FLOAT);
    public static final Key KEY_AUDIO_FAR_FIXED_GAIN = new Key("audio_far_fixed_gain", CompatiblePolicy.Type.FLOAT);
    public static final Key KEY_AUDIO_PREPROCESS_GAIN = new Key("audio_preprocess_gain", CompatiblePolicy.Type.FLOAT);
    public static final Key KEY_NET_SERVER_TURN = new Key("net_server_turn", CompatiblePolicy.Type.STRING);
    public static final Key KEY_AUDIO_PROFILE_VOIP = new Key("audio_profile_voip", CompatiblePolicy.Type.JSON);

    /** The value converted to the key's type, or null for an unknown key or a value of another type. */
    public static Object verify(String key, Object value) {
        Key k = KEYS.get(key);
        return k == null ? null
                : CompatiblePolicy.checkAcceptableThenConvert(value, k.type, CompatiblePolicy.Type.STRING, new String[0]);
    }
}
