/*
 * Sets up a singleton through a static holder class: the private constructor blocks outside
 * construction, and InstanceHolder.INSTANCE is created when the holder is first used.
 */
package com.netease.neliveplayer.serverCmd;

public final class CmdManager {


    public static final class InstanceHolder {// 静态内部类，实现单例模式
        public static CmdManager INSTANCE = new CmdManager();
    }

    /**
     * 执行完成回调
     */
    public interface CompletionCallback {
        void onFinished();
    }


    private final String tag = "CmdManager";
    public Thread workerThread;

    private CmdManager() {
    }

}
