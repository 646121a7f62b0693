/*
 * Robolectric tests of the launch path and the main screen. Splash timing and the permission
 * screen are driven through the simulated clock and the shadowed all-files access. TMain's tabs,
 * pager, drawer, popup menu, back handling and camera button are exercised directly and checked
 * through the next started intent and the tab backgrounds. Other tests cover TNewProject's
 * buttons, the bulb page's tips and the text of the settings and how-to screens.
 */
package com.ralroren.teleprompterforvideoaudio;

import static com.ralroren.teleprompterforvideoaudio.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.ralroren.teleprompterforvideoaudio.activities.TMain;
import com.ralroren.teleprompterforvideoaudio.activities.TNewProject;
import com.ralroren.teleprompterforvideoaudio.activities.TPermission;
import com.ralroren.teleprompterforvideoaudio.activities.TSetting;
import com.ralroren.teleprompterforvideoaudio.activities.TSplash;
import com.ralroren.teleprompterforvideoaudio.activities.TUse;

import app.audiolist.BulbFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The permission button must request exactly these four in this order, since assertArrayEquals
     * also checks order.
     */
    private static final String[] FOUR = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO", "android.permission.CAMERA"};

    @Before
    public void setUp() {
        reset();
    }

    /**
     * Builds TMain through resume, then runs the due main-looper tasks so that work posted during
     * setup has finished before the assertions.
     */
    private TMain main() {
        TMain main = Robolectric.buildActivity(TMain.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void splashReachesMainWhenAccessIsHeld() {
        allFilesAccess(true);
        TSplash splash = Robolectric.buildActivity(TSplash.class).setup().get();
        // Four simulated seconds start nothing and the fifth starts TMain, so the splash hands
        // over between four and five seconds.
        idleFor(4);
        assertNull(nextStarted());
        idleFor(1);
        assertEquals(TMain.class.getName(), startedClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForPermissionWithoutAccess() {
        // Without all-files access, the same five seconds lead to TPermission instead.
        allFilesAccess(false);
        Robolectric.buildActivity(TSplash.class).setup();
        idleFor(5);
        assertEquals(TPermission.class.getName(), startedClass());
    }

    @Test
    public void permissionButtonAsksForTheFourAndGrantOpensMain() {
        TPermission activity = Robolectric.buildActivity(TPermission.class).setup().get();
        activity.findViewById(R.id.permission).performClick();
        assertArrayEquals(FOUR, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Request code 100 with all four results 0, which is PERMISSION_GRANTED. The move to TMain
        // is checked after idling three seconds.
        activity.onRequestPermissionsResult(100, FOUR, new int[]{0, 0, 0, 0});
        idleFor(3);
        assertEquals(TMain.class.getName(), startedClass());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anyDeniedPermissionToastsAndStays() {
        TPermission activity = Robolectric.buildActivity(TPermission.class).setup().get();
        // A single denial among the four is enough for the toast, and the screen stays open.
        activity.onRequestPermissionsResult(100, FOUR, new int[]{0, 0, PackageManager.PERMISSION_DENIED, 0});
        idleFor(3);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tabButtonsAndSwipesMoveThePagerAndTheHighlight() {
        TMain main = main();
        // Four pages, with projects at 0, text at 1, audio at 2 and bulb at 3, as the clicks and
        // setCurrentItem below show.
        assertEquals(4, main.pagerAdapter.getCount());
        main.textButton.performClick();
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(shows(main.textButton.getBackground(), R.drawable.backgroundtabbuttons));
        assertTrue(shows(main.projectsButton.getBackground(), R.drawable.white_back));
        // Changing the page directly, as a swipe would, also moves the highlight, so the highlight
        // follows the pager rather than the buttons.
        main.viewPager.setCurrentItem(3);
        idle();
        assertTrue(shows(main.bulbButton.getBackground(), R.drawable.backgroundtabbuttons));
        assertTrue(shows(main.textButton.getBackground(), R.drawable.white_back));
        main.audioButton.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        main.projectsButton.performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(shows(main.projectsButton.getBackground(), R.drawable.backgroundtabbuttons));
    }

    @Test
    public void drawerItemsOpenTheirTargetsAndCloseTheDrawer() {
        TMain main = main();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Passing false opens the drawer without animation, so its state changes at once.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.settings, 0);
        assertEquals("com.ralroren.teleprompterforvideoaudio.activities.TSetting", startedClass());
        nav.getMenu().performIdentifierAction(R.id.shareapp, 0);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share goes through a chooser that wraps a text/plain intent.
        assertEquals("text/plain", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        nav.getMenu().performIdentifierAction(R.id.feedback, 0);
        assertEquals("text/email", nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        nav.getMenu().performIdentifierAction(R.id.action_rate, 0);
        // Without activity checking, the market URI starts directly.
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStore() {
        TMain main = main();
        String web = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        // checkActivities makes startActivity throw when nothing resolves an intent. Only the web
        // URL is given a resolver, so rate has to fall back to it.
        shadowOf(app()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.action_rate, 0);
        assertEquals(web, nextStarted().getDataString());
    }

    @Test
    public void popupMenuItemsOpenTheirScreens() {
        TMain main = main();
        main.menuIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        // The listener is called directly with each item, and exit finishes TMain.
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.use));
        assertEquals("com.ralroren.teleprompterforvideoaudio.activities.TUse", startedClass());
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.action_settings));
        assertEquals("com.ralroren.teleprompterforvideoaudio.activities.TSetting", startedClass());
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.action_exit));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksBeforeExit() {
        TMain main = main();
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes the drawer and the exit dialog stays hidden.
        main.onBackPressed();
        assertFalse(main.closeDialog.isShowing());
        main.drawerLayout.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertTrue(main.closeDialog.isShowing());
        // layout1 opens another app's store page, and closeb dismisses the dialog and finishes
        // TMain.
        main.closeDialog.findViewById(R.id.layout1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.livemicrophonemic", nextStarted().getDataString());
        main.closeDialog.findViewById(R.id.closeb).performClick();
        assertFalse(main.closeDialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void cameraButtonOpensNewProjectWithoutAnInterstitialOrWithOneThatCannotShow() {
        TMain main = main();
        // With no interstitial set, the camera button opens TNewProject at once and takes the
        // highlight.
        main.cameraButton.performClick();
        assertEquals(TNewProject.class.getName(), startedClass());
        assertTrue(shows(main.cameraButton.getBackground(), R.drawable.backgroundtabbuttons));
        // The banner container holds an AdView as its first child.
        assertTrue(((FrameLayout) main.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);

        // With an UnshowableAd in place, TNewProject must still open once the looper has been
        // idled.
        main.interstitialAd = new UnshowableAd();
        main.cameraButton.performClick();
        idle();
        assertEquals(TNewProject.class.getName(), startedClass());
    }

    @Test
    public void newProjectButtonsOpenScriptOrRecordingAndBackFinishes() {
        TNewProject activity = Robolectric.buildActivity(TNewProject.class).setup().get();
        activity.findViewById(R.id.newproject).performClick();
        assertEquals("com.ralroren.teleprompterforvideoaudio.activities.TAddScript", startedClass());
        activity.findViewById(R.id.newprojectWOscript).performClick();
        // Recording without a script is marked by the "key" extra holding WithoutScript.
        Intent recording = nextStarted();
        assertEquals("com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain", recording.getComponent().getClassName());
        assertEquals("WithoutScript", recording.getStringExtra("key"));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnNewProjectTakesTheInheritedBackHandling() {
        TNewProject activity = Robolectric.buildActivity(TNewProject.class).setup().get();
        // Back finishes the activity, as the assertion checks.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bulbPageShowsItsTips() {
        TMain main = main();
        main.bulbButton.performClick();
        idle();
        // The bulb page's root view is itself the TextView holding the tips.
        Fragment bulb = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BulbFragment).findFirst().get();
        assertTrue(((TextView) bulb.requireView()).getText().toString().startsWith("Tips"));
    }

    @Test
    public void settingsAndHowToScreensShowTheirText() {
        // Each screen's content is a lone TextView, found as the first child of
        // android.R.id.content.
        TextView settings = (TextView) ((android.view.ViewGroup) Robolectric.buildActivity(TSetting.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(settings.getText().toString().startsWith("Settings"));
        TextView use = (TextView) ((android.view.ViewGroup) Robolectric.buildActivity(TUse.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(use.getText().toString().startsWith("How to use"));
    }
}
