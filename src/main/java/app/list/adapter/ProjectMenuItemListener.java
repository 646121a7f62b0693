/*
 * On delete, reads the project id from the row at the stored position. It removes that project's
 * row and every take whose forignkey holds the same id, then has the fragment reload through
 * onResume.
 */
package app.list.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralroren.teleprompterforvideoaudio.R;

import app.list.adapter.database.DatabaseAccess;

/** The project row's menu: delete removes the project with its takes and reloads the project list. */
public final class ProjectMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ProjectAdapter adapter;
    public final int position;

    public ProjectMenuItemListener(ProjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.delete) {
            return false;
        }
        // The id is passed as a bound string argument, and the same array serves both deletes.
        String[] id = {String.valueOf(adapter.items.get(position).projectId)};
        // Creates the shared DatabaseAccess lazily, with the adapter's activity as context, if no
        // caller has made it yet.
        if (DatabaseAccess.instance == null) {
            DatabaseAccess.instance = new DatabaseAccess(adapter.activity);
        }
        DatabaseAccess databaseAccess = DatabaseAccess.instance;
        // open must come before database is used. close then closes the helper, so the next user
        // must open again.
        databaseAccess.open();
        databaseAccess.database.delete("projects", "id=?", id);
        databaseAccess.database.delete("takes", "forignkey=?", id);
        databaseAccess.close();
        adapter.fragment.onResume();
        return true;
    }
}
