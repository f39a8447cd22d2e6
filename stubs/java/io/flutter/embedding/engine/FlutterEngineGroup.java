package io.flutter.embedding.engine;

import android.content.Context;

/** Stand-in for the Flutter engine (host program, not served): makes the engines the app's screens run in. */
public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunDefaultEngine(Context context) {
        return new FlutterEngine(context);
    }
}
