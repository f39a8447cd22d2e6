package com.netease.loginapi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.util.Devices;
import com.netease.loginapi.util.Trace;
import com.netease.loginapi.util.encryption.AESUtils;
import com.netease.loginapi.util.encryption.RandomNumUtils;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.HttpResponse;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

/**
 * The private constructor means INSTANCE is the only instance.
 */
public class DeviceInfoUploader {

    private DeviceInfoUploader() {
    }

    static class Info implements Parameterizable, Reserved {

        private transient Context context;

        private transient JSONObject mDeviceInfoJson = new JSONObject();
        private String src = "SDK_Android";
        private String rtid;
        private String utid;
        private String time;
        private String product;

        // 字段名即上报参数名
        private String di;
        private String aesKey;

        public Info(Context context, String rtid, String utid, String product) {
            this.context = context;

            // With no context or an empty utid, the object keeps an empty JSON and null time;
            // request() still uploads it if the context is set.
            if (context == null || TextUtils.isEmpty(utid))
                return;
            this.utid = utid;
            this.rtid = rtid;

            // The time is in epoch milliseconds, as text.
            time = System.currentTimeMillis() + "";
            this.product = product;
            mDeviceInfoJson = initDeviceInfo(context);
        }


        /**
         * Returns "" if the package lookup fails; versionName itself may still be null.
         */
        private String getProductVersionName(Context context) {
            String versionName = "";
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
            return versionName;
        }

        /**
         * 收集设备信息，失败时返回null
         */
        private JSONObject initDeviceInfo(final Context context) {
            JSONObject deviceInfo = new JSONObject();
            try {
                deviceInfo.put("sn", "android");
                deviceInfo.put("sv", android.os.Build.VERSION.SDK_INT);

                String deviceName = "";
                try {
                    // The Bluetooth name is best effort: any Throwable or null name leaves "".
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter != null) {
                        deviceName = bluetoothAdapter.getName();
                    }
                } catch (Throwable e) {
                }
                deviceName = deviceName == null ? "" : deviceName;
                deviceInfo.put("dn", deviceName);

                deviceInfo.put("md", android.os.Build.MODEL);

                deviceInfo.put("rs", Devices.getScreenSize(context));

                deviceInfo.put("ca", Devices.getSimOperator(this.context));

                deviceInfo.put("nw", Devices.getNetworkType2(context));

                String imei = Devices.getImei(context);
                deviceInfo.put("im", imei);
                // Empty placeholders; request() overwrites them only when a location fix arrives.
                deviceInfo.put("la", "");
                deviceInfo.put("lo", "");

                deviceInfo.put("mac", Devices.getMacAddress(context));
                deviceInfo.put("is", Devices.isEmulator());
                String uid = "";
                try {
                    uid = Devices.getImei(context);
                } catch (Exception e) {
                }
                deviceInfo.put("uid", uid);
                String idcf = "";
                try {
                    idcf = Devices.getImei(context);
                } catch (Exception e) {
                }
                deviceInfo.put("idcf", idcf);
                deviceInfo.put("aid", Devices.getAndroidId(context));

                deviceInfo.put("pdt", product);
                deviceInfo.put("pv", getProductVersionName(context));
                deviceInfo.put("yv", "2.4.7.1");

                // p_uid and p_idcf are added only when a config exists for this product and the
                // value is non-null.
                if (!TextUtils.isEmpty(product)) {
                    NEConfig neConfig = URSdk.getConfig(product);
                    if (neConfig != null) {//外部配置的
                        if (neConfig.getP_uniqueID() != null) {
                            deviceInfo.put("p_uid", neConfig.getP_uniqueID());
                        }
                        if (neConfig.getP_uniqueID_cf() != null) {
                            deviceInfo.put("p_idcf", neConfig.getP_uniqueID_cf());
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return deviceInfo;
        }

        @Override
        public String toString() {
            return mDeviceInfoJson.toString();
        }

        @SuppressLint("MissingPermission")
        public void request(final Callback callback) {
            // Upload happens at most once per request() call, on whichever path reports completion
            // first below.
            if (context == null || mDeviceInfoJson == null) return;
            // Without either location permission, upload at once with empty la/lo.
            if (!Devices.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                onGetLocationStateComplete(callback);
            } else {
                try {
                    final LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
                    // If no LocationManager is returned, nothing is uploaded.
                    if (locationManager != null) {
                        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                Trace.p(DeviceInfoUploader.class, "onLocationChanged");
                                if (location != null) {
                                    try {
                                        mDeviceInfoJson.put("la", location.getLatitude());
                                        mDeviceInfoJson.put("lo", location.getLongitude());
                                    } catch (Exception e) {
                                    }
                                }
                                onGetLocationStateComplete(callback);
                            }

                            @Override
                            public void onProviderDisabled(String provider) {
                                Trace.p(DeviceInfoUploader.class, "onProviderDisabled");
                                locationManager.removeUpdates(this);
                                onGetLocationStateComplete(callback);
                            }   //用户打开服务

                            @Override
                            public void onProviderEnabled(String provider) {
                                Trace.p(DeviceInfoUploader.class, "onProviderEnabled");
                            }  //可用模块的状态发生改变时的操作

                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {
                                Trace.p(DeviceInfoUploader.class, "onStatusChanged:%s", status);
                            }
                        }, null);
                    }
                } catch (Exception e) {
                    Trace.p(DeviceInfoUploader.class, "Error:%s", e);
                    onGetLocationStateComplete(callback);
                }
            }
        }

