package com.netease.oauth.alipay;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the sign-in SDK's OAuth part (not served): what Alipay's AuthTask answered (resultStatus, memo, result). */
public class AlipayAuthResponse {
    private final Map<String, String> fields;

    /** auth(): resultStatus={9000};memo={...};result={...} */
    public AlipayAuthResponse(String raw) {
        fields = new HashMap<String, String>();
        if (raw == null) return;
        for (String part : raw.split(";")) {
            int eq = part.indexOf("={");
            if (eq > 0 && part.endsWith("}")) fields.put(part.substring(0, eq), part.substring(eq + 2, part.length() - 1));
        }
    }

    /** authV2(): the same fields as a map. */
    public AlipayAuthResponse(Map<String, String> map) {
        fields = map == null ? new HashMap<String, String>() : map;
    }

    public boolean isStatusSuccess() {
        return "9000".equals(fields.get("resultStatus"));
    }

    public String getMessage() {
        return fields.get("memo");
    }

    public AlipayAccessToken getAuthResult() {
        String result = fields.get("result");
        return result == null || result.isEmpty() ? null : new AlipayAccessToken(result);
    }
}
