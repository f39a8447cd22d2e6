/*
 * Builds compatibility settings hard-coded for the running device from the Build manufacturer and
 * model strings. It checks each entry with CompatibleKey.verify and passes the surviving map to
 * the base class through notifyConfigChange. The constructor runs all of this right after super.
 * The audio mode and recorder source go into a nested map, stored under the VoIP audio profile
 * key. The other prepare helpers add nothing.
 */
package com.netease.lava.nertc.compat.info;

import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;

import com.netease.lava.api.Trace;
import com.netease.lava.nertc.compat.CompatibleKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BuiltinCompatItem extends CompatItem {
    /**
     * Composed once at class load as manufacturer#board#model.
     */
    private static final String DEVICE_ID =
            Build.MANUFACTURER + "#" + Build.BOARD + "#" + Build.MODEL;
    private static final String TAG = "BuiltinCompatItem";

    /**
     * prepareConfig runs inside the constructor, so settings are published before the caller
     * receives the instance.
     */
    public BuiltinCompatItem(CompatInfo config) {
        super(config);
        prepareConfig();
    }

    @Override
    public void prepareConfig() {
        Map<String, Object> configs = new HashMap<>(16);
        prepareHwAecConfig(configs);
        prepareHwNsConfig(configs);
        prepareHwAgcConfig(configs);
        prepareEncodeH264BlackList(configs);
        prepareDecodeH264BlackList(configs);
        prepareAudioOpenSLBlackList(configs);
        prepareAudioDecoderMimeBlackList(configs);
        // The profile map is stored even when no device rule matched, so the key is always present
        // before verification.
        Map<String, Object> audioProfile = new HashMap<>();
        prepareAudioModeConfig(audioProfile);
        prepareAudioSourceConfig(audioProfile);
        configs.put(CompatibleKey.KEY_AUDIO_PROFILE_VOIP.key, audioProfile);
        // An explicit iterator is used so rejected entries can be removed during traversal without
        // ConcurrentModificationException.
        for (Iterator<Map.Entry<String, Object>> it = configs.entrySet().iterator();
                it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            // A null result from verify discards the entry; the nested profile is verified as one
            // value, so rejecting it drops both audio settings together.
            if (CompatibleKey.verify(entry.getKey(), entry.getValue()) == null) {
                Trace.w(
                        TAG, "verify fails, discard by key -> " + entry.getKey());
                it.remove();
            }
        }
        notifyConfigChange(configs, false);
    }

    /**
     * Every matching rule stores AudioManager.MODE_IN_CALL, and devices that match nothing get no
     * audio mode entry.
     */
    private static void prepareAudioModeConfig(Map<String, Object> configs) {
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            if (Build.MODEL.equalsIgnoreCase("MI 3C")) {
                configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
            } else if (Build.MODEL.equalsIgnoreCase("MI 5")) {
                configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
            }
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            if (Build.MODEL.equalsIgnoreCase("HUAWEI G510-0010")) {
                configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
            } else if (Build.MODEL.equalsIgnoreCase("HUAWEI A199")) {
                configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
            }
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("LENOVO")) {
            if (Build.MODEL.equalsIgnoreCase("Lenovo K910e")) {
                configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
            } else if (Build.MODEL.equalsIgnoreCase("Lenovo S860e")) {
                configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
            } else if (Build.MODEL.equalsIgnoreCase("Lenovo A750e")) {
                configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
            }
        }
        // This chain is independent of the manufacturer blocks above, but any second match writes
        // the same value, so the outcome does not change.
        if (Build.MANUFACTURER.equalsIgnoreCase("YuLong") && Build.MODEL.equals("9070")) {
            configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
        } else if (Build.MODEL.equals("SM701")) {
            configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
        } else if (Build.MODEL.equalsIgnoreCase("A0001")) {
            configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
        } else if (Build.MODEL.equalsIgnoreCase("XT1058")
                || Build.MODEL.equalsIgnoreCase("XT1053")) {
            configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
        } else if (Build.MODEL.equalsIgnoreCase("XT1060")) {
            configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("Sony")
                && Build.MODEL.equalsIgnoreCase("L39h")) {
            configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")
                && Build.MODEL.equalsIgnoreCase("MX4 Pro")) {
            configs.put(CompatibleKey.KEY_AUDIO_MODE.key, AudioManager.MODE_IN_CALL);
        }
    }

    /**
     * Uses MediaRecorder.AudioSource.DEFAULT only for model "ROB6_QW", matched case-sensitively
     * and for any manufacturer, or for HTC HTC_D820u; other devices get no recorder source entry.
     */
    private static void prepareAudioSourceConfig(Map<String, Object> configs) {
        if (Build.MODEL.equals("ROB6_QW")) {
            configs.put(
                    CompatibleKey.KEY_AUDIO_RECORDER_SOURCE.key, MediaRecorder.AudioSource.DEFAULT);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("HTC")
                && Build.MODEL.equalsIgnoreCase("HTC_D820u")) {
            configs.put(
                    CompatibleKey.KEY_AUDIO_RECORDER_SOURCE.key, MediaRecorder.AudioSource.DEFAULT);
        }
    }

    /**
     * This helper and the six below leave configs untouched, so only the audio profile entry
     * reaches verification.
     */
    private static void prepareHwAecConfig(Map<String, Object> configs) {}

    private static void prepareHwNsConfig(Map<String, Object> configs) {}

    private static void prepareHwAgcConfig(Map<String, Object> configs) {}

    private static void prepareEncodeH264BlackList(Map<String, Object> configs) {}

    private static void prepareDecodeH264BlackList(Map<String, Object> configs) {}

    private static void prepareAudioOpenSLBlackList(Map<String, Object> configs) {}

    private static void prepareAudioDecoderMimeBlackList(Map<String, Object> configs) {}
}
