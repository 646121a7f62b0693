/*
 * No-op callback that TAddScript passes to MobileAds.initialize; the single shared INSTANCE is
 * reused and the initialization status it receives is ignored.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
