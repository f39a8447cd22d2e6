package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu (Flyme) push SDK (not served): a push service answer, logged by the app. */
public class SubAliasStatus {
}
