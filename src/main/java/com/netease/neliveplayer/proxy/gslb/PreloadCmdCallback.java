/*
 * Signals the end of a server-command run: onFinished takes the manager's sessionLock and calls
 * notify, which wakes one thread waiting on it.
 */
package com.netease.neliveplayer.proxy.gslb;

import com.netease.neliveplayer.proxy.log.impl.base.NELogger;
import com.netease.neliveplayer.serverCmd.CmdManager;

final class PreloadCmdCallback implements CmdManager.CompletionCallback
{
    final PreloadManager manager;

    PreloadCmdCallback(PreloadManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onFinished()
    {
        // notify must be called while holding this monitor, or it throws
        // IllegalMonitorStateException.
        synchronized (manager.sessionLock)
        {
            manager.sessionLock.notify();
            NELogger.debug("NEPreloadManager", "gslb server cmd notify");
        }
    }
}
