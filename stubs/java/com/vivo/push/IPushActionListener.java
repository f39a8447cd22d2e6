package com.vivo.push;

/** Stand-in for the vivo push SDK (not served): told the state a push action ended in (0 = done). */
public interface IPushActionListener {
    void onStateChanged(int state);
}
