package com.lw.revolutionarylauncher2;

public class Constants {
    // "12_HOUR" or "24_HOUR": the key the time-format panel writes
    public static final String TIME_FORMAT_KEY = LauncherState.timeZoneKey;
}
