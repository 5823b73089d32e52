// Stand-in for the Google Mobile Ads SDK's initialisation status (see MobileAds): it holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
