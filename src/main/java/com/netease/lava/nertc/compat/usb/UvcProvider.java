/*
 * Picks one camera-like USB device and reports its vendor and product IDs. One implementation gets
 * its device map from SysBusUsbManager, and the other gets it from Android's UsbManager. Both read
 * the device list once, in the constructor, so later plugging or unplugging is not seen. If
 * listing fails, the map stays null, countUsbDevice returns 0 and pickOne returns null.
 * countUsbDevice counts every listed device, not just video ones.
 */
package com.netease.lava.nertc.compat.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.netease.lava.api.Trace;
import com.netease.lava.nertc.compat.usb.shell.SysBusUsbDevice;
import com.netease.lava.nertc.compat.usb.shell.SysBusUsbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class UvcProvider {

    abstract int countUsbDevice();

    abstract UvcDevice pickOne();

    public static class UvcProviderShell extends UvcProvider {

        /**
         * Null when getUsbDevices threw.
         */
        private final Map<String, SysBusUsbDevice> devices;

        public UvcProviderShell() {
            final SysBusUsbManager shellUsbManager = new SysBusUsbManager();
            Map<String, SysBusUsbDevice> devices = null;
            try {
                devices = shellUsbManager.getUsbDevices();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.devices = devices;
        }

        private boolean isUVCDevice(SysBusUsbDevice usbDevice) {
            String serviceClass = usbDevice.getServiceClass();
            String subClass = usbDevice.getDeviceSubClass();
            int classId, subClassId;
            try {
                // Both values are parsed as hex; a missing or unparsable value throws, and the
                // device is treated as not UVC.
                classId = Integer.parseInt(serviceClass, 16);
                subClassId = Integer.parseInt(subClass, 16);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            // 0x0e is the USB video class, the same value as UsbConstants.USB_CLASS_VIDEO. A
            // device passes only with class 0xef or 0x0e and subclass 0x02.
            if (classId != 0xef && classId != 0x0e) {
                return false;
            }

            return (subClassId == 0x02);
        }

        @Override
        int countUsbDevice() {
            return devices != null ? devices.size() : 0;
        }

        @Override
        UvcDevice pickOne() {

            if (countUsbDevice() == 0) {
                return null;
            }

            // Returns the first match in the map's iteration order.
            for (SysBusUsbDevice device : devices.values()) {
                if (isUVCDevice(device)) {
                    return new UvcDevice(device.getVid(), device.getPid());
                }
            }

            return null;
        }
    }

    public static class UvcProviderSysApi extends UvcProvider {
        private HashMap<String, UsbDevice> devices;

        public UvcProviderSysApi(Context context) {
            try {
                final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                // A null UsbManager leaves the map null; an exception is logged and also leaves it
                // null.
                devices = usbManager != null ? usbManager.getDeviceList() : null;
            } catch (Exception e) {
                Trace.e("UvcProvider", "usbManager.getDeviceList() error");
            }
        }

        private boolean isUAMDevice(UsbDevice usbDevice) {
            // Counts as audio-capable only if its class is declared per interface and at least one
            // interface is audio.
            if (usbDevice.getDeviceClass() != UsbConstants.USB_CLASS_PER_INTERFACE) {
                return false;
            }

            final int interfaceCount = usbDevice.getInterfaceCount();
            for (int i = 0; i < interfaceCount; i++) {
                if (usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {
                    return true;
                }
            }

            return false;
        }

        private boolean isUVCDevice(UsbDevice usbDevice) {

            final int usbClass = usbDevice.getDeviceClass();

            // 0xef: miscellaneous device class
            if (usbClass != 0xef &&
                    usbClass != UsbConstants.USB_CLASS_VIDEO &&
                    usbClass != UsbConstants.USB_CLASS_PER_INTERFACE) {
                return false;
            }

            // Any video or audio interface is enough, so an audio-only device with a matching
            // device class also qualifies.
            final int interfaceCount = usbDevice.getInterfaceCount();
            for (int i = 0; i < interfaceCount; i++) {
                if (usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO ||
                        usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {
                    return true;
                }
            }

            return false;
        }

        @Override
        int countUsbDevice() {
            return devices != null ? devices.size() : 0;
        }

        @Override
        UvcDevice pickOne() {

            final int size = countUsbDevice();

            if (size == 0) {
                return null;
            }

            final ArrayList<UsbDevice> usbDevices = new ArrayList<>();

            // Collects every candidate first, so the audio-capable preference below can be applied
            // across all of them.
            for (UsbDevice usbDevice : devices.values()) {
                if (!isUVCDevice(usbDevice)) {
                    continue;
                }
                usbDevices.add(usbDevice);
            }

            if (usbDevices.isEmpty()) {
                return null;
            }

            // Defaults to the first candidate and is replaced by the first one that isUAMDevice
            // accepts. For example, with candidates [video-only, video+audio], the second is
            // returned.
            UvcDevice device = new UvcDevice(usbDevices.get(0));
            for (UsbDevice usbDevice : usbDevices) {
                if (isUAMDevice(usbDevice)) {
                    device = new UvcDevice(usbDevice);
                    break;
                }
            }

            return device;
        }
    }
}
