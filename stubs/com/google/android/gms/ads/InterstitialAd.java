// Stand-in for the Google Mobile Ads SDK's full-screen ad (see AdView): it never loads an ad,
// so it is never loaded and showing it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
