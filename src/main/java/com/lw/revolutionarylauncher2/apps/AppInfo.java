/*
 * Wraps one launchable activity's ApplicationInfo and ResolveInfo and loads its icon, label and
 * activity name on demand. getIcon, getLabel and getActivityName return null until loadIcon,
 * loadLabel and loadActivityName have run, and the adapters call only loadIcon themselves. Whether
 * the APK at sourceDir exists decides between loading from the PackageManager and a fallback. The
 * iconLoaded flag is written by both loadIcon and loadLabel.
 */
package com.lw.revolutionarylauncher2.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.io.File;

public class AppInfo
{
    private final Context context;
    private final ApplicationInfo appInfo;
    private final ResolveInfo resolveInfo;
    private final File apkFile;

    /**
     * Only stored and returned; getLabel does not read it.
     */
    private String customLabel;
    private Drawable icon;
    private String label;
    private boolean iconLoaded;
    private String defaultLabel;
    private String activityName;

    public AppInfo(Context context, ApplicationInfo appInfo, ResolveInfo resolveInfo)
    {
        this.context = context;
        this.appInfo = appInfo;
        this.resolveInfo = resolveInfo;
        apkFile = new File(appInfo.sourceDir);
    }

    public void setCustomLabel(String customLabel) {
        this.customLabel = customLabel;
    }
    
    public ApplicationInfo getAppInfo() {
		return appInfo;
	}
    
    public String getPackageName() {
		return getAppInfo().packageName;
	}
    
    public String getCustomLabel()
    {
        return customLabel;
    }

    public Drawable getIcon()
    {
        return icon;
    }

    public String getLabel()
    {
        return label;
    }

    public void loadActivityName() {
    	this.activityName = resolveInfo.activityInfo.name;
    }
    
    /**
     * On the first call, a missing APK gives the system default app icon. A later call swaps in
     * the real icon if the APK exists by then and iconLoaded is still false.
     */
    public void loadIcon()
    {
        if (icon == null)
        {
            if (apkFile.exists())
            {
                icon = resolveInfo.activityInfo.loadIcon(context.getPackageManager());
            }
            else
            {
                iconLoaded = false;
                icon = context.getResources().getDrawable(
                        android.R.drawable.sym_def_app_icon);
            }
        }
        else if (!iconLoaded && apkFile.exists())
        {
            iconLoaded = true;
            icon = resolveInfo.activityInfo.loadIcon(context.getPackageManager());
        }
    }
    
    /**
     * Also reloads while iconLoaded is false. A missing APK falls back to the package name, as
     * does a null label from the PackageManager.
     */
    public void loadLabel()
    {
        if ((label == null && defaultLabel == null) || iconLoaded == false)
        {
            if (!apkFile.exists())
            {
                iconLoaded = false;
                label = appInfo.packageName;
            }
            else
            {
                iconLoaded = true;

                CharSequence labelCs = resolveInfo.activityInfo.loadLabel(context.getPackageManager());
                label = (labelCs != null) ? labelCs.toString() : appInfo.packageName;
            }
        }
    }

    public String getActivityName() {
		return activityName;
	}
    
}
