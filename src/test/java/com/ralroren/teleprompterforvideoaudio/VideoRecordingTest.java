/*
 * Robolectric tests that open TRecordingMain with a "key" extra, take the VideoFragment its
 * NavHostFragment shows, drive its buttons, timer, settings sheet and gestures, and check the
 * fragment's state, the camera use cases, the preferences and the saved projects and takes.
 * Stopping a recording makes VideoCapture insert a row through the content resolver;
 * MediaStoreProvider, registered under MediaStore's "media" authority, keeps that row and answers
 * the path query, so saved projects carry a "/storage/..." path built from it. setUp must run
 * before any activity is built, since it clears the provider's rows and stores the title and
 * script the screens should show.
 */
package com.ralroren.teleprompterforvideoaudio;

import static com.ralroren.teleprompterforvideoaudio.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ralroren.teleprompterforvideoaudio.activities.TAddScript;
import com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain;
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.list.adapter.database.DatabaseAccess;
import app.model.Project;
import app.prefs.core.store.PrefsStore;
import app.prompter.ui.databinding.FragmentVideoBinding;
import app.ui.PanelHeightListener;
import app.ui.PlaybackPanel;
import app.ui.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordingTest {
    /**
     * Granted by open() before the activity is built; the denied-permissions test skips the grant
     * and answers the activity's own request with denials.
     */
    static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION"};

    /** The system's media store: keeps what is inserted and answers with the file path of each row. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so it is shared by every provider instance and outlives each test until setUp
         * clears it; the row with id n sits at index n - 1.
         */
        static final ArrayList<ContentValues> inserted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // The id is the list size after the add, so the first insert gets id 1 and the second
            // id 2; query relies on this numbering.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order are ignored; id 1 reads index 0, and an id that
            // was never handed out makes get throw.
            ContentValues values = inserted.get((int) ContentUris.parseId(uri) - 1);
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            // The single DATA column holds "/storage/" + relative path + display name + ".mp4"; a
            // relative path "DCIM/Rec/" with name "take1" gives "/storage/DCIM/Rec/take1.mp4", the
            // form the first test checks with startsWith.
            cursor.addRow(new Object[]{"/storage/" + values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                    + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".mp4"});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Changes nothing and reports zero affected rows; delete below does the same.
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }
    }

    /**
     * Filled in setUp before any activity starts; the settings test later reads its
     * sharedPreferences to see the speed the sheet stored.
     */
    private PrefsStore prefs;
    /**
     * Opened again by each projects() call and closed in tearDown; getTakes is only called right
     * after projects(), so it runs on an opened connection.
     */
    private DatabaseAccess db;

    @Before
    public void setUp() {
        reset();
        // The list is static, so without this a test would see rows from earlier tests and its
        // index 0 and id numbering would be off.
        MediaStoreProvider.inserted.clear();
        // Registering under "media" routes the app's MediaStore inserts and path queries to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        prefs = new PrefsStore();
        prefs.init(app());
        // The PreScript, AddScript and withscript checks expect this title and these two script
        // lines in what they save.
        prefs.putString("title", "Demo");
        prefs.putString("script", "Line one\nLine two");
        db = new DatabaseAccess(app());
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Set by open() or by the denied-permissions test; host() and shown() read it, so they work
     * only after one of those.
     */
    private TRecordingMain activity;

    /**
     * key picks the screen's mode; the tests use "PreScript", "WithoutScript", "AddScript" and
     * "withscript". Permissions are granted first so setup() builds the activity with camera
     * access, and the fragment is looked up only after idle(). Each call replaces activity, so
     * later host() and shown() calls see the newest screen.
     */
    private VideoFragment open(String key) {
        shadowOf(app()).grantPermissions(CAMERA_PERMISSIONS);
        activity = Robolectric.buildActivity(TRecordingMain.class, new Intent().putExtra("key", key)).setup().get();
        idle();
        return shown();
    }

    /** The screen that TRecordingMain's NavHostFragment shows. */
    private VideoFragment shown() {
        // Two lookups with one id: in the activity, fragment_container holds the NavHostFragment
        // (see host()), and in that host's child manager it holds the current destination. The
        // cast fails if the destination is not a VideoFragment.
        return (VideoFragment) host().getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private ArrayList<Project> projects() {
        db.open();
        return db.getProjects();
    }

    private static void tap(View view) {
        // performClick calls the click listener at once, and idle() follows so the caller asserts
        // only after it.
        view.performClick();
        idle();
    }

    @Test
    public void recordingWithAStoredScriptScrollsItAndSavesProjectAndTake() {
        VideoFragment fragment = open("PreScript");
        FragmentVideoBinding binding = fragment.getBinding();
        assertNotNull(fragment.camera);
        assertNotNull(fragment.videoCapture);
        assertEquals(View.VISIBLE, binding.slideShowScroll.getVisibility());
        // performClick plus a single runOneTask lets the test catch the blink animation already
        // started; the full idle() then runs before isRecording is checked.
        binding.btnRecordVideo.performClick();
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        assertTrue(fragment.getBlinkAnimator().isStarted());
        idle();
        assertTrue(VideoFragment.isRecording);
        assertEquals("Line one\nLine two", binding.textScrolling.getText().toString());
        // 60 is the speed expected when no "scrollspeed" preference is stored, as setUp stores
        // none; the settings test shows a stored value replacing it.
        assertEquals(60, fragment.getScrollController().speed);
        assertEquals(View.GONE, binding.btnSwitchCamera.getVisibility());
        // While recording, back must not finish the activity; it finishes only after the second
        // tap stops recording.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // This tap stops recording: VideoCapture inserts a row into MediaStoreProvider, and the
        // project and take saved afterwards carry the path its query returns.
        tap(binding.btnRecordVideo);
        assertFalse(VideoFragment.isRecording);
        assertEquals(View.VISIBLE, binding.btnSwitchCamera.getVisibility());
        assertTrue(activity.isFinishing());
        // The relative path comes from the ContentValues the fragment handed to the insert, so it
        // is read from the provider's first stored row.
        assertEquals("DCIM/JaneDoeRecordings/", MediaStoreProvider.inserted.get(0).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        ArrayList<Project> projects = projects();
        assertEquals(1, projects.size());
        assertEquals("Demo", projects.get(0).title);
        assertEquals("Line one\nLine two", projects.get(0).script);
        assertTrue(projects.get(0).videoUri.startsWith("/storage/DCIM/JaneDoeRecordings/"));
        // getTakes takes the project id as a string; the one take must carry the same path as its
        // project.
        assertEquals(projects.get(0).videoUri, db.getTakes(String.valueOf(projects.get(0).projectId)).get(0).videoUri);
    }

    @Test
    public void eachModeWritesItsRows() {
        // WithoutScript hides the script panel and, per the check after the first tap, creates no
        // scroll controller.
        VideoFragment fragment = open("WithoutScript");
        assertEquals(View.GONE, fragment.getBinding().slideShowScroll.getVisibility());
        tap(fragment.getBinding().btnRecordVideo);
        assertNull(fragment.getScrollController());
        tap(fragment.getBinding().btnRecordVideo);
        // This mode saves the fixed title "My Project" and an empty script, not the "Demo" prefs
        // from setUp.
        Project withoutScript = projects().get(0);
        assertEquals("My Project", withoutScript.title);
        assertEquals("", withoutScript.script);
        assertEquals(1, db.getTakes(String.valueOf(withoutScript.projectId)).size());

        // AddScript adds a second project from the stored title and script.
        fragment = open("AddScript");
        tap(fragment.getBinding().btnRecordVideo);
        tap(fragment.getBinding().btnRecordVideo);
        assertEquals(2, projects().size());
        assertEquals("Demo", projects().get(0).title);

        // A static field of TAddScript selects the project that "withscript" rewrites; the checks
        // below expect no new project, that project's id kept with the title now "Demo", and a
        // second take under it.
        TAddScript.projectId = withoutScript.projectId;
        fragment = open("withscript");
        tap(fragment.getBinding().btnRecordVideo);
        tap(fragment.getBinding().btnRecordVideo);
        ArrayList<Project> projects = projects();
        assertEquals(2, projects.size());
        Project rewritten = projects.get(1);
        assertEquals(withoutScript.projectId, rewritten.projectId);
        assertEquals("Demo", rewritten.title);
        assertEquals(2, db.getTakes(String.valueOf(withoutScript.projectId)).size());
    }

    @Test
    public void anInterstitialThatCannotShowStillStopsTheRecording() {
        VideoFragment fragment = open("WithoutScript");
        // InterstitialAd.load never delivers an ad here, so the test hands the fragment's load
        // callback an UnshowableAd directly; stopping must still end recording, finish the
        // activity and save one project.
        new VideoFragment.InterstitialLoadCallback(fragment, new AdRequest.Builder().build()).onAdLoaded(new UnshowableAd());
        tap(fragment.getBinding().btnRecordVideo);
        tap(fragment.getBinding().btnRecordVideo);
        assertFalse(VideoFragment.isRecording);
        assertTrue(activity.isFinishing());
        assertEquals(1, projects().size());
    }

    @Test
    public void turningTheScreenTurnsPreviewAndCapture() {
        VideoFragment fragment = open("WithoutScript");
        // Turning the view finder's display to 90 degrees should, after idle(), reach both use
        // cases through their targetRotation fields.
        shadowOf(fragment.getBinding().viewFinder.getDisplay()).setRotation(Surface.ROTATION_90);
        idle();
        assertEquals(Surface.ROTATION_90, fragment.preview.targetRotation);
        assertEquals(Surface.ROTATION_90, fragment.videoCapture.targetRotation);
    }

    @Test
    public void timerCountsDownBeforeRecording() {
        VideoFragment fragment = open("WithoutScript");
        FragmentVideoBinding binding = fragment.getBinding();
        // The first tap opens the timer options; the 3 option sets timerMode 2 and hides them
        // again. The next test checks the others: the 10 option gives 3, off gives 1.
        tap(binding.btnTimer);
        assertEquals(View.VISIBLE, binding.llTimerOptions.getVisibility());
        tap(binding.btnTimer3);
        idleFor(1);
        assertEquals(2, fragment.timerMode);
        assertTrue(shows(binding.btnTimer.getDrawable(), R.drawable.ic_timer_3));
        assertEquals(View.GONE, binding.llTimerOptions.getVisibility());
        // runOneTask runs only the first queued task, so the countdown shows "3" while recording
        // has not started; after idleFor(3) recording runs and the countdown text is cleared.
        binding.btnRecordVideo.performClick();
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        assertEquals("3", binding.tvCountDown.getText().toString());
        assertFalse(VideoFragment.isRecording);
        idleFor(3);
        assertTrue(VideoFragment.isRecording);
        assertEquals("", binding.tvCountDown.getText().toString());
    }

    /**
     * 360 x 640 dp at xhdpi, a density of 2, gives a 720 x 1280 px screen on which each option
     * must have width and end inside the root view.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void timerOptionsLieOnScreenAndSetTheirModeAndIcon() {
        VideoFragment fragment = open("WithoutScript");
        FragmentVideoBinding binding = fragment.getBinding();
        // Each row is {option view id, expected timerMode, expected timer icon}.
        int[][] cases = {{R.id.btnTimer10, 3, R.drawable.ic_timer_10}, {R.id.btnTimerOff, 1, R.drawable.ic_timer_off}};
        for (int[] c : cases) {
            // Picking an option hides the list, so it is reopened on every pass.
            tap(binding.btnTimer);
            View option = binding.rootView.findViewById(c[0]);
            int[] at = new int[2];
            option.getLocationOnScreen(at);
            assertTrue(option.getWidth() > 0);
            // Right edge on screen: left x plus width must not pass the root view's width.
            assertTrue(at[0] + option.getWidth() <= binding.rootView.getWidth());
            tap(option);
            idleFor(1);
            assertEquals(c[1], fragment.timerMode);
            assertTrue(shows(binding.btnTimer.getDrawable(), c[2]));
        }
    }

    @Test
    public void tappingTheScriptPausesAndResumesIt() {
        VideoFragment fragment = open("PreScript");
        tap(fragment.getBinding().btnRecordVideo);
        View text = fragment.getBinding().verticalOuterId;
        // The first tap pauses the scroll and shows the settings button; the second resumes and
        // hides it again.
        tap(text);
        assertTrue(fragment.getScrollController().paused);
        assertEquals(View.VISIBLE, fragment.getBinding().btnSettings.getVisibility());
        tap(text);
        assertFalse(fragment.getScrollController().paused);
        assertEquals(View.GONE, fragment.getBinding().btnSettings.getVisibility());
    }

    @Test
    public void settingsSheetSetsPanelHeightAndStoredSpeed() {
        VideoFragment fragment = open("PreScript");
        tap(fragment.getBinding().btnSettings);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) sheet.findViewById(R.id.seekbar)).setProgress(50);
        assertEquals("50", ((TextView) sheet.findViewById(R.id.scrollspeed)).getText().toString());
        assertEquals(50, fragment.getScrollPanelHeight());
        ((SeekBar) sheet.findViewById(R.id.speedseekbar)).setProgress(120);
        assertEquals("Speed 120", ((TextView) sheet.findViewById(R.id.speedtext)).getText().toString());
        assertEquals("120", prefs.sharedPreferences.getString("scrollspeed", null));
        tap(fragment.getBinding().btnRecordVideo);
        assertEquals(120, fragment.getScrollController().speed);
        // Multiplying before dividing keeps a whole-pixel result, e.g. a 1280 px display gives
        // 1280 * 50 / 100 = 640.
        int height = app().getResources().getDisplayMetrics().heightPixels * 50 / 100;
        assertEquals(height, fragment.getBinding().slideShowScroll.getLayoutParams().height);
    }

    @Test
    public void switchGridAndFlashToggleWithTheirIcons() {
        VideoFragment fragment = open("WithoutScript");
        FragmentVideoBinding binding = fragment.getBinding();
        tap(binding.btnSwitchCamera);
        // assertSame works because the selector constants are single shared instances; with the
        // front camera chosen, the button shows the rear-camera icon.
        assertSame(CameraSelector.DEFAULT_FRONT_CAMERA, fragment.cameraSelector);
        assertTrue(shows(binding.btnSwitchCamera.getDrawable(), R.drawable.ic_outline_camera_rear));
        tap(binding.btnSwitchCamera);
        assertSame(CameraSelector.DEFAULT_BACK_CAMERA, fragment.cameraSelector);

        tap(binding.btnGrid);
        assertTrue(fragment.gridVisible);
        assertEquals(View.VISIBLE, binding.groupGridLines.getVisibility());
        // The grid choice is also stored under "sPrefGridVideo" in SettingsStore's preferences.
        assertTrue(new SettingsStore(app()).prefs.getBoolean("sPrefGridVideo", false));
        assertTrue(shows(binding.btnGrid.getDrawable(), R.drawable.ic_grid_on));

        tap(binding.btnFlash);
        // Flash on also turns the torch on through the camera's control; a second tap turns the
        // torch off.
        assertEquals(ImageCapture.FLASH_MODE_ON, fragment.getFlashMode());
        assertTrue(fragment.camera.getCameraControl().torchEnabled);
        assertTrue(shows(binding.btnFlash.getDrawable(), R.drawable.ic_flash_on));
        tap(binding.btnFlash);
        assertFalse(fragment.camera.getCameraControl().torchEnabled);
    }

    @Test
    public void deniedPermissionsShowASnackbarWhoseOkFinishes() {
        // No grantPermissions here, so the test answers the activity's permission request itself.
        activity = Robolectric.buildActivity(TRecordingMain.class, new Intent().putExtra("key", "WithoutScript")).setup().get();
        idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        // -1 is PackageManager.PERMISSION_DENIED, given for every requested permission.
        java.util.Arrays.fill(denied, -1);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        VideoFragment fragment = shown();
        assertNull(fragment.camera);
        // The snackbar's action button is found by Material's id; tapping it must finish the
        // activity.
        View action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(action);
        tap(action);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leftFlingOverThePreviewOpensTheRecordingScreenAfresh() {
        VideoFragment first = open("WithoutScript");
        View viewFinder = first.getBinding().viewFinder;
        long t = SystemClock.uptimeMillis();
        // Down at x 300, move to 175, up at 50, with y fixed and 50 ms in all: a 250 px leftward
        // swipe over the preview.
        viewFinder.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        viewFinder.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, 175, 400, 0));
        viewFinder.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 400, 0));
        idle();
        // The destination id is unchanged, but the fragment must be a new, resumed instance with a
        // camera bound.
        assertEquals(R.id.videoFragment, host().getNavController().getCurrentDestination().getId());
        VideoFragment second = shown();
        assertNotSame(first, second);
        assertTrue(second.isResumed());
        assertNotNull(second.camera);
        // Back must then finish the activity, not return to the first instance.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playbackPanelScrollsAtItsSpeedUpToTheLimitAndPauses() {
        ScrollView scroll = new ScrollView(app());
        scroll.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        LinearLayout text = new LinearLayout(app());
        int[] reported = {0};
        // The lambda records the height the panel reports through its callback, checked after
        // setPanelHeight.
        PlaybackPanel panel = new PlaybackPanel(value -> reported[0] = value, app(), scroll, new View(app()), 100, false);
        // The content is measured 818 px high before onGlobalLayout, which the test expects to set
        // a scroll limit of 50.
        text.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(818, View.MeasureSpec.EXACTLY));
        new PanelHeightListener(panel, text).onGlobalLayout();
        assertEquals(50, panel.scrollLimit);
        panel.start();
        // After one idleFor(1) the position has stopped at the limit, 50.
        idleFor(1);
        assertEquals(50, panel.position);
        // With the limit raised, a paused panel must not move; startFrom(50) then resumes, and one
        // idleFor(1) moves it 100, to 150.
        panel.scrollLimit = 500;
        panel.pause();
        idleFor(1);
        assertEquals(50, panel.position);
        panel.startFrom(panel.position);
        idleFor(1);
        assertEquals(150, panel.position);
        // setPanelHeight reports 40 to the callback and sets the scroll view to 40% of the display
        // height, e.g. 512 px on a 1280 px display.
        panel.setPanelHeight(40);
        assertEquals(40, reported[0]);
        assertEquals(app().getResources().getDisplayMetrics().heightPixels * 40 / 100, scroll.getLayoutParams().height);
    }
}
