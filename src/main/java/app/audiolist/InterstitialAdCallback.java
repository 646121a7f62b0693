/*
 * Receives the result of an interstitial ad load and writes it into the fragment's interstitialAd
 * field, so the field holds the latest loaded ad, or null after a failed load.
 */
package app.audiolist;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final VideoFragment fragment;

    public InterstitialAdCallback(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        checkNotNullParameter(loadAdError, "loadAdError");
        // Clearing the field means code reading interstitialAd sees no ad rather than an earlier
        // one.
        this.fragment.interstitialAd = null;
    }

    /**
     * The loaded ad is kept on the fragment.
     */
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        checkNotNullParameter(ad, "interstitialAd");
        this.fragment.interstitialAd = ad;
    }
}
