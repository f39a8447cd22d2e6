/*
 * Runnable that re-applies the speakerphone route and restarts audio on the engine of the
 * listener's NERtcImpl, choosing each step from the local user's stored flags.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.api.Trace;

public final class CallOffAudioRestarter implements Runnable {

    public final NERtcImpl.MyPhoneStateListener phoneStateListener;

    public CallOffAudioRestarter(NERtcImpl.MyPhoneStateListener phoneStateListener) {
        this.phoneStateListener = phoneStateListener;
    }

    @Override
    public final void run() {
        final NERtcImpl.MyPhoneStateListener stateListener = phoneStateListener;
        // A null engine leaves nothing to restore, and returning here keeps the calls below from
        // dereferencing it.
        if (stateListener.nertcImpl.mRtcEngine == null) {
            return;
        }

        // call off: 手动恢复扬声器状态并重启音频设备
        if (stateListener.nertcImpl.mUserSelf.isSpeakerphoneOn) {
            // Switching off and then on makes the engine apply the speaker route again, even
            // though the stored flag already says it is on.
            stateListener.nertcImpl.mRtcEngine.setSpeakerphoneOn(false);
            stateListener.nertcImpl.mRtcEngine.setSpeakerphoneOn(true);
        }
        if (stateListener.nertcImpl.mUserSelf.isAudioStarted) {
            Trace.i("NERtcImpl", "call off, restart audioDevice");
            // Stopping before starting reopens the audio device, and this happens only if local
            // audio was running.
            stateListener.nertcImpl.mRtcEngine.stopAudio();
            stateListener.nertcImpl.mRtcEngine.startAudio();
        }
    }
}
