/*
 * Opens the overflow popup for one script row: a tap on the row's more button builds a PopupMenu
 * anchored to it, tries through reflection to make its icons visible, inflates the script menu and
 * routes selections to ScriptMenuListener with the adapter and row position.
 */
package app.list.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.ralroren.teleprompterforvideoaudio.R;

import java.lang.reflect.Field;

public final class ScriptMenuListener2 implements View.OnClickListener {
    public final ScriptAdapter adapter;
    public final ScriptAdapter.ScriptViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View it) {
        PopupMenu popupMenu=new PopupMenu(adapter.activity,holder.moreButton);
        // Reaches the hidden popup helper to force the menu icons to show
        try {
            for (Field field : popupMenu.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    // The loop stops at the first field with that name; if no such field exists,
                    // nothing is forced.
                    Object popupHelper = field.get(popupMenu);
                    Class.forName(popupHelper.getClass().getName()).getMethod("setForceShowIcon", boolean.class)
                            .invoke(popupHelper, Boolean.TRUE);
                    break;
                }
            }
        } catch (Throwable e) {
            // Failures are only logged; the menu opens regardless.
            e.printStackTrace();
        }
        popupMenu.inflate(R.menu.script_menu);
        popupMenu.setOnMenuItemClickListener(new ScriptMenuListener(adapter,position));
        popupMenu.show();
    }

    public ScriptMenuListener2(ScriptAdapter adapter, ScriptAdapter.ScriptViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
