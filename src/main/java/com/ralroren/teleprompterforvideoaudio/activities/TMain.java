/*
 * Hosts the app's main screen: a pager filled by PdfPagerAdapter, five tab buttons, a navigation
 * drawer, a popup menu, a banner ad, a cached interstitial and an exit dialog. onCreate builds all
 * of this in one pass and gives each tab button and dialog view a ButtonClickListener with an
 * action code. Those listeners, the drawer and menu handlers, and the pager's page listener all
 * read and change this activity's public fields. The page listener and the tab listeners apply the
 * same tab highlighting, so swiping and tapping leave the tabs in the same state. Back closes an
 * open drawer or else shows the exit dialog, and the lifecycle methods pause, resume and destroy
 * the banner with the activity and refresh the pager on each resume.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.ralroren.teleprompterforvideoaudio.R;

import app.pdf.PdfPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Fields are public so ButtonClickListener, a separate class, can read and change the views, the
 * dialog and the interstitial directly.
 */
public final class TMain extends AppCompatActivity {

    /**
     * Exit dialog built at the end of onCreate and reused for every back press; listener actions 1
     * and 9 dismiss it before finishing.
     */
    public Dialog closeDialog;
    /**
     * The five tab buttons are looked up in onCreate. Any tab click or page change restyles all
     * five without null checks, so each must exist in the layout by then.
     */
    public ImageButton  bulbButton, cameraButton;
    public ImageButton  projectsButton;
    public ImageButton  audioButton;
    public ImageButton  textButton;
    /**
     * Created in onCreate and notified of changes on every onResume, which relies on onCreate
     * having run first.
     */
    public PdfPagerAdapter pagerAdapter;
    /**
     * Null until an interstitial load succeeds. The load callback in onCreate stores the ad on
     * success and resets the field to null on failure; listener action 10 shows the ad when it is
     * non-null.
     */
    public InterstitialAd interstitialAd;
    public DrawerLayout drawerLayout;
    public ViewPager viewPager;
    /**
     * Created only inside the runnable posted in onCreate, so it stays null until that runs;
     * onPause, onResume and onDestroy check for null for that reason.
     */
    public AdView adView;
    public ImageView menuIcon;
    public FrameLayout adContainer ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since every findViewById below searches this layout.
        setContentView(R.layout.tmain);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        final Window window = getWindow();
        // The window must draw system bar backgrounds, with translucent status turned off, for the
        // status bar color set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black));

        MobileAds.initialize(this, AdInitListener.INSTANCE);
        adContainer = findViewById(R.id.ad_view_container);
        // The banner setup is posted to the container so it runs after a layout pass, when
        // getWidth can report the container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Create a new ad view.
                adView = new AdView(TMain.this);
                adView.setAdUnitId(getString(R.string.admobbanner));

                // This local copy shadows the field; both refer to the same container.
                final FrameLayout adContainer = TMain.this.adContainer;
                adContainer.removeAllViews();
                adContainer.addView(adView);

