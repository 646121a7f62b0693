/*
 * No-op callback that TNewProject passes to MobileAds.initialize; the single shared INSTANCE is
 * reused and the initialization status it reports is ignored.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NewProjectAdInitListener implements OnInitializationCompleteListener {
    public static final NewProjectAdInitListener INSTANCE = new NewProjectAdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
