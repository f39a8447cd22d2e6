package com.netease.lava.audio;

import android.content.Context;
import android.media.AudioManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the RTC SDK part (not served): chooses the audio route: 0 speaker, 2 earpiece (the phone's routes). */
public class LavaAudioDeviceManager {
    public interface AudioManagerEvents {
        void onAudioDeviceChanged(int selectedAudioDevice, Set<Integer> availableAudioDevices);
    }

    private final AudioManager audioManager;
    private AudioManagerEvents events;
    private int defaultDevice = 2;
    private int selectedDevice = -1;
    private boolean running;

    private LavaAudioDeviceManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static LavaAudioDeviceManager create(Context context) {
        return new LavaAudioDeviceManager(context);
    }

    public void start(int mode, boolean bluetooth, AudioManagerEvents events) {
        this.events = events;
        running = true;
        setMode(mode);
        select(defaultDevice);
    }

    public void stop() {
        running = false;
        events = null;
        selectedDevice = -1;
    }

    public void setMode(int mode) {
        if (audioManager != null) {
            audioManager.setMode(mode);
        }
    }

    public void setDefaultAudioDevice(int device) {
        defaultDevice = device;
        if (running) {
            select(device);
        }
    }

    public int getSelectedAudioDevice() {
        return running ? selectedDevice : defaultDevice;
    }

    private void select(int device) {
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(device == 0);
        }
        if (device != selectedDevice) {
            selectedDevice = device;
            if (events != null) {
                Set<Integer> available = new HashSet<>();
                available.add(0);
                available.add(2);
                events.onAudioDeviceChanged(device, Collections.unmodifiableSet(available));
            }
        }
    }
}
