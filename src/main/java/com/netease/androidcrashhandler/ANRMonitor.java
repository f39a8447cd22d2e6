/*
 * Watches the system ANR trace directory with a FileObserver. When a watched file's attributes
 * change or a write to it is closed, it polls ActivityManager for a process in the not-responding
 * state. The first such report found has its long message saved to a file and attached to the
 * default post entity, and mHasGetCpuInfo then stops further lookups. Each event also stamps
 * crash_time on the post entity. init(context) must be called before any event that triggers a
 * lookup, because the lookup gets ActivityManager through mContext.
 */
package com.netease.androidcrashhandler;

import android.app.ActivityManager;
import android.content.Context;
import android.os.FileObserver;

import com.netease.androidcrashhandler.util.LogUtils;

import java.util.List;

public class ANRMonitor {
	private static final String TAG = "ANRMonitor";
	private FileObserver mFileObserver = null;
	private Context mContext = null;
	private String mfileName = "/data/anr";
	private static ANRMonitor sANRMonitor = null;
	private boolean mHasGetCpuInfo = false;

	private ANRMonitor() {
	}

	public static ANRMonitor getInstance() {
		if (sANRMonitor == null) {
			sANRMonitor = new ANRMonitor();
		}
		return sANRMonitor;
	}

	/**
	 * The observer is built only once. If startWatching throws, the field goes back to null, so a
	 * later call can try again.
	 */
	public void anrFileOberver() {
		if (mFileObserver == null) {
			mFileObserver = new FileObserver(mfileName) {
				@Override
				public void onEvent(int event, String path) {
					LogUtils.i("trace", TAG
							+ " [anrFileOberver] [onEvent] event= " + event
							+ ", path=" + path);
					long time = System.currentTimeMillis();
					LogUtils.i("trace", TAG + " [anrFileOberver]"
							+ " [onEvent] time=" + time);
					AndroidCrashHandler.getInstance().getNetworkUtils()
							.getDefaultPostEntity()
							.setParam("crash_time", time + "", true);

					// The event is compared exactly. ACCESS and MODIFY are ignored, and only a
					// plain ATTRIB or CLOSE_WRITE starts a lookup.
					if (FileObserver.ACCESS == event
							|| FileObserver.MODIFY == event) {

					} else if (FileObserver.ATTRIB == event) {

						getCpuInfo(mHasGetCpuInfo);
					} else if (FileObserver.CLOSE_WRITE == event) {

						getCpuInfo(mHasGetCpuInfo);

					}

				}
			};

			try {
				mFileObserver.startWatching();
				LogUtils.i("trace", TAG + " [anrFileOberver]"
						+ " [onEvent] start anr monitor!");
			} catch (Throwable e) {

				mFileObserver = null;
				LogUtils.i("trace", TAG + " [anrFileOberver]"
						+ " [onEvent] start anr monitor failed!");
			}

		}

	}

	/**
	 * The flag is set only when a report is found, so a lookup that timed out leaves later events
	 * free to try again.
	 */
	public void getCpuInfo(boolean hasGetCpuInfo) {
		if (!hasGetCpuInfo) {
			ActivityManager.ProcessErrorStateInfo errorInfo = getProcessErrorStateInfo(
					mContext, 10000);
			if (null != errorInfo) {
				mHasGetCpuInfo = true;
				String anrCpuStackInfo = errorInfo.longMsg;
				LogUtils.i("trace", TAG + " [anrFileOberver]"
						+ " [onEvent] anrCpuStackInfo="
						+ errorInfo.longMsg);
				MyFileUtils.getInstance().str2File(anrCpuStackInfo,
						"anrCpuInfo.cpu");
				MyNetworkUtils
						.getInstance()
						.getDefaultPostEntity()
						.setFile(anrCpuStackInfo, "anrCpuInfo.cpu",
								"text/plain");
			}
		}
	}

	public ActivityManager.ProcessErrorStateInfo getProcessErrorStateInfo(
			Context context, long timeoutMills) {

		LogUtils.i("trace", TAG + " [getProcessErrorStateInfo] start");
		if (timeoutMills < 0) {
			LogUtils.i("trace", TAG
					+ " [getProcessErrorStateInfo] param is error");
			timeoutMills = 0;
		}
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// With a timeout of 10000, checks run at times 0 to 20, giving 21 checks. Each check is
		// followed by a 500 ms sleep, so the loop quits only when time_waited reaches 10500. A
		// timeout of 0 still makes one check and one sleep.
		int check_gap = 500; // 500ms
		long time_waited = 0;
		int times = 0;

		while (time_waited <= timeoutMills) {
			LogUtils.i("trace", TAG + " [getProcessErrorStateInfo]"
					+ " waiting!");
			List<ActivityManager.ProcessErrorStateInfo> pr_list = am
					.getProcessesInErrorState();
			if (pr_list != null) {
				for (ActivityManager.ProcessErrorStateInfo cur_pr_info : pr_list) {

					// The first NOT_RESPONDING entry in the list is returned, whatever process it
					// belongs to. The crash callback, if one is set, fires before the return.
					if (cur_pr_info.condition == (ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING)) {

						LogUtils.i("trace", TAG + " [getProcessErrorStateInfo]"
								+ " found!");
						MyCrashCallBack crashCallBack = AndroidCrashHandler
								.getInstance().getCrashCallBack();
						if (null != crashCallBack) {
							crashCallBack.crashCallBack();
						}
						return cur_pr_info;// we need this process
					}
				}
			}
			try {
				Thread.sleep(check_gap);
			} catch (InterruptedException e) {
				// An interrupt is only logged, and the loop still counts a full gap.
				e.printStackTrace();
			}
			times++;
			time_waited = check_gap * times;
		}
		LogUtils.i("trace", TAG + " [getProcessErrorStateInfo] end!");
		return null;
	}

	/**
	 * Stores the context that getProcessErrorStateInfo uses to reach ActivityManager. Without it a
	 * lookup would dereference null.
	 */
	public void init(Context context) {
		mContext = context;
	}

}
