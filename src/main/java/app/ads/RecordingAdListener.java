package app.ads;

import com.ralroren.teleprompterforvideoaudio.activities.TAudioRecording;

import d.f.b.c.a.m;
import d.f.b.c.a.y.a;
import d.f.b.c.a.y.b;

import j.m.c.h_2;

public final class RecordingAdListener extends b {
    public final TAudioRecording recording;

    public RecordingAdListener(TAudioRecording recording) {
        this.recording = recording;
    }

    /**
     * On loadAdError the recording's interstitialAd is reset to null, so a failed load leaves no
     * earlier ad behind.
     */
    @Override
    public void a(m loadAdError) {
        h_2.d(loadAdError, "loadAdError");
        this.recording.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        // The ad is cast to a before the field changes; any other type throws ClassCastException.
        a interstitialAd = (a) ad;
        h_2.d(interstitialAd, "interstitialAd");
        this.recording.interstitialAd = interstitialAd;
    }
}