        /**
         * A fresh 16-character key encrypts the JSON on each upload; only the key, transformed by
         * encryptKey, travels with it.
         */
        private void onGetLocationStateComplete(Callback callback) {
            try {
                String aesK = RandomNumUtils.randomString(16);
                String info = AESUtils.encrypt(mDeviceInfoJson.toString(), aesK);
                String key = BlurBitmapUtil.encryptKey(aesK);

                di = URLEncoder.encode(info, "utf-8");
                aesKey = URLEncoder.encode(key, "utf-8");
            } catch (UnsupportedEncodingException e1) {

            } catch (InvalidKeyException e1) {
            } catch (NoSuchAlgorithmException e1) {
            } catch (NoSuchPaddingException e1) {
            } catch (InvalidAlgorithmParameterException e1) {
            } catch (IllegalBlockSizeException e1) {
            } catch (BadPaddingException e1) {
            }

            // callback must be a non-null UploadCallback; any other type throws ClassCastException
            // here.
            UploadCallback uceCallback = (UploadCallback) callback;
            Objects.requireNonNull(uceCallback);
            Trace.p(DeviceInfoUploader.class, "提交的设备信息：%s", this);
            // The result is only traced; callers get no success or error signal.
            URSHttp.async(new AsyncHttpComms.AsyncCommsCallback() {
                @Override
                public void onError(URSException error, URSHttp.AsyncCommsBuilder builder, int requestCode, Object tag) {
                    Trace.p(DeviceInfoUploader.class, "Error:%s", error);
                }

                @Override
                public void onSuccess(Object result, URSHttp.AsyncCommsBuilder builder, int requestCode, Object tag) {
                    Trace.p(DeviceInfoUploader.class, "Response:%s", result);
                }
            }).setResponseReader(new ResponseReader() {
                @Override
                public Object read(URSHttp.HttpCommsBuilder<?, ?> builder, HttpResponse response) throws URSException {
                    try {
                        return response.getResponseAsString("utf-8");
                    } catch (IOException e) {
                        throw URSException.from(e);
                    }
                }

                @Override
                public Object findBizError(HttpResponse response) throws URSException {
                    return null;
                }
            }).setURSAPIBuilder(uceCallback.builder).parallel().want(String.class).request(HttpMethod.GET, "https://fl.reg.example/urs/__utm.gif", this);
        }

        @Override
        public boolean addNullValue() {
            return true;
        }

        public interface Callback {
        }
    }

    public static DeviceInfoUploader INSTANCE = new DeviceInfoUploader();

}
