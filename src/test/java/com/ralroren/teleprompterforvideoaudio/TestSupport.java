/*
 * Gives the tests one place for steps that go through Robolectric's shadows: clearing app statics,
 * setting up storage access, running the main looper, reading started activities, reaching list
 * rows and comparing drawables. The class holds no state of its own. reset() should run at the
 * start of each test, before any screen or database object is made, because the statics it clears
 * otherwise carry over.
 */
package com.ralroren.teleprompterforvideoaudio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralroren.teleprompterforvideoaudio.activities.TAddScript;
import com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain;
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import app.list.adapter.database.DatabaseAccess;
import app.video.takes.TakesState;

/** Shared steps of the tests: fresh static state, the system's side of storage access, the main looper. */
final class TestSupport {
    private TestSupport() {
    }

    static Application app() {
        // The application Robolectric made for the current test.
        return RuntimeEnvironment.getApplication();
    }

    /** The app keeps some state in statics, which outlive one test's application. */
    static void reset() {
        // Dropped so that no DatabaseAccess built on an earlier test's application is reused.
        DatabaseAccess.instance = null;
        TakesState.takeReady = false;
        VideoFragment.isRecording = false;
        TRecordingMain.recordingMode = null;
        TAddScript.projectId = 0;
    }

    /** The system's side: a shared storage volume, with all-files access granted or not. */
    static void allFilesAccess(boolean granted) {
        ShadowEnvironment.addExternalDir("storage");
        // The mode is keyed on this app's own uid and package name, so it applies only to the app
        // under test.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode("android:manage_external_storage",
                app().getApplicationInfo().uid, app().getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_DEFAULT);
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(int seconds) {
        // Moves the looper's clock forward by the given seconds and runs what falls due, for
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Intent nextStarted() {
        // Removes and returns the oldest queued activity start, or null when none is queued.
        return shadowOf(app()).getNextStartedActivity();
    }

    static String startedClass() {
        Intent intent = nextStarted();
        // Null both when nothing was started and when the intent names no component.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Lays the list out at a phone's size and returns the row at position. */
    static View row(RecyclerView list, int position) {
        // A row outside what fits in 800 pixels gets no view holder, and the call below then
        // throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An interstitial that the ad service cannot show: it tells its callback so, later, on the main looper. */
    static final class UnshowableAd extends InterstitialAd {
        /**
         * Null until the code under test sets it; show() reads it only when its post runs.
         */
        private FullScreenContentCallback callback;

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Posted rather than called directly, so the failure arrives only when the test runs
            // the main looper.
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown")));
        }
    }

    static boolean shows(Drawable drawable, int resId) {
        // Drawables loaded from the same resource share a constant state, so equality shows that
        // the given drawable came from resId.
        return drawable.getConstantState().equals(ContextCompat.getDrawable(app(), resId).getConstantState());
    }
}
