package com.lw.revolutionarylauncher2.database;

/**
 * One row of the home tiles table.
 */
public class Tile {
    /**
     * All three fields are set only through setters and stay 0 or null until set.
     */
    private int tileNo;
    private String appName;
    private String packageName;

    public void setTileNo(int tileNo) {
        this.tileNo = tileNo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The label is the stored appName.
     */
    public String getLabel() {
        return appName;
    }

    // The launch key: a package, "activity##package" or a "|"-separated list of those
    public String getPackageName() {
        return packageName;
    }

    // The tile's number, which its home view carries to know which tile a new app is bound to
    public String getActivityName() {
        return String.valueOf(tileNo);
    }
}
