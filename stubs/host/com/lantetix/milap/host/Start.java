/*
 * The start command's host (Robolectric stands in for the device): starts the backend stand-in,
 * launches SplashActivity pointed at it, follows the screens the app opens until one stays, then
 * prints that screen with its visible text and saves it as target/start-screen.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.lantetix.milap.host;

import android.app.Activity;

import com.lantetix.milap.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + Host.backend().url());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idleUntil(splash::isFinishing);
        Activity screen = Host.launch(Host.nextStartedActivity());
        File png = new File("target/start-screen.png");
        Host.savePng(screen, png);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println(Host.visibleText(screen.getWindow().getDecorView()));
        System.out.println("Saved " + png);
    }
}
