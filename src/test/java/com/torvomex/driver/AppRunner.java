package com.torvomex.driver;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs LaunchApp under Robolectric (the app's host here), with native graphics
 * where this machine has them, so that it can also write a screenshot.
 */
public final class AppRunner {
    public static void main(String[] args) {
        String arch = System.getProperty("os.arch");
        boolean nativeGraphics = "amd64".equals(arch) || "x86_64".equals(arch);
        Result r = new JUnitCore().run(nativeGraphics ? LaunchApp.WithScreenshot.class : LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.out.println("== AppRunner: " + (r.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
