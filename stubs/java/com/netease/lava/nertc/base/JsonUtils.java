package com.netease.lava.nertc.base;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for the RTC SDK part (not served): JSON helpers. */
public class JsonUtils {
    public static Map<String, Object> parserToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
