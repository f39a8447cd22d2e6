package io.flutter.embedding.android;

/** Stand-in for the Flutter engine (host program, not served): the launch options of a FlutterActivity. */
public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
