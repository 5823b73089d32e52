/*
 * Raises screen brightness by 25 per click on the 0–255 level held in the static
 * PlayerFragment.brightness, which BrightnessDownClickListener also changes. Each step sets manual
 * brightness mode, writes the level to system settings and applies it to the given window. From
 * Android M on, a click without the write-settings grant only opens the grant screen for this
 * package and leaves the level unchanged.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class BrightnessUpClickListener implements View.OnClickListener {
    final PlayerFragment panel;
    final Context context;
    final ContentResolver resolver;
    final Window window;

    BrightnessUpClickListener(PlayerFragment panel, Context context, ContentResolver resolver, Window window) {
        this.panel = panel;
        this.context = context;
        this.resolver = resolver;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(context)) {
                // Manual mode is set first so that automatic brightness does not override the
                // level written next.
                Settings.System.putInt(resolver,
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                PlayerFragment.brightness = PlayerFragment.brightness + 25;
                // The ceiling is 255: a level of 240 rises to 265 and is cut back to 255, which
                // gives 1.0 below.
                if (PlayerFragment.brightness > 255)
                    PlayerFragment.brightness = 255;
                Settings.System.putInt(resolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        PlayerFragment.brightness);
                WindowManager.LayoutParams lp = window.getAttributes();
                // The window field takes 0 to 1, so the level is divided by 255f; 155 gives about
                // 0.61, and this window shows it at once.
                lp.screenBrightness = PlayerFragment.brightness / 255f;
                window.setAttributes(lp);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()
                ));
                context.startActivity(intent);
            }
        } else {//Version <23
            Settings.System.putInt(resolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            PlayerFragment.brightness = PlayerFragment.brightness + 25;
            if (PlayerFragment.brightness > 255)
                PlayerFragment.brightness = 255;
            Settings.System.putInt(resolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    PlayerFragment.brightness);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = PlayerFragment.brightness / 255f;
            window.setAttributes(lp);
        }
    }
}
