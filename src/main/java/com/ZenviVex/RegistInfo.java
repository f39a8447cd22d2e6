/*
 * Holds the last regist payload and its caller context for replay.
 */
package com.ZenviVex;

import org.json.JSONObject;

public class RegistInfo {
    public JSONObject info = null;
    public int context = 0;

    public RegistInfo () {}
}
