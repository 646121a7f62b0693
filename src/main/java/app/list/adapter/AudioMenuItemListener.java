/*
 * Keeps the adapter and the row position fixed when the menu was built. On delete it removes the
 * file at that row's path, then has the adapter's fragment rebuild its list.
 */
package app.list.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralroren.teleprompterforvideoaudio.R;

import java.io.File;

/** The audio row's menu: delete removes the recording's file and reloads the audio page. */
public final class AudioMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final AudioAdapter adapter;
    public final int position;

    public AudioMenuItemListener(AudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other item is left unhandled by returning false.
        if (item.getItemId() != R.id.delete) {
            return false;
        }
        // File.delete returns false instead of throwing when the file is already gone, and the
        // list is refreshed either way.
        new File(adapter.items.get(position).path).delete();
        adapter.fragment.refreshList();
        return true;
    }
}
