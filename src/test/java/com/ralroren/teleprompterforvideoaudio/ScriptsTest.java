/*
 * Drives the script list page of TMain: it is reached by clicking textButton, scripts are added
 * through the floating button's dialog, edited and deleted through each row's popup menu, and
 * tapping a row opens recording. Checks read the page's views, toasts, started intents and shared
 * preferences, while stored() reads the database through a connection of its own. Each test builds
 * a fresh TMain after reset(), so no script carries over from one test to the next.
 */
package com.ralroren.teleprompterforvideoaudio;

import static com.ralroren.teleprompterforvideoaudio.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralroren.teleprompterforvideoaudio.activities.TMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.audiolist.ScriptListFragment;
import app.list.adapter.database.DatabaseAccess;
import app.model.Script;
import app.prefs.core.store.PrefsStore;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScriptsTest {
    private TMain main;
    private ScriptListFragment page;

    @Before
    public void setUp() {
        reset();
        // TMain opens on the projects page; textButton switches it to scripts, and idle() lets the
        // fragment attach before it is looked up.
        main = Robolectric.buildActivity(TMain.class).setup().get();
        main.textButton.performClick();
        idle();
        page = (ScriptListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ScriptListFragment).findFirst().get();
    }

    /**
     * Opens the add dialog, types both fields and saves, then returns the dialog whether or not
     * the save succeeded, so a test can check whether it closed or flagged an error.
     */
    private Dialog fill(String title, String script) {
        page.fabButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_tilte)).setText(title);
        ((EditText) dialog.findViewById(R.id.edit_script)).setText(script);
        dialog.findViewById(R.id.save_action).performClick();
        idle();
        return dialog;
    }

    private View row(int position) {
        return TestSupport.row(page.recyclerView, position);
    }

    /**
     * Clicks the row's more control and returns the listener Robolectric recorded for that popup;
     * callers pass it an item taken from the same latest popup menu.
     */
    private PopupMenu.OnMenuItemClickListener openMenu(int position) {
        row(position).findViewById(R.id.more).performClick();
        return shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener();
    }

    /**
     * Opens and closes its own connection, so reads don't depend on the state of the page's
     * connection.
     */
    private ArrayList<Script> stored() {
        DatabaseAccess db = new DatabaseAccess(main);
        db.open();
        ArrayList<Script> scripts = db.getScripts();
        db.close();
        return scripts;
    }

    @Test
    public void addingAScriptSavesItAndListsIt() {
        assertEquals(View.VISIBLE, page.iconView.getVisibility());
        assertEquals(View.GONE, page.recyclerView.getVisibility());
        // Saving the first script replaces the empty state with the list and shows the saved
        // toast.
        Dialog dialog = fill("Intro", "Hello and welcome");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, page.recyclerView.getVisibility());
        assertEquals(View.GONE, page.messageView.getVisibility());
        assertEquals("Intro", ((TextView) row(0).findViewById(R.id.scripttitle)).getText().toString());
        assertEquals("Hello and welcome", ((TextView) row(0).findViewById(R.id.scriptdetail)).getText().toString());
        assertEquals(1, stored().size());
    }

    @Test
    public void emptyTitleThenEmptyScriptAreRefused() {
        // An empty title is flagged on the title field alone, and nothing is saved.
        Dialog dialog = fill("", "text");
        assertEquals("please enter title", ((EditText) dialog.findViewById(R.id.edit_tilte)).getError().toString());
        assertNull(((EditText) dialog.findViewById(R.id.edit_script)).getError());
        ((EditText) dialog.findViewById(R.id.edit_tilte)).setText("Title");
        ((EditText) dialog.findViewById(R.id.edit_script)).setText("");
        dialog.findViewById(R.id.save_action).performClick();
        assertEquals("please enter script ", ((EditText) dialog.findViewById(R.id.edit_script)).getError().toString());
        assertTrue(dialog.isShowing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void closeBackAndCancelDismissWithoutSaving() {
        // Each of the three controls gets a fresh dialog with both fields filled, so if any of
        // them saved, stored() would not be empty.
        for (int id : new int[]{R.id.close, R.id.backbutton, R.id.cancel_action}) {
            page.fabButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_tilte)).setText("T");
            ((EditText) dialog.findViewById(R.id.edit_script)).setText("S");
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertTrue(stored().isEmpty());
    }

    @Test
    public void editingAScriptUpdatesItsRow() {
        fill("Intro", "Old text");
        // The edit dialog has its own fields, update_tilte and update_script, filled from the
        // chosen row.
        openMenu(0).onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.edit_script));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText script = dialog.findViewById(R.id.update_script);
        assertEquals("Old text", script.getText().toString());
        assertEquals("Intro", ((EditText) dialog.findViewById(R.id.update_tilte)).getText().toString());
        script.setText("");
        // An empty script is refused here with the same message as on add.
        dialog.findViewById(R.id.save_update).performClick();
        assertEquals("please enter script ", script.getError().toString());
        script.setText("New text");
        dialog.findViewById(R.id.save_update).performClick();
        idle();
        assertEquals("update", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // After the save and idle(), both the row and the stored script hold the new text.
        assertEquals("New text", ((TextView) row(0).findViewById(R.id.scriptdetail)).getText().toString());
        assertEquals("New text", stored().get(0).scriptDetails);
    }

    @Test
    public void deletingTheLastScriptShowsTheEmptyState() {
        fill("Intro", "Text");
        // Deleting the only script brings the empty message back and hides the list.
        openMenu(0).onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.delete_scritp));
        idle();
        assertTrue(stored().isEmpty());
        assertEquals(View.GONE, page.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, page.messageView.getVisibility());
    }

    @Test
    public void tappingAScriptStoresItAndOpensRecording() {
        fill("Intro", "Read me");
        // Tapping a row stores its title and script in preferences and starts recording with the
        // PreScript key, where projects send withscript.
        row(0).performClick();
        Intent intent = nextStarted();
        assertEquals("com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain", intent.getComponent().getClassName());
        assertEquals("PreScript", intent.getStringExtra("key"));
        PrefsStore prefs = new PrefsStore();
        prefs.init(main);
        assertEquals("Intro", prefs.sharedPreferences.getString("title", null));
        assertEquals("Read me", prefs.sharedPreferences.getString("script", null));
    }
}
