/*
 * Samples CPU and memory figures for native callers from /proc, /sys and ActivityManager. CPU
 * percentages come from tick deltas: getTotalCpuTime reads the aggregate line of /proc/stat,
 * getAppCpuTime reads this process's /proc/<pid>/stat, and the process delta is divided by the
 * total delta. getCpuRateNoSleep keeps the previous sample in static fields, so its first call
 * blocks for a 360 ms window and each later call measures the time since the call before. Memory
 * results are in kilobytes, and 0 means the read failed. getAppMemorySize and getFreeMemorySize
 * depend on GlobalRef.applicationContext.
 */
package com.netease.lava.api.model;

import android.app.ActivityManager;
import android.app.Service;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;
import com.netease.lava.impl.GlobalRef;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RTCSystemInfoHelper {

    /**
     * Accepts names that are "cpu" followed only by digits. For example, cpu0 and cpu12 pass,
     * while cpufreq and cpuidle fail at their first letter. A bare "cpu" also passes, because the
     * loop has nothing to check.
     */
    private final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    char c = path.charAt(i);
                    if (c < '0' || c > '9')
                        return false;
                }
                return true;
            }
            return false;
        }
    };

    /**
     * The result is the number of matching entries under /sys/devices/system/cpu. If listFiles
     * returns null, reading .length throws inside the try, so any listing failure returns 1.
     */
    public int getCpuNum() {
        int cpuNumWithoutOfflineCpu = -1;
        try {
            File cpuDir = new File("/sys/devices/system/cpu/");
            File[] cpuDirList = cpuDir.listFiles(CPU_FILTER);
            cpuNumWithoutOfflineCpu = cpuDirList.length;
        } catch (Exception e) {
            e.printStackTrace();
            cpuNumWithoutOfflineCpu = 1;
        }

        return cpuNumWithoutOfflineCpu;
    }

    /**
     * This is the baseline from the previous getCpuRateNoSleep call. Being static, it is shared by
     * every caller in the process, and a null value means no baseline exists yet.
     */
    private static long[] mPreTotalAndIdle;
    private static long mPreProcessCpuTime;

    @CalledByNative
    @Keep
    public static boolean isSupported() {
        // Returns true only below Android O (API 26) and only once an application context has been
        // stored in GlobalRef.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O && GlobalRef.applicationContext != null;
    }

    /**
     * Fields 13 to 16 of the space-split stat line are utime, stime, cutime and cstime, counted in
     * clock ticks. Their sum is the process CPU time, and an IOException yields 1 instead.
     */
    private static long getAppCpuTime() {
        BufferedReader cpuReader = null;
        long cpuInfos[] = null;
        try {
            int pid = android.os.Process.myPid();
            cpuReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String load = cpuReader.readLine();
            cpuReader.close();
            String[] cpuInfos2 = load.split(" ");

            cpuInfos = new long[3];
            // utime stime cutime cstime

            cpuInfos[0] = Long.parseLong(cpuInfos2[13]) + Long.parseLong(cpuInfos2[14]);
            cpuInfos[1] = Long.parseLong(cpuInfos2[15]);
            cpuInfos[2] = Long.parseLong(cpuInfos2[16]);

            return cpuInfos[0] + cpuInfos[1] + cpuInfos[2];
        } catch (IOException ex) {
            return 1;
        }
    }

    @CalledByNative
    @Keep
    public static int getAppMemorySize() {
        int size = 0;
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) GlobalRef.applicationContext.getSystemService(Service.ACTIVITY_SERVICE);
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{myPid});
            memoryInfo[0].getTotalSharedDirty();
            // The PSS total comes back in kilobytes. The catch turns any failure, such as a null
            // context, into the initial 0.
            size = memoryInfo[0].getTotalPss();
        } catch (Exception e) {

        }
        return size;
    }

    /**
     * The first /proc/stat line looks like "cpu  user nice system idle iowait irq softirq ...",
     * and the double space makes index 1 empty. Indexes 2 to 8 are summed as total ticks, and
     * index 5 is idle. For example, "cpu  100 5 50 800 10 2 3" gives total 970 and idle 800. The
     * method returns null on an IOException.
     */
    private static long[] getTotalCpuTime() {
        BufferedReader cpuReader = null;
        long cpuInfos[] = null;
        try {
            cpuReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = cpuReader.readLine();
            cpuReader.close();
            String[] cpuInfos2 = load.split(" ");

            cpuInfos = new long[2];
            cpuInfos[0] = Long.parseLong(cpuInfos2[2]) + Long.parseLong(cpuInfos2[3]) + Long.parseLong(cpuInfos2[4]) + Long.parseLong(cpuInfos2[6]) + Long.parseLong(cpuInfos2[5]) + Long.parseLong(cpuInfos2[7]) + Long.parseLong(cpuInfos2[8]);
            cpuInfos[1] = Long.parseLong(cpuInfos2[5]);
        } catch (IOException ex) {
            return null;
        }
        return cpuInfos;
    }

    /**
     * Takes two samples 360 ms apart. Element [0] is the process share of all ticks in percent,
     * and element [1] is the busy share, which is the total minus idle (despite the local name).
     * For example, a total delta of 200, an idle delta of 150 and a process delta of 20 give 10
     * and 25. The method returns null if either /proc/stat read fails.
     */
    private static float[] getCpuRate() {
        float[] retDates = new float[2];
        retDates[0] = 0f;
        retDates[1] = 0f;
        long[] cpuInfosBegin = getTotalCpuTime();
        if (cpuInfosBegin == null) {
            return null;
        }
        long cpuTimeBegin = cpuInfosBegin[0];
        long cpuTimeIdleBegin = cpuInfosBegin[1];
        long procCpuTimeBegin = getAppCpuTime();

        SystemClock.sleep(360);

        long[] cpuInfosEnd = getTotalCpuTime();
        if (cpuInfosEnd == null) {
            return null;
        }
        long cpuTimeEnd = cpuInfosEnd[0];
        long cpuTimeIdleEnd = cpuInfosEnd[1];
        long procCpuTimeEnd = getAppCpuTime();

        float cpuTimeEnd2 = cpuTimeEnd - cpuTimeBegin;
        float procCpuTime = (procCpuTimeEnd - procCpuTimeBegin) * 100.0F / (cpuTimeEnd2);
        float idle = (cpuTimeEnd2 - (cpuTimeIdleEnd - cpuTimeIdleBegin)) * 100.0F / (cpuTimeEnd2);

        retDates[0] = procCpuTime;
        retDates[1] = idle;
        return retDates;
    }


    /**
     * Returns {process %, busy %} truncated to int. The first call pays the 360 ms sleep in
     * getCpuRate and then stores a fresh baseline. If that baseline read returns null, the next
     * call takes this first-call path again.
     */
    @CalledByNative
    @Keep
    public static int[] getCpuRateNoSleep() {
        if (mPreTotalAndIdle == null) {
            float[] rate = getCpuRate();
            mPreTotalAndIdle = getTotalCpuTime();
            mPreProcessCpuTime = getAppCpuTime();
            if (rate != null) {
                return new int[]{(int) rate[0], (int) rate[1]};
            } else {
                return new int[]{0, 0};
            }
        }
        long[] cpuInfosBegin = mPreTotalAndIdle;
        long cpuTimeBegin = cpuInfosBegin[0];
        long cpuTimeIdleBegin = cpuInfosBegin[1];
        long procCpuTimeBegin = mPreProcessCpuTime;

        long[] cpuInfosEnd = getTotalCpuTime();
        if (cpuInfosEnd == null) {
            // The baseline is left unchanged here, so the next successful call measures from the
            // older sample and covers a longer interval.
            return new int[]{0, 0};
        }
        long cpuTimeEnd = cpuInfosEnd[0];
        long cpuTimeIdleEnd = cpuInfosEnd[1];
        long procCpuTimeEnd = getAppCpuTime();

        float cpuTimeEnd2 = cpuTimeEnd - cpuTimeBegin;
        float procCpuTime = (procCpuTimeEnd - procCpuTimeBegin) * 100.0F / (cpuTimeEnd2);
        float idle = (cpuTimeEnd2 - (cpuTimeIdleEnd - cpuTimeIdleBegin)) * 100.0F / (cpuTimeEnd2);

        // The baseline advances only after a successful read, so consecutive calls measure
        // back-to-back intervals.
        mPreTotalAndIdle = cpuInfosEnd;
        mPreProcessCpuTime = procCpuTimeEnd;

        return new int[]{(int) procCpuTime, (int) idle};
    }


    @CalledByNative
    @Keep
    public static long getFreeMemorySize() {
        try {
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) GlobalRef.applicationContext.getSystemService(Service.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(outInfo);
            // availMem is in bytes, so dividing by 1024 gives kilobytes.
            return outInfo.availMem / 1024;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Scans every line and keeps the text after the colon on the last line containing "MemTotal".
     * For example, "MemTotal:  3951234 kB" becomes "3951234 kB", and its first token, 3951234 kB,
     * is parsed. If no line matches, parsing the empty string throws and the method returns 0.
     */
    @CalledByNative
    @Keep
    public static long getTotalMemory() {
        long initial_memory = 0;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            String str2 = "";
            String line;
            while ((line = localBufferedReader.readLine()) != null) {
                if (line.contains("MemTotal")) {
                    String[] arrayOfString = line.split(":");
                    str2 = arrayOfString[1].trim();
                }
            }
            localBufferedReader.close();
            str2 = str2.split(" ")[0].trim();
            initial_memory = Long.parseLong(str2);
        } catch (Exception e) {

        }
        return initial_memory;
    }

    @CalledByNative
    @Keep
    public static long getAppMaxMemory() {
        long memory = 0;
        // maxMemory is the heap limit in bytes, so dividing by 1024 gives kilobytes.
        memory = Runtime.getRuntime().maxMemory() / 1024;
        return memory;
    }
}
