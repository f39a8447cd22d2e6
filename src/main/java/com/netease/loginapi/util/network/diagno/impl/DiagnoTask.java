/*
 * A worker loop that takes diagnosis requests from a shared blocking queue, runs each one through
 * the NetDiagnoService singleton and hands the result to the request's own listener. The loop
 * repeats until the running thread's interrupt flag is set. Failures in taking, diagnosing or
 * calling back are logged and do not end the loop.
 */
package com.netease.loginapi.util.network.diagno.impl;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.util.network.NetworkUtils;
import com.netease.loginapi.util.network.diagno.DiagnoInfo;
import com.netease.loginapi.util.network.diagno.NetDiagnoResult;
import com.netease.loginapi.util.network.diagno.UserDiagnoListener;

import java.util.concurrent.BlockingQueue;

public class DiagnoTask implements Runnable {
    /**
     * Shared with whatever code puts requests in; take() blocks this worker until one is
     * available.
     */
    private BlockingQueue<DiagnoInfo> queue;

    public DiagnoTask(BlockingQueue<DiagnoInfo> queue) {
        this.queue = queue;
    }

    /**
     * Returns null without running any probe when no listener is attached. It stamps networkType
     * first because the service copies it into the result's environment.
     */
    private NetDiagnoResult doDiagnose(DiagnoInfo info) {
        UserDiagnoListener listener = info.listener;
        if (listener == null) {
            return null;
        }
        info.networkType = NetworkUtils.getNetworkType(URSdk.getContext());
        NetDiagnoResult result = NetDiagnoService.getInstance().diagnose(info);
        return result;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            NetDiagnoResult result = null;
            DiagnoInfo info = null;

            try {
                info = queue.take();
                result = doDiagnose(info);
            } catch (InterruptedException ex) {
                BlurBitmapUtil.log(ex.getMessage());
            } catch (Exception ex) {
                BlurBitmapUtil.log(ex.getMessage());
            }

            try {
                // info is still null when take() threw. result is null when diagnosis failed or
                // was skipped, so the listener is still called back with null on a failed
                // diagnosis.
                if (info != null && info.listener != null) {
                    info.listener.onDiagnoResult(result);
                }
            } catch (Exception ex) {
                BlurBitmapUtil.log(ex.getMessage());
            }
        }
    }
}
