/*
 * Drives the interstitial ad shown before recording. When an ad shows, the fragment's
 * interstitialAd is cleared so that ad is not shown again. When an ad is dismissed or cannot be
 * shown, a new interstitial is requested with the ad-unit string resource and the callback's
 * adRequest, and recording starts at once. The load callback later stores the new ad in the
 * fragment, or null on failure, ready for the next recording.
 */
package app.audiolist;

import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment.InterstitialLoadCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class InterstitialLoader extends FullScreenContentCallback {
    public final InterstitialLoadCallback callback;

    public InterstitialLoader(InterstitialLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        checkNotNullParameter(adError, "adError");
        // An ad that cannot show goes on as a dismissed one does.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the reference here means the fragment holds no ad until the reload below
        // succeeds.
        this.callback.fragment.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Load the next interstitial, then go on with the recording
        InterstitialAd.load(this.callback.fragment.getActivity(), this.callback.fragment.getResources().getString(R.string.admobintrestial), this.callback.adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                checkNotNullParameter(loadAdError, "loadAdError");
                InterstitialLoader.this.callback.fragment.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                checkNotNullParameter(interstitialAd, "interstitialAd");
                InterstitialLoader.this.callback.fragment.interstitialAd = interstitialAd;
            }
        });
        // InterstitialAd.load returns before the ad arrives, so recording starts without waiting
        // for the next ad to load or fail.
        this.callback.fragment.startRecording();
    }
}
