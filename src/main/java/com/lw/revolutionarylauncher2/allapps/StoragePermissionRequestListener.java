/*
 * Asks for READ_EXTERNAL_STORAGE through Launcher.activity when clicked and the permission is
 * missing, so later storage actions can run.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.revolutionarylauncher2.Launcher;

class StoragePermissionRequestListener implements View.OnClickListener {
    final Context context;
    StoragePermissionRequestListener(Context context) {
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        // Below Android 6.0 the permission is granted at install, and once granted the click does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Launcher.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, Launcher.permissionRequestCode);
            }
        }
    }
}
