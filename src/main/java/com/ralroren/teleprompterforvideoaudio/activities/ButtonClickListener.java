/*
 * Turns every click on the main screen and its exit dialog into one of fourteen numbered actions,
 * chosen once when the listener is built and read by onClick on each tap. Codes 0 and 11 to 13
 * move TMain's pager to a page and restyle the five tab buttons so only the chosen one gets the
 * highlighted background. Code 10 shows the cached interstitial, or, when there is none, starts a
 * new load and opens TNewProject. Codes 1 and 9 close the dialog and finish the activity, and
 * codes 2 to 8 open store pages. All state read or changed lives on the owning TMain (its pager,
 * tab buttons, exit dialog and interstitialAd field), so TMain.onCreate must have set these before
 * any click arrives.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralroren.teleprompterforvideoaudio.R;

import app.ads.InterstitialAdLoader;
import app.ads.MainAdListener;

import androidx.core.content.ContextCompat;

/**
 * A single listener for every clickable view in TMain, dispatched on an action code.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /** The flags of the store pages that actions 2 to 6 open. */
    private static final int STORE_PAGE_FLAGS =
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION;
    /**
     * Picks the branch in onClick. TMain.onCreate uses every code from 0 to 13: bulb 0, camera 10,
     * projects 11, text 12 and audio 13 for the tabs, then close icon 1, dialog rows 2 to 6, rate
     * 7, more 8 and close button 9 for the exit dialog. Any other value makes onClick throw.
     */
    public final int action;
    /**
     * The activity whose public fields each action reads and writes; the listener keeps a
     * reference to it for as long as the view holding the listener lives.
     */
    public final TMain owner;

    /**
     * Runs the one branch picked by action and returns. No branch reads the clicked view, so a
     * listener behaves the same whatever view it is attached to.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            // Bulb tab, shown on pager page 3, the last of the positions TMain's page listener
            // styles (0 to 3).
            case 0:
                // pager and button are declared in this case, and the later cases assign them
                // without redeclaring. All cases of a switch share one scope, so removing or
                // moving these declarations stops cases 10 to 13 from compiling.
                ViewPager pager = owner.viewPager;
                // viewPager comes from findViewById and may be null. Then only the tab styling
                // below runs, which does not depend on the pager.
                if (pager != null) {
                    pager.setCurrentItem(3);
                }

                // Every tab first gets the same black MULTIPLY tint, so none keeps a tint from an
                // earlier selection. Then each background is set: backgroundtabbuttons on the
                // selected tab and white_back on the other four. Cases 10 to 13 and TMain's page
                // listener repeat this pattern with a different selected tab.
                ImageButton button = owner.projectsButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.textButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.audioButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.cameraButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.bulbButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.projectsButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.textButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.audioButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.cameraButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.bulbButton;
                button.setBackgroundResource(R.drawable.backgroundtabbuttons);
                break;
            // Close icon of the exit dialog. Dismissing before finish keeps the dialog from still
            // showing when the activity is destroyed, which Android reports as a leaked window.
            case 1:
                Dialog dialog = owner.closeDialog;
                dialog.dismiss();
                owner.finish();
                break;
            // Cases 2 to 6 each open one fixed https store detail page for another package, with
            // the shared flags. The dialog row for each code is set in TMain.onCreate, layout1
            // through layout5 mapping to 2 through 6.
            case 2:
                Intent goMarket = new Intent("android.intent.action.VIEW");
                goMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.livemicrophonemic"));
                goMarket.setFlags(STORE_PAGE_FLAGS);
                owner.startActivity(goMarket);
                break;
            case 3:
                Intent goMarket2 = new Intent("android.intent.action.VIEW");
                goMarket2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.boostercleaner"));
                goMarket2.setFlags(STORE_PAGE_FLAGS);
                owner.startActivity(goMarket2);
                break;
            case 4:
                Intent goMarket3 = new Intent("android.intent.action.VIEW");
                goMarket3.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.wirelessmicvideoaudiorecorder"));
                goMarket3.setFlags(STORE_PAGE_FLAGS);
                owner.startActivity(goMarket3);
                break;
            case 5:
                Intent goMarket4 = new Intent("android.intent.action.VIEW");
                goMarket4.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.screenrecorderscreencapture"));
                goMarket4.setFlags(STORE_PAGE_FLAGS);
                owner.startActivity(goMarket4);
                break;
            case 6:
                Intent goMarket5 = new Intent("android.intent.action.VIEW");
                goMarket5.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.pdfscanner"));
                goMarket5.setFlags(STORE_PAGE_FLAGS);
                owner.startActivity(goMarket5);
                break;
            case 7:
                try {
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + owner.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + owner.getPackageName())));
                }
                break;
            // More apps: the same two-step fallback as case 7, but to a publisher search in the
            // market scheme and to the developer page over http.
            case 8:
                try {
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Studio")));

                } catch (ActivityNotFoundException e) {
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/developer?id=Example Studio")));

                }
                break;
            // Close button of the exit dialog; does exactly what case 1 does.
            case 9:
                Dialog exitDialog = owner.closeDialog;
                exitDialog.dismiss();
                owner.finish();
                break;
            // Camera tab, which has no pager page of its own.
            case 10:
                TMain main;
                // interstitialAd is non-null only after an interstitial load has stored its ad in
                // the field, as TMain.onCreate's callback does on success.
                if (owner.interstitialAd != null) {
                    main = owner;
                    InterstitialAd ad = main.interstitialAd;
                    // After show, the same ad object gets an InterstitialAdLoader, built from the
                    // owner and a fresh request, as its full-screen content callback. This branch
                    // itself neither restyles the tabs nor opens TNewProject.
                    ad.show(owner);
                    AdRequest adRequest2 = new AdRequest.Builder().build();
                    ad = owner.interstitialAd;
                    InterstitialAdLoader callback = new InterstitialAdLoader(owner, adRequest2);
                    ad.setFullScreenContentCallback(callback);
                } else {
                    // No ad is ready. A new interstitial load starts with MainAdListener as its
                    // callback, and without waiting for it the tabs are restyled with camera
                    // selected and TNewProject opens at once.
                    main = owner;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The ad unit id comes from the admobintrestial string resource, the same one
                    // TMain.onCreate loads with.
                    InterstitialAd.load(main, owner.getResources().getString(R.string.admobintrestial), adRequest, new MainAdListener(owner));


                    // Same tint-then-background pattern as case 0, with the camera button as the
                    // one given backgroundtabbuttons.
                    button = owner.cameraButton;
                    button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                    button = owner.projectsButton;
                    button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                    button = owner.textButton;
                    button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                    button = owner.audioButton;
                    button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                    button = owner.bulbButton;
                    button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                    button = owner.cameraButton;
                    button.setBackgroundResource(R.drawable.backgroundtabbuttons);
                    button = owner.textButton;
                    button.setBackgroundResource(R.drawable.white_back);
                    button = owner.projectsButton;
                    button.setBackgroundResource(R.drawable.white_back);
                    button = owner.audioButton;
                    button.setBackgroundResource(R.drawable.white_back);
                    button = owner.bulbButton;
                    button.setBackgroundResource(R.drawable.white_back);
                    // Started after the restyle, so the camera tab already shows as selected when
                    // the user comes back to this screen.
                    owner.startActivity(new Intent(owner, TNewProject.class));
                }
                break;
            // Projects tab: page 0, projects button highlighted.
            case 11:
                pager = owner.viewPager;
                if (pager != null) {
                    pager.setCurrentItem(0);
                }

                button = owner.projectsButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.textButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.audioButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.bulbButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.cameraButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.projectsButton;
                button.setBackgroundResource(R.drawable.backgroundtabbuttons);
                button = owner.textButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.cameraButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.audioButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.bulbButton;
                button.setBackgroundResource(R.drawable.white_back);
                break;
            // Text tab: page 1, text button highlighted.
            case 12:
                pager = owner.viewPager;
                if (pager != null) {
                    pager.setCurrentItem(1);
                }

                button = owner.projectsButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.textButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.audioButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.bulbButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.cameraButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.projectsButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.textButton;
                button.setBackgroundResource(R.drawable.backgroundtabbuttons);
                button = owner.audioButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.bulbButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.cameraButton;
                button.setBackgroundResource(R.drawable.white_back);
                break;
            // Audio tab: page 2, audio button highlighted.
            case 13:
                pager = owner.viewPager;
                if (pager != null) {
                    pager.setCurrentItem(2);
                }

                button = owner.projectsButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.textButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.audioButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.bulbButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.cameraButton;
                button.setColorFilter(ContextCompat.getColor(owner, R.color.black), PorterDuff.Mode.MULTIPLY);
                button = owner.projectsButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.textButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.audioButton;
                button.setBackgroundResource(R.drawable.backgroundtabbuttons);
                button = owner.bulbButton;
                button.setBackgroundResource(R.drawable.white_back);
                button = owner.cameraButton;
                button.setBackgroundResource(R.drawable.white_back);
                break;
            // An unknown action code throws a NullPointerException, because throwing null does
            // that in Java. A listener built with a code outside 0 to 13 therefore fails on its
            // first click instead of doing nothing.
            default:
                throw null;
        }

    }

    /**
     * Stores the code and owner without checking either; an invalid code or a null owner only
     * shows up on the first click.
     */
    public ButtonClickListener(int action, TMain owner) {
        this.action = action;
        this.owner = owner;
    }
}
