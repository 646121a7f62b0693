/*
 * Load callback that stores the outcome of an interstitial load on TMain, so the activity reads
 * either a ready ad or null from one field.
 */
package app.ads;

import com.ralroren.teleprompterforvideoaudio.activities.TMain;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

/**
 * Writes into TMain.interstitialAd: null on loadAdError, otherwise the loaded ad.
 */
public final class MainAdListener extends InterstitialAdLoadCallback {
    public final TMain main;

    public MainAdListener(TMain main) {
        this.main = main;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        checkNotNullParameter(loadAdError, "loadAdError");
        // Clearing on failure means an ad from an earlier load is not kept once a later load
        // fails.
        this.main.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        checkNotNullParameter(interstitialAd, "interstitialAd");
        this.main.interstitialAd = interstitialAd;
    }
}
