package com.netease.nis.quicklogin.stats;

/** Stand-in for the quick-login SDK (carrier one-pass login, not served): the lock the reporter's singleton is made under. */
public final class SyncLock {
}
