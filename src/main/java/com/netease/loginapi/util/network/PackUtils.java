/*
 * Serializes a NetDiagnoResult into the JSON string that is passed to trace listeners, mapping
 * each getter to a fixed key.
 */
package com.netease.loginapi.util.network;

import com.netease.loginapi.util.network.diagno.NetDiagnoResult;

import org.json.JSONException;
import org.json.JSONObject;

public class PackUtils {
    public static String toJson(NetDiagnoResult result) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("netEnvironment", result.getEnvironment());
        if (result.getDomain() != null) {
            object.put("domain", result.getDomain());
        }
        object.put("pingResult", result.getPingResult());
        object.put("traceRouteResult", result.getTraceRouteResult());
        object.put("diagnoseStart", result.getDiagnoseStart());
        object.put("diagnoseEnd", result.getDiagnoseEnd());
        object.put("nsinfo", result.getNsInfo());
        object.put("diagnoseReason", result.getDiagnoseReason());
        if (result.getNetworkState() != null) {
            object.put("networkState", result.getNetworkState());
        }
        // index and processId are written as 0 regardless of the result.
        object.put("index", 0);
        object.put("processId", 0);
        // org.json removes a key when it is given a null value. So clientIpPingInfo never appears,
        // and null string fields such as pingResult or nsinfo are left out too.
        object.put("clientIpPingInfo", null);
        object.put("isProxy", result.isProxy());
        object.put("diagnoseIp", result.getDiagnoseIp());
        return object.toString();
    }
}
