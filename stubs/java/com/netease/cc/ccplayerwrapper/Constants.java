package com.netease.cc.ccplayerwrapper;

/** Stand-in for the CC player wrapper's constants (vendor SDK, not served): the playback states. */
public class Constants {

    public enum PLAY_STATE { INIT, PREPARING, PLAYING, PAUSED, COMPLETED, STOPPED, ERROR }
}
