package app.audiolist;

import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment.InterstitialLoadCallback;

import j.m.c.h_2;

public final class InterstitialLoader extends d.f.b.c.a.l_2 {
    public final InterstitialLoadCallback callback;

    public InterstitialLoader(InterstitialLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void b(d.f.b.c.a.a adError) {
        h_2.d(adError, "adError");
    }

    @Override
    public void c() {
        // Drops the held ad so a used one is never shown again; a new ad is set only by the load
        // success callback below.
        this.callback.fragment.interstitialAd = null;
    }

    @Override
    public void a() {
        // Load the next interstitial, then go on with the recording
        d.f.b.c.a.y.a.b(this.callback.fragment.g(), this.callback.fragment.z().getString(R.string.admobintrestial), this.callback.adRequest, new d.f.b.c.a.y.b() {
            @Override
            public void a(d.f.b.c.a.m loadAdError) {
                h_2.d(loadAdError, "loadAdError");
                // A failed load leaves no ad held.
                InterstitialLoader.this.callback.fragment.interstitialAd = null;
            }

            @Override
            public void b(Object obj) {
                d.f.b.c.a.y.a interstitialAd = (d.f.b.c.a.y.a) obj;
                h_2.d(interstitialAd, "interstitialAd");
                InterstitialLoader.this.callback.fragment.interstitialAd = interstitialAd;
            }
        });
        // Recording starts as soon as the load request is made, without waiting for either load
        // callback.
        this.callback.fragment.startRecording();
    }
}
