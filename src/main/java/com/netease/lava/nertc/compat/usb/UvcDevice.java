/*
 * Holds a USB device's vendor and product IDs as strings, taken either from an Android UsbDevice
 * or from given strings.
 */
package com.netease.lava.nertc.compat.usb;

import android.hardware.usb.UsbDevice;

public class UvcDevice {

    private String vid;
    private String pid;


    public UvcDevice(UsbDevice usbDevice) {
        // The ID is zero-padded to four lowercase hex digits; for example, vendor ID 1133 becomes
        // "046d".
        vid = String.format("%04x", usbDevice.getVendorId());
        pid = String.format("%04x", usbDevice.getProductId());
    }

    public String getPid() {
        return pid;
    }

    public String getVid() {
        return vid;
    }

    @Override
    public String toString() {
        return "Device{" +
                "vid='" + vid + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }

    public UvcDevice(String vid, String pid) {
        // Strings are stored as given, with no padding or case change.
        this.vid = vid;
        this.pid = pid;
    }
}
