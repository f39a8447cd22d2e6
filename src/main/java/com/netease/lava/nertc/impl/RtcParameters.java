/*
 * Registry and holder for named engine parameters. A lazily built static map, read by reflection
 * from the annotated key constants, records each key's type, allowed values, access, privilege and
 * runtime flag. Each instance stores the values set for those keys. The static helpers consult the
 * registry to filter keys by privilege and access, and setObject validates each write against it
 * before storing.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.base.annotation.AccessPolicy;
import com.netease.lava.base.annotation.Privilege;
import com.netease.lava.base.annotation.RtcParameter;
import com.netease.lava.base.util.ArrayUtils;
import com.netease.lava.base.util.Checker;
import com.netease.lava.nertc.base.reflect.ReflectUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class RtcParameters {

    /**
     * 设置视频编码模式
     * target type is String
     * target values: media_codec_hardware, media_codec_software
     * 注意该属性只在进入房间前设置生效
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, stringDef = {RtcParameters.MEDIA_CODEC_HARDWARE, RtcParameters.MEDIA_CODEC_SOFTWARE}, type = String.class)
    public static final String KEY_VIDEO_ENCODE_MODE = "key_video_encode_mode";
    /**
     * These are the allowed values of the two codec-mode keys; they carry no annotation, so they
     * are not registered as keys themselves.
     */
    public static final String MEDIA_CODEC_HARDWARE = "media_codec_hardware";
    public static final String MEDIA_CODEC_SOFTWARE = "media_codec_software";
    /**
     * 设置视频解码模式
     * target type is String
     * target values: media_codec_hardware, media_codec_software
     * 注意该属性只在进入房间前设置生效
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, stringDef = {MEDIA_CODEC_HARDWARE, MEDIA_CODEC_SOFTWARE}, type = String.class)
    public static final String KEY_VIDEO_DECODE_MODE = "key_video_decode_mode";
    /**
     * 是否启用内部的AGC模块
     * target type is boolean
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = true, type = Boolean.class)
    public static final String KEY_AUDIO_AGC_ENABLE = "key_audio_agc_enable";
    /**
     * 是否启用内部的AEC模块
     * target type is boolean
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = true, type = Boolean.class)
    public static final String KEY_AUDIO_AEC_ENABLE = "key_audio_aec_enable";
    /**
     * 是否启用内部 ANS 模块方案
     * target type is boolean
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = true, type = Boolean.class)
    public static final String KEY_AUDIO_NS_ENABLE = "key_audio_ns_enable";
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = true, type = Boolean.class)
    public static final String KEY_AUDIO_EXTERNAL_AUDIO_MIX = "key_audio_external_audio_mix";
    /**
     * 本地预览镜像开关
     * target type is boolean
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = true, type = Boolean.class)
    public static final String KEY_VIDEO_LOCAL_PREVIEW_MIRROR = "key_video_local_preview_mirror";
    /**
     * target type is boolean
     * 注意该属性只在进入房间前设置生效
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, type = Boolean.class)
    public static final String KEY_VIDEO_ADAPT = "key_video_adapt";

    /**
     * 开启通话近端依赖选项
     * target type is boolean
     * 注意该属性只在进入房间前设置生效
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, type = Boolean.class)
    public static final String KEY_AUDIO_CALL_PROXIMITY = "key_audio_call_proximity";
    /**
     * 自动订阅音频流开关
     * target type is boolean
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, type = Boolean.class)
    public static final String KEY_AUTO_SUBSCRIBE_AUDIO = "key_auto_subscribe_audio";
    /**
     * 是否只允许与P2P用户频道互通 需要在joinChannel之前设置
     * target type is boolean
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, type = Boolean.class)
    public static final String KEY_CHANNEL_P2P_ONLY = "key_channel_p2p_only";
    /**
     * 数据加密
     * 需要在joinChannel之前设置
     * target type is boolean
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, type = Boolean.class)
    public static final String KEY_DATA_ENCRYPT_MODE = "key_data_encrypt_mode";
    /**
     * 是否自动发布流，必须在加入房间前配置才能生效。
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, type = Boolean.class)
    public static final String KEY_PUBLISH_SELF_STREAM = "key_publish_self_stream";

    /**
     * Set the server side recording mode
     * 需要在加入频道前调用
     * target values: 0, 1, 2
     */
    @RtcParameter(access = AccessPolicy.WRITE, intDef = {0, 1, 2}, privilege = Privilege.PUBLIC, runtime = false, type = Integer.class)
    public static final String KEY_SERVER_RECORD_MODE = "key_server_record_mode";
    /**
     * Set whether to record audio on the server side.
     * 需要在加入频道前调用
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, type = Boolean.class)
    public static final String KEY_SERVER_RECORD_AUDIO = "key_server_record_audio";
    /**
     * Set whether to record video on the server side.
     * 需要在加入频道前调用
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, type = Boolean.class)
    public static final String KEY_SERVER_RECORD_VIDEO = "key_server_record_video";
    /**
     * Set whether to record the speaker on the server side.
     * 需要在加入频道前调用
     */
    @RtcParameter(access = AccessPolicy.WRITE, privilege = Privilege.PUBLIC, runtime = false, type = Boolean.class)
    public static final String KEY_SERVER_RECORD_SPEAKER = "key_server_record_speaker";

    /**
     * Maps each key string to its annotation and is shared by all instances; it is volatile so the
     * double-checked build in initKeysStatic publishes a fully filled map.
     */
    private static volatile HashMap<String, RtcParameter> mKeys;
    /**
     * Per-instance values; a key mapped to null marks a requested key rather than a set value.
     */
    private final HashMap<String, Object> mParameters = new HashMap<>();

    /**
     * Builds the registry if needed, which setObject depends on, since setObject reads mKeys
     * without initializing it.
     */
    public RtcParameters() {
        initKeysStatic();
    }

    /**
     * A caller passes when its privilege is at least the key's in the order PUBLIC, PROTECTED,
     * PRIVATE; for example, a PROTECTED key with a PRIVATE caller gives true. The key must be
     * registered, otherwise get returns null and the switch throws NullPointerException.
     */
    public static boolean checkPrivilege(String key, Privilege privilege) {
        initKeysStatic();
        switch (mKeys.get(key).privilege()) {
            case PUBLIC:
                return true;
            case PROTECTED:
                return privilege == Privilege.PROTECTED || privilege == Privilege.PRIVATE;
            case PRIVATE:
                return privilege == Privilege.PRIVATE;
            default:
                return false;
        }
    }

    /**
     * Scans the registry instead of calling get, with the same result: the declared value type, or
     * null when the key is not registered.
     */
    public static Class<?> getKeyType(String key) {
        initKeysStatic();
        for (String name : mKeys.keySet()) {
            if (name.equals(key)) {
                return mKeys.get(name).type();
            }
        }
        return null;
    }

    /**
     * Collects registry keys visible to the caller without looking at the access policy; a PRIVATE
     * caller gets only PUBLIC keys here, because the PROTECTED branch requires the caller to be
     * exactly PROTECTED, unlike checkPrivilege.
     */
    public static Set<String> getReadableKeys(Privilege privilege) {
        initKeysStatic();
        Set<String> keys = new HashSet<>(mKeys.size());
        for (String key : mKeys.keySet()) {
            if (mKeys.get(key).privilege() == Privilege.PUBLIC) {
                keys.add(key);
            } else if (mKeys.get(key).privilege() == Privilege.PROTECTED && privilege == Privilege.PROTECTED) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Applies the same filter to a caller-supplied set; each key in it must be registered, because
     * an unknown key leaves parameter null and throws NullPointerException. An empty input yields
     * an empty set.
     */
    public static Set<String> getReadableKeys(Set<String> keys, Privilege privilege) {
        initKeysStatic();
        Set<String> resultKeys = new HashSet<>(mKeys.size());
        for (String key : keys) {
            RtcParameter parameter = mKeys.get(key);
            if (parameter.privilege() == Privilege.PUBLIC) {
                resultKeys.add(key);
            } else if (parameter.privilege() == Privilege.PROTECTED && privilege == Privilege.PROTECTED) {
                resultKeys.add(key);
            }
        }
        return resultKeys;
    }

    /**
     * Works like getReadableKeys over the given set, but a key also needs WRITE access; for
     * example, a PUBLIC caller keeps only PUBLIC writable keys.
     */
    public static Set<String> getWritableKeys(Set<String> keys, Privilege privilege) {
        initKeysStatic();
        Set<String> resultKeys = new HashSet<>(mKeys.size());
        for (String key : keys) {
            RtcParameter parameter = mKeys.get(key);
            if (parameter.access() == AccessPolicy.WRITE) {
                if (parameter.privilege() == Privilege.PUBLIC) {
                    resultKeys.add(key);
                } else if (parameter.privilege() == Privilege.PROTECTED && privilege == Privilege.PROTECTED) {
                    resultKeys.add(key);
                }
            }
        }
        return resultKeys;
    }

    /**
     * Double-checked lazy build: the unlocked check keeps later calls lock-free, and the second
     * check under the class lock stops two threads from both building. The map is filled locally
     * and assigned last, so no thread sees it half-built.
     */
    private static void initKeysStatic() {
        if (mKeys == null) {
            synchronized (RtcParameters.class) {
                if (mKeys == null) {
                    HashMap<String, RtcParameter> map = new HashMap<>();
                    Class<RtcParameters> cls = RtcParameters.class;
                    // Only fields that carry the RtcParameter annotation become keys, and
                    // field.get(null) reads the static value, so the map key is the constant's
                    // string, e.g. "key_video_adapt" for KEY_VIDEO_ADAPT.
                    for (Field field : ReflectUtil.getClassStaticField(cls)) {
                        RtcParameter parameter = ReflectUtil.<RtcParameter>getFieldAnnotationsByType(field, RtcParameter.class);
                        if (parameter != null) {
                            try {
                                String key = (String) field.get(null);
                                map.put(key, parameter);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    mKeys = map;
                }
            }
        }
    }

    /**
     * Reports the annotation's runtime flag, and an unregistered key gives false instead of
     * throwing; for example, KEY_AUDIO_AGC_ENABLE gives true and KEY_VIDEO_ADAPT gives false.
     */
    public static boolean runtimeSupported(String key) {
        initKeysStatic();
        RtcParameter parameter = mKeys.get(key);
        return parameter != null && parameter.runtime() == true;
    }

    /**
     * Null-safe like runtimeSupported: an unregistered key gives false.
     */
    public static boolean writeSupported(String key) {
        initKeysStatic();
        RtcParameter parameter = mKeys.get(key);
        return parameter != null && parameter.access() == AccessPolicy.WRITE;
    }

    /**
     * Drops only this instance's values; the shared registry stays.
     */
    public void clear() {
        mParameters.clear();
    }

    public final boolean containsKey(String key) {
        return mParameters.containsKey(key);
    }

    /**
     * These typed getters cast with unboxing. An absent key, or one stored as a null request,
     * makes get return null and throws NullPointerException, and a value of another type throws
     * ClassCastException; getFloat on an Integer value fails too, because the cast is to Float.
     */
    public final boolean getBoolean(String key) {
        return (boolean) mParameters.get(key);
    }

    public final float getFloat(String key) {
        return (float) mParameters.get(key);
    }

    public final int getInteger(String key) {
        return (int) mParameters.get(key);
    }

    /**
     * Returns null both for absent keys and for request keys; containsKey tells them apart.
     */
    public final Object getObject(String key) {
        return mParameters.get(key);
    }

    public final String getString(String key) {
        return (String) mParameters.get(key);
    }

    /**
     * Returns the map's live key view, so removing a key from it also removes the parameter.
     */
    public Set<String> keys() {
        return mParameters.keySet();
    }

    public void removeParameters(String key) {
        mParameters.remove(key);
    }

    /**
     * Typed setters only narrow the Java argument type; setObject still checks the value against
     * the key's declared type, so setBoolean on an Integer key throws.
     */
    public final void setBoolean(String key, Boolean value) {
        setObject(key, value);
    }

    public final void setFloat(String key, Float value) {
        setObject(key, value);
    }

    public final void setInteger(String key, Integer value) {
        setObject(key, value);
    }

    /**
     * Validation order matters: first the key must be known, then not PRIVATE, then a non-null
     * value must match the type, which makes the later int and String casts safe. PROTECTED keys
     * are accepted, since no caller privilege is checked here.
     */
    public final void setObject(String key, Object value) {
        Checker.checkNotNull(key, "name is null");
        // mKeys is read directly; it is non-null because this instance's constructor already
        // called initKeysStatic.
        RtcParameter parameter = mKeys.get(key);
        if (parameter == null) {
            throw new IllegalArgumentException(key.toUpperCase() + " unsupported!");
        }
        if (parameter.privilege() == Privilege.PRIVATE) {
            throw new IllegalArgumentException(key.toUpperCase() + " is a private key!");
        }
        // A null value skips every value check, so any registered non-private key can be stored as
        // a request.
        if (value != null) {
            if (!parameter.type().isInstance(value)) {
                throw new IllegalArgumentException(key.toUpperCase() + " target type illegal, need " + parameter.type().getName() + ".");
            }
            // An empty intDef accepts any value of the type; for example, KEY_SERVER_RECORD_MODE
            // with 3 fails with "KEY_SERVER_RECORD_MODE target value illegal, please use [0, 1,
            // 2]".
            if (parameter.intDef().length > 0) {
                int target = (int) value;
                if (!ArrayUtils.contains(parameter.intDef(), target)) {
                    throw new IllegalArgumentException(key.toUpperCase() + " target value illegal, please use " + Arrays.toString(parameter.intDef()));
                }
            }
            // String keys follow the same rule; for example, KEY_VIDEO_ENCODE_MODE takes only
            // MEDIA_CODEC_HARDWARE or MEDIA_CODEC_SOFTWARE.
            if (parameter.stringDef().length > 0) {
                String target = (String) value;
                if (!ArrayUtils.contains(parameter.stringDef(), target)) {
                    throw new IllegalArgumentException(key.toUpperCase() + " target value illegal, please use " + Arrays.toString(parameter.stringDef()));
                }
            }
        }
        mParameters.put(key, value);
    }

    /**
     * 请求key只传入，null值即可
     */
    public final void setRequestKey(String key) {
        // Goes through setObject, so an unregistered or PRIVATE key still throws even with a null
        // value.
        setObject(key, null);
    }

    /**
     * 请求keys只传入，null值即可
     */
    public final void setRequestKeys(Set<String> keys) {
        // Stops at the first rejected key, and keys stored before it stay set.
        for (String key : keys) {
            setObject(key, null);
        }
    }

    public final void setString(String key, String value) {
        setObject(key, value);
    }

    @Override
    public String toString() {
        // Produces "k1=v1;k2=v2" in HashMap iteration order rather than insertion order; request
        // keys print as "k=null", and an empty map gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (String key : mParameters.keySet()) {
            builder.append(key);
            builder.append("=");
            builder.append(mParameters.get(key));
            builder.append(";");
        }
        // drop the trailing separator, if any
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }
}
