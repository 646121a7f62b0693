package app.ads;

import com.ralroren.teleprompterforvideoaudio.activities.TMain;

import d.f.b.c.a.m;
import d.f.b.c.a.y.a;
import d.f.b.c.a.y.b;

import j.m.c.h_2;

/**
 * Writes into TMain.interstitialAd: null on loadAdError, otherwise the ad cast to a.
 */
public final class MainAdListener extends b {
    public final TMain main;

    public MainAdListener(TMain main) {
        this.main = main;
    }

    @Override
    public void a(m loadAdError) {
        h_2.d(loadAdError, "loadAdError");
        this.main.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        a interstitialAd = (a) ad;
        h_2.d(interstitialAd, "interstitialAd");
        this.main.interstitialAd = interstitialAd;
    }
}
