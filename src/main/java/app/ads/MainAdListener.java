package app.ads;

import com.ralroren.teleprompterforvideoaudio.activities.TMain;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import j.m.c.h_2;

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
        h_2.d(loadAdError, "loadAdError");
        this.main.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        h_2.d(interstitialAd, "interstitialAd");
        this.main.interstitialAd = interstitialAd;
    }
}
