package io.flutter.embedding.engine.systemchannels;

/** Stand-in for the Flutter engine (host program, not served): the channel to Dart's navigator, which is not rebuilt. */
public class NavigationChannel {
    private String initialRoute;

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }
}
