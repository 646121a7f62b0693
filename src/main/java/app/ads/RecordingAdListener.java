package app.ads;

import com.ralroren.teleprompterforvideoaudio.activities.TAudioRecording;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import j.m.c.h_2;

public final class RecordingAdListener extends InterstitialAdLoadCallback {
    public final TAudioRecording recording;

    public RecordingAdListener(TAudioRecording recording) {
        this.recording = recording;
    }

    /**
     * On loadAdError the recording's interstitialAd is reset to null, so a failed load leaves no
     * earlier ad behind.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        h_2.d(loadAdError, "loadAdError");
        this.recording.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        h_2.d(interstitialAd, "interstitialAd");
        this.recording.interstitialAd = interstitialAd;
    }
}
