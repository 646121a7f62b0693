/*
 * Entry screen for starting a project. It colours the system bars black, starts the ads SDK and
 * adds an adaptive banner once the ad container is laid out. It then hands its three buttons to
 * NavClickListener with indices 0, 1 and 2. The banner setup follows the same steps as TAddScript
 * but reports to NewProjectAdInitListener and NewProjectBannerAdListener. Once created, the AdView
 * is paused, resumed and destroyed together with the activity.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ralroren.teleprompterforvideoaudio.R;


import androidx.appcompat.app.AppCompatActivity;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

public final class TNewProject extends AppCompatActivity {
    public ImageView backButton;
    public ImageView newProjectButton;
    public ImageView newProjectNoScriptButton;

    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Inherited back handling, with nothing added.
     */
    public void onBackPressed() {
        // Back goes to the inherited back handling.
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tnewproject);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        checkNotNullExpressionValue(window, "window");
        // Drawing system bar backgrounds and clearing translucent status, done just above, is what
        // lets this colour show.
        window.setStatusBarColor(this.getResources().getColor(R.color.black));

        View viewById;

        MobileAds.initialize(this, NewProjectAdInitListener.INSTANCE);
        viewById = findViewById(R.id.ad_view_container);
        adContainer = (FrameLayout) viewById;

        // Deferred until the container is attached and can report a width; adView remains null
        // until then.
        adContainer.post(new Runnable() {
            public final void run() {
                adView = new AdView(TNewProject.this);
                adView.setAdUnitId(getString(R.string.admobbanner));
                adContainer.removeAllViews();
                adContainer.addView(adView);
                WindowManager windowManager = getWindowManager();
                checkNotNullExpressionValue(windowManager, "windowManager");
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                FrameLayout frameLayout = adContainer;
                // Before layout the container has no width yet, so the screen width is used instead
                float adWidthPixels = (float) frameLayout.getWidth();
                // A container not yet measured reports width 0, so the display width stands in for
                // it.
                if (adWidthPixels == 0.0F) {
                    adWidthPixels = (float) outMetrics.widthPixels;
                }

                // Width is converted from px to dp: a 720 px container at density 2.0 gives
                // (int)(720 / 2.0) = 360 dp.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(TNewProject.this, (int) (adWidthPixels / density));
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                adView.setAdListener(new NewProjectBannerAdListener());

            }
        });

        this.backButton = findViewById(R.id.back);
        this.newProjectButton = findViewById(R.id.newproject);
        this.newProjectNoScriptButton = findViewById(R.id.newprojectWOscript);
        RelativeLayout relativeLayout = findViewById(R.id.relone);
        ImageView back = this.backButton;
        // Each button may be missing from the layout; a missing button is simply left unwired.
        if (back != null) {
            // Index 0 closes this screen, 1 opens TAddScript and 2 opens TRecordingMain without a
            // script.
            back.setOnClickListener(new NavClickListener(0, this));
        }
        ImageView newProject = this.newProjectButton;
        if (newProject != null) {
            newProject.setOnClickListener(new NavClickListener(1, this));
        }
        ImageView newProjectWscript = this.newProjectNoScriptButton;
        if (newProjectWscript != null) {
            newProjectWscript.setOnClickListener(new NavClickListener(2, this));
        }

    }

    public void onDestroy() {

        // Checked because the posted banner setup may not have run yet.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }
}
