/*
 * Full-screen callback for a TMain interstitial that, once the ad is gone, queues the next ad and
 * moves the user to the new-project screen. A dismissal and a failed show run the same path. That
 * path starts a fresh InterstitialAd.load with the stored AdRequest and the ad unit id from
 * resources, and its load callback writes the result into TMain.interstitialAd. It then restyles
 * the tab bar and launches TNewProject. Showing an ad clears TMain.interstitialAd, and it stays
 * null until the next load completes.
 */
package app.ads;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.activities.TMain;
import com.ralroren.teleprompterforvideoaudio.activities.TNewProject;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

/**
 * onAdDismissedFullScreenContent() starts loading the next interstitial, restyles TMain's tab bar with the camera tab
 * highlighted, then opens TNewProject.
 */
public final class InterstitialAdLoader extends FullScreenContentCallback {
    /**
     * The same request object is reused for every reload this callback starts.
     */
    public final AdRequest request;
    /**
     * Activity whose interstitialAd field and tab buttons this callback updates; it is also the
     * context for loading the ad and starting the next screen.
     */
    public final TMain main;

    public InterstitialAdLoader(TMain main, AdRequest request) {
        this.main = main;
        this.request = request;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        TMain activity = this.main;
        // Loading is asynchronous: TMain.interstitialAd keeps its current value (null after a
        // show) until one of the callbacks below runs, so code that reads it before then must
        // handle null.
        InterstitialAd.load(activity, activity.getResources().getString(R.string.admobintrestial), this.request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                checkNotNullParameter(loadAdError, "loadAdError");
                // A failed load clears the field rather than leaving it pointing at an earlier ad.
                InterstitialAdLoader.this.main.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                checkNotNullParameter(interstitialAd, "interstitialAd");
                InterstitialAdLoader.this.main.interstitialAd = interstitialAd;
            }
        });
        // All five tab icons get the same black MULTIPLY tint; Kotlin's checkNotNull throws if any
        // button field is null.
        ImageButton cameraIcon = this.main.cameraButton;
        checkNotNull(cameraIcon);
        cameraIcon.setColorFilter(ContextCompat.getColor(this.main, R.color.black), PorterDuff.Mode.MULTIPLY);
        ImageButton projectsIcon = this.main.projectsButton;
        checkNotNull(projectsIcon);
        projectsIcon.setColorFilter(ContextCompat.getColor(this.main, R.color.black), PorterDuff.Mode.MULTIPLY);
        ImageButton textIcon = this.main.textButton;
        checkNotNull(textIcon);
        textIcon.setColorFilter(ContextCompat.getColor(this.main, R.color.black), PorterDuff.Mode.MULTIPLY);
        ImageButton audioIcon = this.main.audioButton;
        checkNotNull(audioIcon);
        audioIcon.setColorFilter(ContextCompat.getColor(this.main, R.color.black), PorterDuff.Mode.MULTIPLY);
        ImageButton bulbIcon = this.main.bulbButton;
        checkNotNull(bulbIcon);
        bulbIcon.setColorFilter(ContextCompat.getColor(this.main, R.color.black), PorterDuff.Mode.MULTIPLY);
        // Only the camera tab gets the highlighted background; the other four are reset to
        // white_back.
        ImageButton cameraTab = this.main.cameraButton;
        checkNotNull(cameraTab);
        cameraTab.setBackgroundResource(R.drawable.backgroundtabbuttons);
        ImageButton textTab = this.main.textButton;
        checkNotNull(textTab);
        textTab.setBackgroundResource(R.drawable.white_back);
        ImageButton projectsTab = this.main.projectsButton;
        checkNotNull(projectsTab);
        projectsTab.setBackgroundResource(R.drawable.white_back);
        ImageButton audioTab = this.main.audioButton;
        checkNotNull(audioTab);
        audioTab.setBackgroundResource(R.drawable.white_back);
        ImageButton bulbTab = this.main.bulbButton;
        checkNotNull(bulbTab);
        bulbTab.setBackgroundResource(R.drawable.white_back);
        // Navigation comes last, after the reload has been requested and the tabs restyled.
        this.main.startActivity(new Intent(this.main, TNewProject.class));
    }

    /**
     * An ad that cannot show goes on as a dismissed one does.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        checkNotNullParameter(adError, "adError");
        onAdDismissedFullScreenContent();
    }

    /**
     * Only clears the reference; unlike a dismissal, no new load is started here.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        this.main.interstitialAd = null;
    }
}
