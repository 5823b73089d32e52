// Stand-in for the Google Mobile Ads SDK's banner size (see AdView): holds a size, sizes nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private AdSize() {
    }

    /**
     * Width and context are ignored here, unlike the SDK, which derives a banner height from the
     * width.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
