/*
 * Robolectric tests of the audio page and the recording screen. Each test starts with reset and an
 * existing AudioPrompter folder under the app's external files directory. recording() fakes a
 * recording by making a file of the given length and registering its duration with
 * ShadowMediaMetadataRetriever, so the page reads both without real audio. page() opens TMain's
 * audio tab and picks the AudioListFragment out of the attached fragments.
 */
package com.ralroren.teleprompterforvideoaudio;

import static com.ralroren.teleprompterforvideoaudio.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralroren.teleprompterforvideoaudio.activities.TAudioRecording;
import com.ralroren.teleprompterforvideoaudio.activities.TMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPopupMenu;

import app.ads.AmplitudeUpdateTask;
import app.audiolist.AudioListFragment;
import app.model.AudioItem;
import app.prefs.core.store.PrefsStore;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private File folder;

    @Before
    public void setUp() {
        reset();
        folder = new File(app().getExternalFilesDir(null), "AudioPrompter");
        folder.mkdirs();
    }

    /**
     * setLength gives the file exactly that many bytes. The duration is keyed by absolute path, so
     * the page finds it only when it reads the file by that same path.
     */
    private File recording(String name, long bytes, long millis) throws Exception {
        File file = new File(folder, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return file;
    }

    /**
     * Clicking the tab and then idling lets the pager attach the fragment, and get() throws if no
     * AudioListFragment is there.
     */
    private AudioListFragment page(ActivityController<TMain> controller) {
        controller.get().audioButton.performClick();
        idle();
        return (AudioListFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AudioListFragment).findFirst().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void audioPageListsRecordingsOpensThemAndDeletesThem() throws Exception {
        ActivityController<TMain> controller = Robolectric.buildActivity(TMain.class).setup();
        AudioListFragment page = page(controller);
        // With no recordings, the icon shows and the list stays hidden.
        assertEquals(View.VISIBLE, page.iconView.getVisibility());
        assertEquals(View.GONE, page.audioRecyclerView.getVisibility());

        File file = recording("talk.m4a", 1536, 65000);
        // Going through pause and resume makes the page pick up the file created after setup, as
        // the next assertion checks.
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, page.audioRecyclerView.getVisibility());
        View row = row(page.audioRecyclerView, 0);
        assertEquals("talk.m4a", text(row, R.id.recTitle));
        // 65000 ms is one minute and five seconds, which gives "1:05". 1536 bytes is 1.5 × 1024,
        // which gives "1.5 Kb".
        assertEquals("1:05", text(row, R.id.recDuration));
        assertEquals("1.5 Kb", text(row, R.id.recSize));
        // Both sides apply the same formats to lastModified, so the check holds in any time zone
        // or locale.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(file.lastModified()), text(row, R.id.recDate));
        assertEquals(new SimpleDateFormat("hh:mm aa").format(file.lastModified()), text(row, R.id.recTime));

        row.performClick();
        // Opening a row starts a view intent whose content URI carries the app's file provider
        // authority.
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());
        assertEquals("com.example.teleprompterforvideoaudio.provider", play.getData().getAuthority());

        row.findViewById(R.id.more).performClick();
        // The listener is taken from the shadow and called directly with the delete item, as a
        // user's pick would call it.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.delete));
        assertFalse(file.exists());
        // Once the only file is removed, the page shows its message view.
        assertEquals(View.VISIBLE, page.messageView.getVisibility());
    }

    @Test
    public void durationsAndSizesAreFormattedByTheirLargestUnit() throws Exception {
        // 9000 ms gives "0:09". 3725000 ms is 1 h 2 min 5 s, which gives "1:2:05", with hours and
        // minutes unpadded. 3 × 1024 × 1024 bytes gives "3 Mb", and 500 bytes stays "500 b".
        recording("a.m4a", 500, 9000);
        recording("b.m4a", 3 * 1024 * 1024, 3725000);
        // An empty file with no registered metadata must still yield "0 b" and "0:00".
        new File(folder, "c.m4a").createNewFile();
        ActivityController<TMain> controller = Robolectric.buildActivity(TMain.class).setup();
        ArrayList<AudioItem> items = page(controller).loadAudioFiles();
        // loadAudioFiles' order is not part of the contract checked here, so the items are sorted
        // by name before indexing.
        items.sort((x, y) -> x.fileName.compareTo(y.fileName));
        assertEquals("500 b", items.get(0).size);
        assertEquals("0:09", items.get(0).duration);
        assertEquals("3 Mb", items.get(1).size);
        assertEquals("1:2:05", items.get(1).duration);
        assertEquals("0 b", items.get(2).size);
        assertEquals("0:00", items.get(2).duration);
    }

    @Test
    public void addDialogChecksThenStoresTitleAndScriptAndOpensRecording() {
        ActivityController<TMain> controller = Robolectric.buildActivity(TMain.class).setup();
        AudioListFragment page = page(controller);
        page.fabButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.edit_tilte);
        EditText script = dialog.findViewById(R.id.edit_script);
        // The title is checked first, and the script error appears only once a title is set.
        // Nothing starts while either field is missing.
        dialog.findViewById(R.id.save_action).performClick();
        assertEquals("please enter title", title.getError().toString());
        title.setText("Podcast");
        dialog.findViewById(R.id.save_action).performClick();
        assertEquals("please enter script ", script.getError().toString());
        assertNull(nextStarted());
        script.setText("Welcome to the show");
        dialog.findViewById(R.id.save_action).performClick();
        assertEquals(TAudioRecording.class.getName(), startedClass());
        assertFalse(dialog.isShowing());
        // A fresh PrefsStore over the same preferences file reads what the dialog stored.
        PrefsStore prefs = new PrefsStore();
        prefs.init(app());
        assertEquals("Podcast", prefs.sharedPreferences.getString("audiotitle", null));
        assertEquals("Welcome to the show", prefs.sharedPreferences.getString("audioscript", null));
    }

    @Test
    public void recordingScreenShowsTheScriptRecordsTheMicrophoneAndStops() throws Exception {
        // The screen reads these keys in onCreate, so they must be stored before it is built.
        PrefsStore prefs = new PrefsStore();
        prefs.init(app());
        prefs.putString("audiotitle", "Podcast");
        prefs.putString("audioscript", "Welcome to the show");
        TAudioRecording activity = Robolectric.buildActivity(TAudioRecording.class).setup().get();
        idle();
        assertEquals("Podcast", ((TextView) activity.findViewById(R.id.audiotitle)).getText().toString());
        assertEquals("Welcome to the show", ((TextView) activity.findViewById(R.id.audioscript)).getText().toString());
        View record = activity.findViewById(R.id.btnRecordAudio);
        record.performClick();
        // getMediaRecorder is non-null only because the click started recording.
        ShadowMediaRecorder recorder = shadowOf(activity.getMediaRecorder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(folder.getPath(), new File(recorder.getOutputPath()).getParent());
        // The timer is stopped so that the counts below change only through the task run by hand.
        activity.timer.cancel();
        Thread.sleep(200); // lets a tick already under way on the timer's thread finish
        int before = activity.elapsedTime;
        int bars = activity.audioRecordView.amplitudes.size();
        new AmplitudeUpdateTask(activity).run();
        // One tick adds 5 to elapsedTime and one bar to the amplitude view.
        assertEquals(before + 5, activity.elapsedTime);
        assertEquals(bars + 1, activity.audioRecordView.amplitudes.size());

        // The second click stops through releaseRecorder and finishes the screen.
        record.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertNull(activity.getMediaRecorder());
        assertTrue(activity.isFinishing());

        // A file with the recorder's output name is made here, so the page has that recording to
        // count.
        recording(new File(recorder.getOutputPath()).getName(), 2048, 1000);
        ActivityController<TMain> controller = Robolectric.buildActivity(TMain.class).setup();
        assertEquals(1, page(controller).getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileRecordingReleasesTheRecorderAndStopsTheTimer() throws Exception {
        ActivityController<TAudioRecording> controller = Robolectric.buildActivity(TAudioRecording.class).setup();
        TAudioRecording activity = controller.get();
        activity.findViewById(R.id.btnRecordAudio).performClick();
        ShadowMediaRecorder recorder = shadowOf(activity.getMediaRecorder());
        // Back only starts finishing. The release happens when destroy runs onDestroy below.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        Thread.sleep(200); // lets a tick already under way on the timer's thread finish
        int elapsed = activity.elapsedTime;
        Thread.sleep(300);
        // elapsedTime staying the same over 300 ms shows that the timer was cancelled.
        assertEquals(elapsed, activity.elapsedTime);
    }
}
