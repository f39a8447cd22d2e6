/*
 * Process-wide entry point: the lazily created single instance owns one controller, accepts JSON
 * command strings through send, and returns queued messages through pollMessages.
 */
package com.ZenviVex;

import java.util.List;

import org.json.JSONObject;

public class ZenviVex {

    private static ZenviVex instance;

    private CCMsgController controller;

    private ZenviVex() {
        controller = new CCMsgController();
    }

    public static ZenviVex getInstance() {
        if (ZenviVex.instance == null) {
            ZenviVex.instance = new ZenviVex();
        }
        return ZenviVex.instance;
    }

    /**
     * Returns -1 for text that is not a JSON object, 0 when cmd is one of the five handled
     * commands, and -2 otherwise. A 0 only means the command was handed to the controller, not
     * that it succeeded.
     */
    public int send(String msg, int context) {
        JSONObject jsonMsg;
        String cmd;
        try {
            jsonMsg = new JSONObject(msg);
            cmd = jsonMsg.optString("cmd");
        } catch (Exception e) {
            e.printStackTrace();
            return -1;  /* parse json error */
        }

        if (cmd.equals("regist") || cmd.equals("sub") ||
                cmd.equals("unsub") || cmd.equals("config-http") ||
                (cmd.equals("close"))) {
            // 处理命令
            this.controller.handleCommand(jsonMsg, context);
            return 0;
        }

        return -2;   /* unsupported cmd */
    }

    public List<String> pollMessages() {
        return controller.drainMessages();
    }
}
