package io.flutter.embedding.engine.plugins;

/** Stand-in for the Flutter engine (host program, not served): the plugins attached to an engine. */
public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
