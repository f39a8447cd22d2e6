package com.netease.urs.android.sfl;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Stand-in for the sign-in SDK's one-pass login (not served): the SIM's carrier. */
public class SdkHelper {
    /** China Mobile, China Telecom, China Unicom. */
    public enum OperatorType { CM, CT, CU, UNKNOWN }

    public static OperatorType getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) return OperatorType.UNKNOWN;
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008": return OperatorType.CM;
            case "46003": case "46005": case "46011": return OperatorType.CT;
            case "46001": case "46006": case "46009": return OperatorType.CU;
            default: return OperatorType.UNKNOWN;
        }
    }
}
