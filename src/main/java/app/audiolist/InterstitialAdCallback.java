package app.audiolist;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import j.m.c.h_2;

public final class InterstitialAdCallback extends d.f.b.c.a.y.b {
    public final VideoFragment fragment;

    public InterstitialAdCallback(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    /**
     * A failed load clears the stored ad, so no earlier ad stays stored on the fragment.
     */
    @Override
    public void a(d.f.b.c.a.m loadAdError) {
        h_2.d(loadAdError, "loadAdError");
        this.fragment.interstitialAd = null;
    }

    /**
     * The loaded object must be a d.f.b.c.a.y.a; the cast fails otherwise.
     */
    @Override
    public void b(Object obj) {
        d.f.b.c.a.y.a ad = (d.f.b.c.a.y.a) obj;
        h_2.d(ad, "interstitialAd");
        this.fragment.interstitialAd = ad;
    }
}
