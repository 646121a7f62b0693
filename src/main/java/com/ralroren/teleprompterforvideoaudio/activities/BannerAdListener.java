/*
 * Banner ad listener that TAddScript attaches to its AdView; impressions and clicks do nothing,
 * and a failed load only has its error argument checked for null.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class BannerAdListener extends AdListener {

    @Override
    public void onAdImpression() {

    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        checkNotNullParameter(adError, "adError");
    }

    @Override
    public void onAdClicked() {

    }

}
