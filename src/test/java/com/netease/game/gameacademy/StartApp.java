package com.netease.game.gameacademy;

import org.junit.runner.JUnitCore;
import stubs.server.Backend;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Entry point of the README's start command: starts the backend stand-in on this machine, points the app's hosts at it,
 * then runs {@link LaunchApp} outside the test suite.
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
        System.out.println("backend: " + backend.url());
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            f.getException().printStackTrace();
        }
        System.out.println("start: " + (r.wasSuccessful() ? "OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
