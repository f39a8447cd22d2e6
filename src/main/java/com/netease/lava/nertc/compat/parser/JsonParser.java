/*
 * Reads a whole JSON text from a file or stream and turns its "default" and "extra" sections into
 * flat key-to-value maps, returned under those two names. Each entry goes through the inherited
 * verify call and is dropped when that returns null. With no keys set, each section's own
 * top-level entries are taken. With keys set by setKeys, the sub-object under each key is
 * flattened and merged in list order, so a later key's value overwrites an earlier one on a clash.
 * setKeys must run before parse, since parse reads the shared key list.
 */
package com.netease.lava.nertc.compat.parser;

import android.text.TextUtils;

import com.netease.lava.api.Trace;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser extends Parser {
    private static final String TAG = "JsonParser";

    /**
     * Selected sub-object names, kept unique and non-empty; an empty list means each section's
     * top-level entries are parsed directly.
     */
    private final List<String> mKeysToParse = new ArrayList<>(0);

    public JsonParser(KeyVerifier verifier) {
        super(verifier);
    }

    @Override
    public Map<String, Object> parse(String filename) throws IOException {
        // The stream is closed by the stream overload when it closes its reader.
        final InputStream inputStream = new FileInputStream(filename);
        return parse(inputStream);
    }

    /**
     * Replaces the list rather than adding to it; null or an empty list switches back to top-level
     * parsing. For example ["a", "", "a", "b"] is stored as ["a", "b"].
     */
    public void setKeys(List<String> keys) {
        mKeysToParse.clear();
        if (keys == null || keys.size() <= 0) {
            return;
        }
        for (String key : keys) {
            if (TextUtils.isEmpty(key) || mKeysToParse.contains(key)) {
                continue;
            }
            mKeysToParse.add(key);
        }
    }

    @Override
    public Map<String, Object> parse(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();

        final BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
        // readLine strips line breaks, so lines are joined with no separator.
        for (String line; (line = r.readLine()) != null; ) {
            sb.append(line);
        }
        r.close();


        if (sb.length() > 0) {
            Trace.i(TAG, "compat raw json->" + sb.toString());
        } else {
            // Empty input yields an empty map with no "default" or "extra" entry.
            return Collections.emptyMap();
        }

        final JSONObject primary;

        try {
            primary = new JSONObject(sb.toString());
        } catch (JSONException e) {
            // Malformed JSON is logged and gives an empty map instead of an exception.
            Trace.e(TAG, "parse error: " + e.getMessage());
            return Collections.emptyMap();
        }


        final Map<String, Object> root = new HashMap<>();

        boolean isPrimary = mKeysToParse.size() == 0;

        // isNull is true for a missing key or a JSON null; a non-object value makes optJSONObject
        // return null, so the section is skipped.
        if (!primary.isNull("default")) {
            JSONObject def = primary.optJSONObject("default");
            if (def != null) {
                final Map<String, Object> defValues = new HashMap<>();
                if (isPrimary) {
                    defValues.putAll(parse(def));
                } else {
                    for (String key : mKeysToParse) {
                        // A key that is absent or not an object gives null here, which the private
                        // parse turns into an empty map, so it adds nothing.
                        defValues.putAll(parse(def.optJSONObject(key)));
                    }
                }
                root.put("default", defValues);
            }
        }


        if (!primary.isNull("extra")) {
            JSONObject extra = primary.optJSONObject("extra");
            if (extra != null) {
                final Map<String, Object> extraValues = new HashMap<>();
                if (isPrimary) {
                    extraValues.putAll(parse(extra));
                } else {
                    for (String key : mKeysToParse) {
                        extraValues.putAll(parse(extra.optJSONObject(key)));
                    }
                }
                root.put("extra", extraValues);
            }
        }

        return root;
    }

    private Map<String, Object> parse(JSONObject jsonObject) {

        // Returning an empty map lets callers putAll the result without a null check.
        if (jsonObject == null) {
            return Collections.emptyMap();
        }


        final Iterator<String> iterator = jsonObject.keys();

        final Map<String, Object> props = new HashMap<>();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            Object value = jsonObject.opt(key);
            // A null result from verify means the entry is rejected, and it is logged rather than
            // stored.
            value = verify(key, value);
            if (value != null) {
                props.put(key, value);
            } else {
                Trace.w(TAG, "verify fails, discard by key -> " + key);
            }
        }

        return props;

    }
}
