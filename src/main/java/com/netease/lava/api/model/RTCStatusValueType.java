/*
 * Integer tags that mark a status value as an int (0), a boolean (1) or a string (2).
 */
package com.netease.lava.api.model;

public interface RTCStatusValueType {
    int kRtcStatusValueInt = 0;
    int kRtcStatusValueBool = 1;
    int kRtcStatusValueString = 2;
}
