package com.netease.lava.nertc.compat.usb.shell;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the RTC SDK part (not served): lists USB devices from /sys/bus/usb/devices. */
public class SysBusUsbManager {
    private static final File ROOT = new File("/sys/bus/usb/devices");

    public Map<String, SysBusUsbDevice> getUsbDevices() throws IOException {
        Map<String, SysBusUsbDevice> devices = new HashMap<>();
        File[] dirs = ROOT.listFiles();
        if (dirs == null) {
            return devices;
        }
        for (File dir : dirs) {
            String vid = read(dir, "idVendor");
            if (vid != null) {
                devices.put(dir.getName(), new SysBusUsbDevice(vid, read(dir, "idProduct"),
                        read(dir, "bDeviceClass"), read(dir, "bDeviceSubClass")));
            }
        }
        return devices;
    }

    private static String read(File dir, String name) throws IOException {
        File f = new File(dir, name);
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : null;
    }
}
