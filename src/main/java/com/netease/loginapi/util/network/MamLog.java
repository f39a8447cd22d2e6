/*
 * Gate for network-package log messages, checked against the agent singleton and the SDK debug
 * flag.
 */
package com.netease.loginapi.util.network;

import com.netease.loginapi.NEConfig;

public class MamLog {
    public static void log(String message) {
        if (MamAgent.getInstance() != null) {
            if (NEConfig.SDK_DEBUG) {
            }
        }
    }
}
