/*
 * Drives the project screens end to end under Robolectric: rows are written straight into the
 * database by the helper methods, then the list page in TMain, the project screen TAddScript, the
 * new-project screen and the recording screen are built and clicked. Checks read back views,
 * started intents, shared preferences and the database. Each test starts from reset(), which
 * clears static state, and holds one open DatabaseAccess from setUp to tearDown. Screens are built
 * and driven in the order a user would go, and idle() runs the main looper after each step whose
 * effects are posted, before anything is checked.
 */
package com.ralroren.teleprompterforvideoaudio;

import static com.ralroren.teleprompterforvideoaudio.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralroren.teleprompterforvideoaudio.activities.TAddScript;
import com.ralroren.teleprompterforvideoaudio.activities.TMain;
import com.ralroren.teleprompterforvideoaudio.activities.TNewProject;
import com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.audiolist.VideoListFragment;
import app.list.adapter.database.DatabaseAccess;
import app.model.Project;
import app.model.ProjectVideo;
import app.prefs.core.store.PrefsStore;
import app.video.takes.ScriptFragment;
import app.video.takes.TakesFragment;
import app.video.takes.TakesState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    /**
     * Opened in setUp and closed in tearDown; tests that let a screen work on the database open it
     * again before reading.
     */
    private DatabaseAccess db;

    @Before
    public void setUp() {
        // Must run before the DatabaseAccess is made, since it clears DatabaseAccess.instance and
        // the other statics left by the previous test.
        reset();
        db = new DatabaseAccess(app());
        db.open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Inserts a project and returns its id by taking the first entry of getProjects, which relies
     * on that list being newest first, as the first test asserts; with One inserted and then Two,
     * the call for Two returns Two's id.
     */
    private int project(String title, String script, String video) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("script", script);
        map.put("videouri", video);
        db.insertProject(map);
        return db.getProjects().get(0).projectId;
    }

    /**
     * Adds a take for projectId; the id goes in as text under the key "forignkey", and getTakes
     * filters on that same text value.
     */
    private void take(int projectId, String video) {
        HashMap<String, String> map = new HashMap<>();
        map.put("forignkey", String.valueOf(projectId));
        map.put("videouri", video);
        db.insertScript(map);
    }

    /**
     * Finds the first attached fragment of the given type; findFirst().get() throws
     * NoSuchElementException when the activity holds none, which fails the test at once.
     */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Opens a project with the same extras that tapping its row sends (id 0, del_id the project,
     * key withscript, as the tapping test asserts), and runs the looper so posted list loading is
     * done before it returns.
     */
    private TAddScript addScript(int projectId) {
        Intent intent = new Intent(app(), TAddScript.class).putExtra("id", 0).putExtra("del_id", projectId).putExtra("key", "withscript");
        TAddScript activity = Robolectric.buildActivity(TAddScript.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void projectsAreListedNewestFirstAndTakesBelongToTheirProject() {
        // Two projects with one and two takes, so both the project order and the per-project
        // filter of getTakes can be checked.
        int first = project("One", "s1", "/v/1.mp4");
        int second = project("Two", "s2", "/v/2.mp4");
        take(first, "/v/a.mp4");
        take(second, "/v/b.mp4");
        take(second, "/v/c.mp4");
        ArrayList<Project> projects = db.getProjects();
        assertEquals("Two", projects.get(0).title);
        assertEquals("One", projects.get(1).title);
        ArrayList<ProjectVideo> takes = db.getTakes(String.valueOf(second));
        assertEquals(2, takes.size());
        // b was added before c and comes first, so getTakes returns takes oldest first, unlike the
        // project list.
        assertEquals("/v/b.mp4", takes.get(0).videoUri);
        assertEquals(String.valueOf(second), takes.get(0).projectId);
        assertEquals(1, db.getTakes(String.valueOf(first)).size());
    }

    @Test
    public void insertWithScriptRewritesTheProjectItNames() {
        int id = project("One", "s1", "/v/1.mp4");
        // Passes the existing id, so the project is rewritten in place: there is still one row,
        // and it now holds the new video path.
        db.insertWithScript(String.valueOf(id), "One", "s1", "/v/2.mp4");
        assertEquals(1, db.getProjects().size());
        assertEquals("/v/2.mp4", db.getProjects().get(0).videoUri);
    }

    @Test
    public void projectsPageShowsEmptyStateThenReloadsOnResume() {
        // Kept as a controller so the same activity can be paused and resumed later in the test.
        ActivityController<TMain> controller = Robolectric.buildActivity(TMain.class).setup();
        idle();
        VideoListFragment page = fragment(controller.get(), VideoListFragment.class);
        // No projects yet, so the message shows and the list is gone.
        assertEquals(View.VISIBLE, page.msg.getVisibility());
        assertEquals(View.GONE, page.rvvideos.getVisibility());
        // Inserted straight into the database after the page is built, so it can only appear if
        // the page reloads.
        project("Demo", "Hello there", "/v/1.mp4");
        // The pause and resume cycle is what triggers the reload; idle() then lets posted work
        // finish before the list is read.
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, page.rvvideos.getVisibility());
        assertEquals(View.GONE, page.icon.getVisibility());
        // row() lays the list out first, since view holders exist only after a layout pass.
        View row = row(page.rvvideos, 0);
        assertEquals("Demo", ((TextView) row.findViewById(R.id.texttitle)).getText().toString());
        assertEquals("Hello there", ((TextView) row.findViewById(R.id.textscript)).getText().toString());
    }

    @Test
    public void tappingAProjectOpensItWithItsIdAndScript() {
        int id = project("Demo", "Hello there", "/v/1.mp4");
        TMain main = Robolectric.buildActivity(TMain.class).setup().get();
        idle();
        row(fragment(main, VideoListFragment.class).rvvideos, 0).performClick();
        // Takes the intent that the click queued; the target activity itself is never built here.
        Intent intent = nextStarted();
        assertEquals(TAddScript.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("id", -1));
        assertEquals(id, intent.getIntExtra("del_id", -1));
        assertEquals("withscript", intent.getStringExtra("key"));
        // Reads the same shared preferences the list writes, to check that title and script were
        // stored before the screen was opened.
        PrefsStore prefs = new PrefsStore();
        prefs.init(main);
        assertEquals("Demo", prefs.sharedPreferences.getString("title", null));
        assertEquals("Hello there", prefs.sharedPreferences.getString("script", null));
    }

    @Test
    public void deletingAProjectRemovesItsTakesAndReloadsTheList() {
        int id = project("Demo", "s", "/v/1.mp4");
        take(id, "/v/a.mp4");
        TMain main = Robolectric.buildActivity(TMain.class).setup().get();
        idle();
        VideoListFragment page = fragment(main, VideoListFragment.class);
        // Opens the row's popup menu; its delete item is then fired through the listener
        // Robolectric recorded, since a shown popup cannot be tapped in this test.
        row(page.rvvideos, 0).findViewById(R.id.menu).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.delete));
        // Reopened before querying, so the checks don't depend on whether the delete path left the
        // shared connection open.
        db.open();
        assertTrue(db.getProjects().isEmpty());
        assertTrue(db.getTakes(String.valueOf(id)).isEmpty());
        // With its only project gone, the page falls back to the empty message.
        assertEquals(View.VISIBLE, page.msg.getVisibility());
    }

    @Test
    public void projectScreenShowsItsScriptAndItsTakesNewestFirst() {
        int id = project("Demo", "Hello", "/v/1.mp4");
        take(id, "/v/a.mp4");
        take(id, "/v/b.mp4");
        // A take on another project, which must not appear on Demo's screen.
        take(project("Other", "o", "/v/2.mp4"), "/v/x.mp4");
        // Puts title and script where tapping a project would have stored them, since addScript
        // skips the list page.
        PrefsStore prefs = new PrefsStore();
        prefs.init(app());
        prefs.putString("title", "Demo");
        prefs.putString("script", "Hello");
        TAddScript activity = addScript(id);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertNotNull(tabs.getTabAt(0).getIcon());
        assertNotNull(tabs.getTabAt(1).getIcon());
        View script = fragment(activity, ScriptFragment.class).requireView();
        assertEquals("Hello", ((EditText) script.findViewById(R.id.edit_script)).getText().toString());
        ((EditText) script.findViewById(R.id.edit_tilte)).setText("Renamed");
        assertEquals("Renamed", prefs.sharedPreferences.getString("title", null));
        TakesFragment takes = fragment(activity, TakesFragment.class);
        assertEquals(2, takes.takesAdapter.getItemCount());
        // b was added after a and is shown first, so this list is newest first, the reverse of
        // getTakes.
        assertEquals("/v/b.mp4", takes.takesAdapter.items.get(0).videoUri);
        // The back control finishes the activity rather than starting another.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordButtonAsksToSaveThenOpensRecordingWithTheProjectKey() {
        // The record button first asks whether to save, and opens recording only once the project
        // has been saved.
        TAddScript activity = addScript(project("Demo", "s", "/v/1.mp4"));
        View record = activity.findViewById(R.id.goto_recordvideo);
        record.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Save the project now ?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Declining closes the question, leaves takeReady false and starts nothing.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(TakesState.takeReady);
        assertNull(nextStarted());
        record.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(TakesState.takeReady);
        record.performClick();
        Intent intent = nextStarted();
        // The recording screen gets the project key, and takeReady is cleared so a later recording
        // asks again.
        assertEquals("com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain", intent.getComponent().getClassName());
        assertEquals("withscript", intent.getStringExtra("key"));
        assertFalse(TakesState.takeReady);
    }

    @Test
    public void aNewProjectGoesOnAsAddScript() {
        // Set by hand so the save question is skipped; built with no extras, the screen is a new
        // project, passes the AddScript key on and finishes itself.
        TakesState.takeReady = true;
        TAddScript activity = Robolectric.buildActivity(TAddScript.class).setup().get();
        activity.findViewById(R.id.goto_recordvideo).performClick();
        assertEquals("AddScript", nextStarted().getStringExtra("key"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewProjectAfterAnOpenedOneStartsEmptyAndSavesWhatIsTyped() {
        // An old project is opened first so its title is loaded; the new project opened later must
        // not inherit it.
        project("Old", "Old script", "/v/1.mp4");
        TMain main = Robolectric.buildActivity(TMain.class).setup().get();
        idle();
        row(fragment(main, VideoListFragment.class).rvvideos, 0).performClick();
        TAddScript opened = Robolectric.buildActivity(TAddScript.class, nextStarted()).setup().get();
        idle();
        assertEquals("Old", ((EditText) fragment(opened, ScriptFragment.class).requireView().findViewById(R.id.edit_tilte)).getText().toString());

        // The new-project screen's button starts TAddScript, which is then built from that queued
        // intent.
        TNewProject newProject = Robolectric.buildActivity(TNewProject.class).setup().get();
        newProject.findViewById(R.id.newproject).performClick();
        TAddScript activity = Robolectric.buildActivity(TAddScript.class, nextStarted()).setup().get();
        idle();
        View script = fragment(activity, ScriptFragment.class).requireView();
        EditText title = script.findViewById(R.id.edit_tilte);
        EditText text = script.findViewById(R.id.edit_script);
        assertEquals("", title.getText().toString());
        assertEquals("", text.getText().toString());
        title.setText("New");
        text.setText("New script");
        // Skips the save question so the click goes straight to recording.
        TakesState.takeReady = true;
        activity.findViewById(R.id.goto_recordvideo).performClick();

        // Recording needs a media provider and camera permissions; both come from
        // VideoRecordingTest's helpers.
        Robolectric.setupContentProvider(VideoRecordingTest.MediaStoreProvider.class, "media");
        shadowOf(app()).grantPermissions(VideoRecordingTest.CAMERA_PERMISSIONS);
        TRecordingMain recording = Robolectric.buildActivity(TRecordingMain.class, nextStarted()).setup().get();
        idle();
        View record = recording.findViewById(R.id.btnRecordVideo);
        // The first click starts recording and the second stops it; only after that is the typed
        // project written, which the reads below check.
        record.performClick();
        idle();
        record.performClick();
        idle();
        // Reopened for the same reason as in the delete test; the newest project must be the one
        // typed here.
        db.open();
        assertEquals("New", db.getProjects().get(0).title);
        assertEquals("New script", db.getProjects().get(0).script);
    }

    @Test
    public void takeDialogOpensSharesAndDeletesATake() throws Exception {
        // A real file under the app's external files dir, used as the path of both the project and
        // its first take.
        File video = new File(app().getExternalFilesDir(null), "take.mp4");
        video.createNewFile();
        int id = project("Demo", "s", video.getPath());
        take(id, video.getPath());
        // Added second, so with the list newest first /v/other.mp4 is row 0 and the file's take is
        // row 1.
        take(id, "/v/other.mp4");
        TAddScript activity = addScript(id);
        TakesFragment takes = fragment(activity, TakesFragment.class);
        // Each tap on a row opens a fresh take dialog, which is fetched as the latest dialog.
        row(takes.takesRecycler, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.open).performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.example.teleprompter.provider", open.getData().getAuthority());
        // The viewer gets read permission on the content URI, which it needs to open the file
        // through the provider.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("video/mp4", open.getType());
        assertFalse(dialog.isShowing());

        row(takes.takesRecycler, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        // Share starts a chooser; the share intent itself travels inside it under EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.example.teleprompter.provider", stream.getAuthority());

        row(takes.takesRecycler, 1).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Deleting the file's take closes the dialog and leaves only /v/other.mp4, which moves up
        // to row 0.
        dialog.findViewById(R.id.delete).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, takes.takesAdapter.getItemCount());
        assertEquals("/v/other.mp4", takes.takesAdapter.items.get(0).videoUri);

        row(takes.takesRecycler, 0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Rename is checked only for closing its dialog; no new name is asserted.
        dialog.findViewById(R.id.rename).performClick();
        assertFalse(dialog.isShowing());
    }
}
