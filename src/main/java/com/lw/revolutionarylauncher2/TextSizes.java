package com.lw.revolutionarylauncher2;

/**
 * Text sizes of the passcode screens, in pixels (the screen width divided by N).
 */
public class TextSizes {
    public static final int sizeDiv16 = LauncherState.sizeDiv16;
    public static final int sizeDiv18 = LauncherState.sizeDiv18;
    public static final int sizeDiv22 = LauncherState.screenWidth / 22;
    public static final int sizeDiv25 = LauncherState.sizeDiv25;
}
