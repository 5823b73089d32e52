// Stand-in for the Google Mobile Ads SDK's entry point (see AdView): there is no SDK to start,
// so initialising does nothing and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
