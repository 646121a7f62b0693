package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK. */
public abstract class AdListener {
    /**
     * The SDK listener also has onAdLoaded, onAdOpened and onAdClosed, missing here.
     */
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
