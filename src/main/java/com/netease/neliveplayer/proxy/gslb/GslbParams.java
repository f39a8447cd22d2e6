/*
 * Builds the JSON request body for a server lookup from the given domain URL, fixed SDK and
 * platform codes, the OS API level, the controller's device id, and a numeric network code. A
 * JSONException is only printed, and the object is still returned with whatever fields were put
 * before the failure.
 */
package com.netease.neliveplayer.proxy.gslb;

import android.os.Build;

import com.netease.neliveplayer.proxy.control.ProxyController;
import com.netease.neliveplayer.proxy.log.impl.base.NELogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class GslbParams {
  public static JSONObject buildParams(String domainUrl) {
    JSONObject params = new JSONObject();
    try {
      params.put("domainUrl", domainUrl);
      params.put("sdk_type", 1);
      params.put("sdk_version", "v2.4.5-and");

      String netType = ProxyController.ProxyControllerHolder.instance.getNetworkType();
      NELogger.debug("NESDKParam", "networkType = " + netType);
      // Network type strings other than the four listed, for example "5G", fall through to code 0.
      if (netType.contentEquals("WIFI")) {
        params.put("network", 1);
      } else if (netType.contentEquals("2G")) {
        params.put("network", 2);
      } else if (netType.contentEquals("3G")) {
        params.put("network", 3);
      } else if (netType.contentEquals("4G")) {
        params.put("network", 4);
      } else {
        params.put("network", 0);
      }
      params.put("platform", 2);
      params.put("sys_version", Build.VERSION.SDK_INT);
      params.put("device_id", ProxyController.ProxyControllerHolder.instance.getDeviceId());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return params;
  }
}
