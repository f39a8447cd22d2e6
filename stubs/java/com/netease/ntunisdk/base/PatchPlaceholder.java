package com.netease.ntunisdk.base;

/** Stand-in for the game SDK base's patch marker class (vendor SDK, not in the first commit): only its name is read. */
public class PatchPlaceholder {
}
