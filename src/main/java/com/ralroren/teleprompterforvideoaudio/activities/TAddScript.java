/*
 * Screen for preparing a take before recording: a two-tab pager from TakesPagerAdapter, a back
 * button, an adaptive banner and a record button. onCreate reads the launch intent into position,
 * the static projectId and launchKey, then wires the views. The record button reads the shared
 * TakesState.takeReady flag. When it is set, the button clears it, opens TRecordingMain with a key
 * derived from launchKey and finishes this screen; otherwise it shows a save prompt that cannot be
 * cancelled. The AdView is created later on the container's message queue and then follows the
 * activity's pause, resume and destroy.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.ralroren.teleprompterforvideoaudio.R;

import app.video.takes.TakesPagerAdapter;
import app.video.takes.TakesState;


import androidx.appcompat.app.AppCompatActivity;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

import unnamed.SaveProjectDialogListener;

public final class TAddScript extends AppCompatActivity {
    public ImageView backButton;
    public com.google.android.material.tabs.TabLayout tabLayout;
    public int position;
    /**
     * Static, so the del_id value can still be read from other classes after this screen is gone;
     * each onCreate overwrites it, and it is 0 when the extra is absent.
     */
    public static int projectId;
    /**
     * Never null after onCreate: String.valueOf turns a missing key extra into the text "null".
     */
    public String launchKey;
    public RelativeLayout recordVideoLayout;

    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Drawable ids for tab 0 and tab 1, applied by position once the tabs exist.
     */
    public final int[] tabIcons = new int[]{R.drawable.ic_baseline_description_24, R.drawable.ic_baseline_video_library_24};

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.taddscript);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

        Window window = this.getWindow();
        // Drawing system bar backgrounds must be on and translucent status off, or
        // setStatusBarColor below has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(this.getResources().getColor(R.color.black));

        View viewById;

        // Starts the ads SDK before any banner is requested.
        MobileAds.initialize(this, AdInitListener.INSTANCE);
        viewById = findViewById(R.id.ad_view_container);
        adContainer = (FrameLayout) viewById;

        // Posting defers banner setup until the container is attached, so getWidth can report a
        // real width. adView stays null until this runs, which is why the lifecycle methods check
        // it.
        adContainer.post(new Runnable() {
            public final void run() {
                adView = new AdView(TAddScript.this);
                adView.setAdUnitId(getString(R.string.admobbanner));
                // Clears anything already in the container so that only this banner shows.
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
                if (adWidthPixels == 0.0F) {
                    adWidthPixels = (float) outMetrics.widthPixels;
                }

                // The adaptive size takes a width in dp: a 1080 px container at density 2.75 gives
                // (int)(1080 / 2.75) = 392 dp.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(TAddScript.this, (int) (adWidthPixels / density));
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                adView.setAdListener(new BannerAdListener());

            }
        });

        Intent intent = getIntent();
        // Both extras default to 0 when the intent does not carry them.
        this.position = intent.getIntExtra("id", 0);
        TAddScript.projectId = intent.getIntExtra("del_id", 0);
        this.launchKey = String.valueOf(getIntent().getStringExtra("key"));

        View viewById1 = findViewById(R.id.back);
        checkNotNullExpressionValue(viewById1, "findViewById(R.id.back)");
        this.backButton = (ImageView) viewById1;

        ImageView backImage = this.backButton;
        // Raises an uninitialized-property error if the field is unset.
        if (backImage == null) {
            throwUninitializedPropertyAccessException("back");
            throw null;
        }
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TAddScript.this.finish();
            }
        });

        View viewById2 = findViewById(R.id.textnewpro);
        checkNotNullExpressionValue(viewById2, "findViewById(R.id.textnewpro)");
        TextView mTitle = (TextView) viewById2;

        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The adapter is built on the support fragment manager and supplies the pager's pages.
        TakesPagerAdapter pagerAdapter = new TakesPagerAdapter(this, supportFragmentManager);
        View viewById3 = findViewById(R.id.view_pager);
        checkNotNullExpressionValue(viewById3, "findViewById(R.id.view_pager)");
        ViewPager viewpager = (ViewPager) viewById3;
        viewpager.setAdapter(pagerAdapter);
        this.tabLayout = findViewById(R.id.tabs);
        this.recordVideoLayout = findViewById(R.id.goto_recordvideo);
        if (tabLayout != null)
            tabLayout.setupWithViewPager(viewpager);
        checkNotNull(tabLayout);
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        checkNotNull(tab);
        tab.setIcon(tabIcons[0]);

        checkNotNull(tabLayout);
        TabLayout.Tab tab2 = tabLayout.getTabAt(1);
        checkNotNull(tab2);
        tab2.setIcon(tabIcons[1]);

        // The record button is optional in the layout; without it, no path to recording is wired
        // from this screen.
        if (this.recordVideoLayout != null) {
            RelativeLayout relativeLayout = this.recordVideoLayout;
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // takeReady is shared static state; clearing it here means one ready state
                    // leads to one launch of recording.
                    if (TakesState.takeReady) {
                        TakesState.takeReady = false;
                        // Only the exact text "withscript" is passed through. Any other launchKey,
                        // including the "null" text from a missing extra, sends "AddScript" to
                        // TRecordingMain.
                        if (launchKey.equals("withscript")) {
                            Intent intent1 = new Intent(TAddScript.this, TRecordingMain.class);
                            intent1.putExtra("key", "withscript");
                            startActivity(intent1);
                            // Finishing removes this screen, so leaving the recording screen does
                            // not return here.
                            finish();
                        } else {
                            Intent intent1 = new Intent(TAddScript.this, TRecordingMain.class);
                            intent1.putExtra("key", "AddScript");
                            startActivity(intent1);
                            finish();
                        }
                    } else if (!TakesState.takeReady) {
                        // Ask whether the project should be saved before recording
                        AlertDialog.Builder builder = new AlertDialog.Builder(TAddScript.this);
                        builder.setMessage("Save the project now ?");
                        // The prompt's two answers are handled by the shared YES and NO listeners.
                        builder.setPositiveButton("Yes", SaveProjectDialogListener.YES);
                        builder.setNegativeButton("No", SaveProjectDialogListener.NO);
                        Dialog dialog = builder.create();
                        // Back and outside taps cannot dismiss the dialog, so the user must pick
                        // Yes or No.
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                }
            });
        }

    }

    /**
     * Back finishes this screen directly.
     */
    public void onBackPressed() {
        this.finish();
    }

    public void onDestroy() {

        // onDestroy can run before the posted setup has created adView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes, keeping the ad
        // inside the active period.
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
