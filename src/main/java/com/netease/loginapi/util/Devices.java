/*
 * Reads device, app and network details from Android system services. Methods that touch protected
 * data first pass hasPermissions, which needs both the SDK permission switch and a package-manager
 * grant. Many of the methods swallow errors and return an empty string, "UNKNOWN" or false
 * instead. getDeviceId tries the Android ID first, then falls back to getImei and getMacAddress,
 * hashes the result with the model, and keeps it in a static cache. getNetworkType2 relies on
 * isWifi to decide whether to ask telephony for the network type.
 */
package com.netease.loginapi.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.netease.loginapi.expose.SdkPermissionManager;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * 获取设备信息和部分状态
 */

@SuppressLint("MissingPermission")
public class Devices {

	/**
	 * Hex hash set by the first getDeviceId call that finds an identifier; once non-null it is
	 * returned for every later call, even with a null context.
	 */
	private static String cachedDeviceId;

	/**
	 * True only if the SDK-level switch allows the whole set and the package manager reports each
	 * permission granted; the first denied permission ends the loop with false.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		if (!SdkPermissionManager.hasPermission(permissions)) {
			return false;
		}
		String packageName = context.getPackageName();
		PackageManager packageManager = context.getPackageManager();
		for (String permission : permissions) {
			if (packageManager.checkPermission(permission, packageName) != PackageManager.PERMISSION_GRANTED) return false;
		}
		return true;
	}

	public static String getAndroidId(Context c) {
		try {
			// The ANDROID_ID value is passed through stringNotNull; any exception, such as from a
			// null context, gives an empty string.
			return Commons.stringNotNull(Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID));
		} catch (Exception e) {
			return "";
		}
	}

	public static String getVersionName(Context context) {
		String ver;
		try {
			ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// "?" marks a package that was not found and, being non-empty, survives the check
			// below; a null or empty versionName becomes NoVersion.
			ver = "?";
		}
		if (TextUtils.isEmpty(ver)) {
			ver = "NoVersion";
		}
		return ver;
	}

	public static String getModel() {
		// Spaces are removed, so a model "Pixel 4" becomes "Pixel4".
		return Build.MODEL.replace(" ", "");
	}

	public static String getImei(Context context) {
		String imei = "";
		try {
			// Without READ_PHONE_STATE the IMEI is not read and the empty default is returned;
			// exceptions from getDeviceId are swallowed the same way.
			if (hasPermissions(context, "android.permission.READ_PHONE_STATE")) {
				final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					imei = tm.getDeviceId();
				}
			}
		} catch (Exception ignore) {
		}
		return Commons.stringNotNull(imei);
	}

	public static String getIpAddress2(Context c) {
		try {
			if (hasPermissions(c, "android.permission.ACCESS_WIFI_STATE")) {
				WifiManager wifiManager = (WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifiManager.getConnectionInfo();
				int ipAddress = info.getIpAddress();
				// The lowest byte is printed first, so 0x0101A8C0 gives 192, 168, 1, 1 and the
				// string 192.168.1.1.
				String ip = String.format(Locale.US, "%d.%d.%d.%d",
						(ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
				// Only UnknownHostException is caught here; other exceptions, such as from a null
				// WifiManager, reach the caller.
				InetAddress inetAddress = InetAddress.getByName(ip);
				return inetAddress.getHostAddress().toString();
			}
		} catch (UnknownHostException ignore) {
		}
		return "";
	}

	public static String getMacAddress(Context context) {
		String mac = "";
		if (context != null) {
			try {
				// The MAC is read only below Android M and with ACCESS_WIFI_STATE; otherwise the
				// empty default is returned.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && hasPermissions(context, "android.permission.ACCESS_WIFI_STATE")) {
					WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					WifiInfo info = manager.getConnectionInfo();
					if (info != null) {
						mac = info.getMacAddress();
					}
				}
			} catch (Exception ignored) {
			}
		}
		return Commons.stringNotNull(mac);
	}

	public static String getNetworkType2(Context c) {
		String netType = "UNKNOWN";
		try {
			// -1 is a sentinel meaning Wi-Fi, because the telephony type is only read when isWifi
			// is false; without ACCESS_NETWORK_STATE isWifi is false, so the phone type is read
			// even on Wi-Fi.
			int ntwType = -1;
			if (!isWifi(c)) {
				ntwType = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
			}
			switch (ntwType) {
				case -1:
					netType = "WIFI";
					break;
				// The unknown type keeps the result "UNKNOWN".
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					break;
				case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
				case TelephonyManager.NETWORK_TYPE_EDGE: // 2G
				case TelephonyManager.NETWORK_TYPE_CDMA: // 2G
				case TelephonyManager.NETWORK_TYPE_1xRTT: // 2G
				case TelephonyManager.NETWORK_TYPE_IDEN: // 2G
				case TelephonyManager.NETWORK_TYPE_GSM: // 2G
					netType = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
				case TelephonyManager.NETWORK_TYPE_EVDO_0: // 3G
				case TelephonyManager.NETWORK_TYPE_EVDO_A: // 3G
				case TelephonyManager.NETWORK_TYPE_HSDPA: // 3G
				case TelephonyManager.NETWORK_TYPE_HSUPA: // 3G
				case TelephonyManager.NETWORK_TYPE_HSPA: // 3G
				case TelephonyManager.NETWORK_TYPE_EVDO_B: // 3G
				case TelephonyManager.NETWORK_TYPE_EHRPD: // 3G
				case TelephonyManager.NETWORK_TYPE_HSPAP: // 3G
					netType = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_LTE: // 4G
					netType = "4G";
					break;
				// Unlisted codes stay visible, so 20 gives UNKNOWN_20; an exception, such as from
				// a missing TelephonyManager, leaves UNKNOWN.
				default:
					netType = "UNKNOWN_" + ntwType;
			}
		} catch (Exception e) {
		}
		return netType;
	}

	public static String getScreenSize(Context context) {
		if (context != null) {
			final DisplayMetrics metrics = new DisplayMetrics();
			final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			// Result looks like 1080*1920, width first; a null context or WindowManager gives an
			// empty string, but errors from the display calls are not caught.
			if (wm == null) return "";
			wm.getDefaultDisplay().getMetrics(metrics);
			return metrics.widthPixels + "*" + metrics.heightPixels;
		}
		return "";
	}

	public static String getSimOperator(Context c) {
		try {
			// Any failure, including a missing TelephonyManager, yields an empty string.
			return Commons.stringNotNull(((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getSdkVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public static String getDeviceId(Context context) {
		// A cached value wins over the context; with a null context and no cache yet, null is
		// returned rather than an empty string.
		if (context == null || cachedDeviceId != null) {
			return cachedDeviceId;
		}
		final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String deviceId;
		// An empty Android ID or this fixed value falls back to the IMEI, then to the MAC address,
		// then to empty.
		if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equalsIgnoreCase(androidId)) {
			deviceId = getImei(context);
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = getMacAddress(context);
				if (TextUtils.isEmpty(deviceId)) {
					deviceId = "";
				}
			}
		} else {
			deviceId = androidId;
		}
		// Nothing is cached when no identifier was found, so later calls try again.
		if (TextUtils.isEmpty(deviceId)) {
			return "";
		}
		// Appending the model makes the same identifier hash differently on a different model.
		String text = deviceId + Build.MODEL;
		String deviceID = "";
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("SHA");
			byte[] digest = messageDigest.digest(text.getBytes("UTF-8"));
			// Signum 1 keeps the number positive; toString(16) drops leading zeros, so a SHA-1
			// digest starting with byte 0x0a gives a string starting with "a" and shorter than 40
			// characters.
			BigInteger bi = new BigInteger(1, digest);
			deviceID = bi.toString(16);
		} catch (Exception e) {
		}
		if (deviceID == null) {
			return "";
		}
		// If hashing threw, deviceID is still the empty string, and that value is cached and
		// returned from then on.
		cachedDeviceId = deviceID;
		return deviceID;
	}

	public static boolean isEmulator() {
		try {
			// A single match of the fingerprint, model, manufacturer, hardware, product, board,
			// bootloader or serial against these markers counts as an emulator; the lower-cased
			// checks also match mixed-case names.
			if (Build.FINGERPRINT.startsWith("generic")
					// 通用特征
					|| Build.MODEL.contains("google_sdk")
					|| Build.MODEL.toLowerCase().contains("droid4x")
					|| Build.MODEL.contains("Emulator")
					|| Build.MODEL.contains("Android SDK built for x86")
					|| Build.MANUFACTURER.contains("Genymotion")
					// goldfish只适用于AVD
					|| Build.HARDWARE.equals("goldfish")
					|| Build.HARDWARE.equals("vbox86")
					|| Build.PRODUCT.equals("sdk")
					|| Build.PRODUCT.equals("google_sdk")
					|| Build.PRODUCT.equals("sdk_x86")
					|| Build.PRODUCT.equals("vbox86p")
					// Nox特征
					|| Build.BOARD.toLowerCase().contains("nox")
					|| Build.BOOTLOADER.toLowerCase().contains("nox")
					|| Build.HARDWARE.toLowerCase().contains("nox")
					|| Build.PRODUCT.toLowerCase().contains("nox")
					|| Build.SERIAL.toLowerCase().contains("nox")) {
				return true;
			}

			boolean emulatorDetector = false;
			// A generic brand alone is not enough; the device must also start with generic. Any
			// exception from the Build fields yields false.
			emulatorDetector |= (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
			if (emulatorDetector) {
				return true;
			}
			return "google_sdk".equals(Build.PRODUCT);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 判断当前网络是否为WIFI
	 *
	 * @param context the context
	 * @return is wifi
	 */
	public static boolean isWifi(Context context) {
		boolean ret = false;
		try {
			if (!hasPermissions(context, "android.permission.ACCESS_NETWORK_STATE")) {
				return false;
			}
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			// Compares the active network's type name with WIFI; no permission, no active network
			// or any exception gives false.
			ret = (networkInfo != null && networkInfo.getTypeName().equals("WIFI"));
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 网络是否可用
	 *
	 * @param context the context
	 * @return is network available
	 */
	public static synchronized boolean isNetworkAvailable(Context context) {
		if (!hasPermissions(context, "android.permission.ACCESS_NETWORK_STATE")) {
			// Without ACCESS_NETWORK_STATE the network cannot be checked, so it is reported as
			// available.
			return true;
		}
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		// Available only when an active network exists and is both available and connected.
		return !(info == null || !info.isAvailable() || !info.isConnected());
	}
}
