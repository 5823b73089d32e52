package com.lw.revolutionarylauncher2;

public class PrefKeys {
    // "C" or "F": the key the weather screens write
    public static final String tempUnitKey = LauncherState.tempUnitKey;
}
