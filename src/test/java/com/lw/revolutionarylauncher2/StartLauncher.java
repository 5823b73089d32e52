package com.lw.revolutionarylauncher2;

import android.graphics.Bitmap;
import android.view.View;

import com.lw.revolutionarylauncher2.allapps.TemperatureFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The README's start: Robolectric stands in for the device, the weather service's stand-in answers the
 * weather page's refresh, the launcher starts as on Home, and what the screen shows on each of its three
 * pages is written to target/launcher-page-N.png.
 * Run with: mvn test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    @Test
    public void start() throws IOException {
        // The weather service is started before the launcher, so the refresh below gets an answer.
        HttpServer weatherService = LauncherTestSupport.startWeatherService();
        Launcher launcher = LauncherTestSupport.start();
        TemperatureFragment.refreshButton.performClick();
        View screen = launcher.getWindow().getDecorView();
        for (int page = 0; page < 3; page++) {
            // false turns off smooth scrolling, so the page is in place once the looper idles.
            Launcher.viewPager.setCurrentItem(page, false);
            LauncherTestSupport.idle();
            Bitmap bitmap = LauncherTestSupport.drawn(screen);
            try (OutputStream out = new FileOutputStream("target/launcher-page-" + page + ".png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The server stops without waiting for open exchanges.
        weatherService.stop(0);
    }
}
