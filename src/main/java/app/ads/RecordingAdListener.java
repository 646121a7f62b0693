/*
 * Interstitial load callback for the audio recording screen. A loaded ad is stored in
 * TAudioRecording.interstitialAd and a failed load sets that field to null, so the field always
 * reflects the latest outcome.
 */
package app.ads;

import com.ralroren.teleprompterforvideoaudio.activities.TAudioRecording;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class RecordingAdListener extends InterstitialAdLoadCallback {
    public final TAudioRecording recording;

    public RecordingAdListener(TAudioRecording recording) {
        this.recording = recording;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Kotlin's parameter check throws on a null argument before the field is touched.
        checkNotNullParameter(loadAdError, "loadAdError");
        this.recording.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        checkNotNullParameter(interstitialAd, "interstitialAd");
        this.recording.interstitialAd = interstitialAd;
    }
}