                final TMain activity = TMain.this;
                WindowManager windowManager = activity.getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    adWidthPixels = (float)outMetrics.widthPixels;
                }

                // Adaptive banner sizes take a width in density-independent pixels. For example,
                // 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                // Asks the ads SDK for an anchored adaptive banner height that suits this width in
                // the current orientation.
                final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

                // Set the adaptive banner size.
                adView.setAdSize(adSize);

                // Create an ad request.
                AdRequest adRequest1 = new AdRequest.Builder().build();

                // Start loading the ad in the background.
                adView.loadAd(adRequest1);
                adView.setAdListener(new BannerAdListener());
            }
        });





        // Starts the first interstitial load. In this file the callback is the only code that
        // writes interstitialAd, so action 10 sees null until a load has finished successfully.
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admobintrestial), adRequest, new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                TMain.this.interstitialAd = null;
            }

            public void onAdLoaded(InterstitialAd ad) {
                TMain.this.interstitialAd = ad;
            }
        });

   


        this.projectsButton = findViewById(R.id.fragallprojects);
        this.textButton = findViewById(R.id.fragtext);
        this.cameraButton = findViewById(R.id.opencamera);
        this.audioButton = findViewById(R.id.fragaudio);
        this.bulbButton = findViewById(R.id.fragbulb);
        this.viewPager = findViewById(R.id.viewPager);

        View menuView = findViewById(R.id.menuitem);
        this.menuIcon = (ImageView) menuView;

        // Pages come from PdfPagerAdapter through the support fragment manager. The adapter is
        // attached only when the pager exists, but it is always created because onResume uses it.
        this.pagerAdapter = new PdfPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }

        // navigationView, drawerLayout and toolbar are used without null checks, so the layout
        // must provide all three.
        NavigationView navigationView = findViewById(R.id.nav_view);
        View drawerView = findViewById(R.id.drawer_layout);
        this.drawerLayout = (DrawerLayout) drawerView;

        Toolbar toolbar =  findViewById(R.id.toolbar);

        // A null tint list leaves the drawer menu icons in their own colors instead of the default
        // tint.
        navigationView.setItemIconTintList(null);
        DrawerLayout drawer = this.drawerLayout;


        // Links the drawer to the toolbar's navigation icon; the two strings describe the open and
        // close actions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        // Register the toggle as a drawer listener.
        drawer.addDrawerListener(toggle);

        // Sync the toggle with the current drawer state.
        toggle.syncState();
        // Colors the toggle's hamburger and arrow icon white.
        toggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(this, R.color.white));


        navigationView.setNavigationItemSelectedListener((new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public final boolean onNavigationItemSelected(MenuItem it) {
                // Each handled item breaks out to close the drawer below; home does nothing else.
                // An id not listed returns true at once and leaves the drawer open.
                switch(it.getItemId()) {
                    // Same market-then-http fallback as listener action 8.
                    case R.id.action_more:
                        try {
                            TMain.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Studio")));

                        } catch (ActivityNotFoundException e) {
                            TMain.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/developer?id=Example Studio")));

                        }
                        break;
                    case R.id.action_policy:
                        // Opens the policy page with a plain VIEW intent.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy")));

                        break;
                    // Same market-then-https fallback as listener action 7, for this app's own
                    // package.
                    case R.id.action_rate:
                        try {
                            TMain.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + TMain.this.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            TMain.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + TMain.this.getPackageName())));
                        }
                        break;
                    case R.id.feedback:
                        // A SEND intent with type text/email and a pre-filled address, subject and
                        // body, shown through a chooser so the user picks the mail app.
                        Intent emailIntent = new Intent("android.intent.action.SEND");
                        emailIntent.setType("text/email");
                        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                        emailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback");
                        emailIntent.putExtra("android.intent.extra.TEXT", "Dear ...," );
                        startActivity(Intent.createChooser(emailIntent, "Send Feedback:"));
                        break;
                    case R.id.home:
                        break;
                    case R.id.settings:
                        startActivity(new Intent(TMain.this,TSetting.class));
                        break;
                    case R.id.shareapp:
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        String shareBody = "Application Link : https://play.google.com/store/apps/details?id=" + TMain.this.getPackageName();
                        sendIntent.putExtra("android.intent.extra.SUBJECT", "App link");
                        sendIntent.putExtra("android.intent.extra.TEXT", shareBody);
                        startActivity(Intent.createChooser(sendIntent, "Share App Link Via :"));
                        break;
                    default:
                        return true;
                }

                // Goes through getDrawerLayout, which returns the drawerLayout field set earlier
                // in onCreate.
                TMain.this.getDrawerLayout().closeDrawer(GravityCompat.START);
                return true;
            }
        }));
        ViewPager pager = this.viewPager;
        if (pager != null) {
            // Registered only when the pager exists; only onPageSelected does any work.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        ImageButton button = TMain.this.projectsButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.textButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.audioButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.bulbButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.cameraButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.projectsButton;
                        button.setBackgroundResource(R.drawable.backgroundtabbuttons);
                        button = TMain.this.textButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.cameraButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.audioButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.bulbButton;
                        button.setBackgroundResource(R.drawable.white_back);
                    } else if (position == 1) {
                        ImageButton button = TMain.this.projectsButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.textButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.audioButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.bulbButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.cameraButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.projectsButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.textButton;
                        button.setBackgroundResource(R.drawable.backgroundtabbuttons);
                        button = TMain.this.audioButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.bulbButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.cameraButton;
                        button.setBackgroundResource(R.drawable.white_back);
                    } else if (position == 2) {
                        ImageButton button = TMain.this.projectsButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.textButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.audioButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.bulbButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.cameraButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.projectsButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.textButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.audioButton;
                        button.setBackgroundResource(R.drawable.backgroundtabbuttons);
                        button = TMain.this.bulbButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.cameraButton;
                        button.setBackgroundResource(R.drawable.white_back);

                    } else if (position == 3) {
                        ImageButton button = TMain.this.projectsButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.textButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.audioButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.cameraButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.bulbButton;
                        button.setColorFilter(ContextCompat.getColor(TMain.this.getApplicationContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
                        button = TMain.this.projectsButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.textButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.audioButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.cameraButton;
                        button.setBackgroundResource(R.drawable.white_back);
                        button = TMain.this.bulbButton;
                        button.setBackgroundResource(R.drawable.backgroundtabbuttons);

                    }
                }

            });
        }
        // Each tab gets its action code: camera 10, projects 11, text 12, audio 13 and bulb 0. A
        // button missing from the layout simply gets no listener.
        ImageButton tabButton = this.cameraButton;
        if (tabButton != null) {
            tabButton.setOnClickListener(new ButtonClickListener(10,TMain.this));
        }

        tabButton = this.projectsButton;
        if (tabButton != null) {
            tabButton.setOnClickListener(new ButtonClickListener(11,TMain.this));
        }

        tabButton = this.textButton;
        if (tabButton != null) {
            tabButton.setOnClickListener(new ButtonClickListener(12,TMain.this));
        }

        tabButton = this.audioButton;
        if (tabButton != null) {
            tabButton.setOnClickListener(new ButtonClickListener(13,TMain.this));
        }

        tabButton = this.bulbButton;
        if (tabButton != null) {
            tabButton.setOnClickListener(new ButtonClickListener(0,TMain.this));
        }

        // menuIcon is used without a null check. The popup is built anew on each tap from the same
        // optionmenu resource that onCreateOptionsMenu inflates.
        ImageView menuButton = this.menuIcon;
        menuButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                final PopupMenu popup = new PopupMenu(TMain.this, TMain.this.menuIcon);
                popup.getMenuInflater().inflate(R.menu.optionmenu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public final boolean onMenuItemClick(MenuItem item) {
                        // Every path returns true. The default case hands the item to
                        // AppCompatActivity's onOptionsItemSelected directly, skipping this
                        // class's override, and ignores its result.
                        switch(item.getItemId()) {
                            case R.id.action_exit:
                                // Finishes straight away, without showing the exit dialog that
                                // back shows.
                                TMain.this.finish();
                                break;
                            case R.id.action_more:
                                try {
                                    TMain.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Studio")));

                                } catch (ActivityNotFoundException e) {
                                    TMain.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/developer?id=Example Studio")));

                                }
                                break;
                            case R.id.action_policy:
                                TMain.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy")));

                                break;
                            case R.id.action_rate:
                                try {
                                    TMain.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + TMain.this.getPackageName())));
                                } catch (ActivityNotFoundException e) {
                                    TMain.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + TMain.this.getPackageName())));
                                }
                                break;
                            // Here settings opens TSetting, while the action-bar path in
                            // onOptionsItemSelected shows a toast for the same id.
                            case R.id.action_settings:
                                TMain.this.startActivity(new Intent(TMain.this,TSetting.class));
                                break;
                            case R.id.action_share:
                                Intent sendIntent = new Intent("android.intent.action.SEND");
                                sendIntent.setType("text/plain");
                                String shareBody = "Application Link : https://play.google.com/store/apps/details?id=" + TMain.this.getPackageName();
                                sendIntent.putExtra("android.intent.extra.SUBJECT", "App link");
                                sendIntent.putExtra("android.intent.extra.TEXT", shareBody);
                                TMain.this.startActivity(Intent.createChooser(sendIntent, "Share App Link Via :"));
                                break;
                            case R.id.use:
                                // Opens TUse.
                                TMain.this.startActivity(new Intent(TMain.this,TUse.class));
                                break;
                            default:
                                TMain.super.onOptionsItemSelected(item);
                                break;

                        }

                        return true;
                    }
                });
                popup.show();
            }
        }));
        // Built once and shown again on each back press. It has no title bar, a touch outside does
        // not close it, and being cancelable lets the back key dismiss it.
        closeDialog = new Dialog(this);
        this.closeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.closeDialog.setContentView(R.layout.closedialog);
        this.closeDialog.setCanceledOnTouchOutside(false);
        this.closeDialog.setCancelable(true);
        // Each clickable view in the dialog gets its action code: close icon 1, rows layout1 to
        // layout5 codes 2 to 6, rate 7, more 8 and close button 9. All of these views are used
        // without null checks, so the closedialog layout must contain every one.
        ImageView closeIcon = this.closeDialog.findViewById(R.id.close);
        closeIcon.setOnClickListener(new ButtonClickListener(1,TMain.this));

        this.closeDialog.findViewById(R.id.layout1).setOnClickListener(new ButtonClickListener(2,TMain.this));

        this.closeDialog.findViewById(R.id.layout2).setOnClickListener(new ButtonClickListener(3,TMain.this));

        this.closeDialog.findViewById(R.id.layout3).setOnClickListener(new ButtonClickListener(4,TMain.this));

        this.closeDialog.findViewById(R.id.layout4).setOnClickListener(new ButtonClickListener(5,TMain.this));

        this.closeDialog.findViewById(R.id.layout5).setOnClickListener(new ButtonClickListener(6,TMain.this));

        final Button rateBtn = this.closeDialog.findViewById(R.id.rate);
        final Button moreBtn = this.closeDialog.findViewById(R.id.more);
        final Button closeBtn = this.closeDialog.findViewById(R.id.closeb);
        moreBtn.setOnClickListener(new ButtonClickListener(8,TMain.this));
        rateBtn.setOnClickListener(new ButtonClickListener(7,TMain.this));
        closeBtn.setOnClickListener(new ButtonClickListener(9,TMain.this));
    }





    /**
     * Lifecycle order puts onCreate before the first onResume, so pagerAdapter is set by then;
     * adView may still be null if the posted banner setup has not run.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        // Notify the pager adapter that its data has changed.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every start, not only the first. mkdirs on an existing folder just returns false, so
     * repeating it changes nothing.
     */
    @Override
    public  void onStart() {
        super.onStart();


        // getExternalFilesDir(null) returns null when shared storage is unavailable, and no
        // folder can then be made.
        File file = getExternalFilesDir(null);
        if (file == null) return;
        // The folder is AudioPrompter inside this app's external files directory, for example the
        // returned path plus "/AudioPrompter".
        String folder_main = file.getAbsolutePath() + "/AudioPrompter";
        File ff = new File(folder_main);
        ff.mkdirs();

        // Logs the folder path at error level under the tag kop.
        Log.e("kop", ff.getPath());

        // A second folder named Prompter at the root of shared external storage. The results of
        // mkdir and mkdirs are ignored, so a failure leaves no trace here.
        File newFile = new File(Environment.getExternalStorageDirectory(), "Prompter");
        newFile.mkdir();
        newFile.mkdirs();
        newFile.mkdir();
    }

    /**
     * Used by the navigation listener to close the drawer after an item is handled.
     */
    public final DrawerLayout getDrawerLayout() {
        return this.drawerLayout;
    }

    /**
     * Back closes an open start drawer first and otherwise shows the exit dialog.
     * super.onBackPressed is never called, so back by itself never finishes the activity; only the
     * dialog's close actions or the exit menu item do.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = this.drawerLayout;

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer = this.drawerLayout;

            drawer.closeDrawer(GravityCompat.START);
        } else {
            Dialog dialog = this.closeDialog;
            dialog.show();
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.optionmenu, menu);
        // Returns the superclass result once the same optionmenu used by the popup is inflated.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Action-bar handler for the optionmenu items. Exit finishes, settings only shows a toast, and
     * share sends the same link text as the popup; any other id goes to the superclass and its
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch(item.getItemId()) {
            case R.id.action_exit:
                this.finish();
                handled = true;
                break;
            case R.id.action_settings:
                Toast.makeText(this.getApplicationContext(), "In the Next Update", Toast.LENGTH_LONG).show();
                handled = true;
                break;
            case R.id.action_share:
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                String shareBody = "Application Link : https://play.google.com/store/apps/details?id=" + this.getPackageName();
                sendIntent.putExtra("android.intent.extra.SUBJECT", "App link");
                sendIntent.putExtra("android.intent.extra.TEXT", shareBody);
                this.startActivity(Intent.createChooser(sendIntent, "Share App Link Via :"));
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onPause() {
        // Pause the AdView.
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

}
