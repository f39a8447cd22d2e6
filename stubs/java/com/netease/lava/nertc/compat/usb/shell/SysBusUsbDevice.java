package com.netease.lava.nertc.compat.usb.shell;

/** Stand-in for the RTC SDK part (not served): one USB device as listed under /sys/bus/usb/devices. */
public class SysBusUsbDevice {
    private final String vid;
    private final String pid;
    private final String serviceClass;
    private final String deviceSubClass;

    public SysBusUsbDevice(String vid, String pid, String serviceClass, String deviceSubClass) {
        this.vid = vid;
        this.pid = pid;
        this.serviceClass = serviceClass;
        this.deviceSubClass = deviceSubClass;
    }

    public String getVid() {
        return vid;
    }

    public String getPid() {
        return pid;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public String getDeviceSubClass() {
        return deviceSubClass;
    }
}
