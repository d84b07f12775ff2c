package com.torvomex.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torvomex.driver.ui.user.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test (Surefire's default includes skip it): AppRunner runs it. It starts the server
 * stand-in, grants the permissions the launcher asks for (as the user would), launches the
 * launcher screen, follows it to the screen it routes to, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void run() throws Exception {
        AppSupport.server();
        System.out.println("== server stand-in at " + System.getProperty("api.url"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        System.out.println("== launched " + welcome.getClass().getName());
        Activity screen = AppSupport.follow(welcome);
        View root = screen.getWindow().getDecorView();
        System.out.println("== routed to " + screen.getClass().getName());
        System.out.println("== texts:");
        for (String t : AppSupport.texts(root)) {
            System.out.println("  " + t);
        }
        String png = System.getProperty("app.screenshot");
        if (png != null && getClass() != LaunchApp.class) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(png);
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("== screenshot " + out.getAbsolutePath());
        }
    }

    /** The same with native graphics, which can draw a screenshot (x86_64 only at this version). */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class WithScreenshot extends LaunchApp {
    }
}
