/*
 * Builds a JSON command with cmd "config-http" and an address resolved through HttpUtils.host. It
 * sends the command through the ZenviVex singleton with a 0 argument, logs the returned code, and
 * returns that code to the caller.
 */
package com.netease.game.gameacademy.base.live;

import com.netease.game.gameacademy.base.network.HttpUtils;

import com.ZenviVex.ZenviVex;
import com.blankj.utilcode.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenviVexUtils {

    public static int configHttp() {
        ZenviVex msgObj = ZenviVex.getInstance();
        JSONObject cfgObj = new JSONObject();
        String jsonstr = "";
        try {
            cfgObj.put("cmd", "config-http");
            cfgObj.put("address", HttpUtils.host("https://api.live.example/v1/distroommsg/serviceip"));
            jsonstr = cfgObj.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        int rc = msgObj.send(jsonstr, 0);
        LogUtils.i("ConfigHttp code -->" + rc);
        return rc;
    }
}
