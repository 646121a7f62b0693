/*
 * Opens the overflow popup for one audio row: a tap on the row's more button builds a PopupMenu
 * anchored to that button, tries to force its icons visible, inflates the audio menu and hands
 * selections to AudioMenuItemListener with the same adapter and row position.
 */
package app.list.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.ralroren.teleprompterforvideoaudio.R;

import java.lang.reflect.Field;

public final class AudioMenuListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final AudioAdapter.AudioViewHolder holder;
    /**
     * Adapter index captured when the row was bound; passed unchanged to the item listener.
     */
    public final int position;

    @Override
    public final void onClick(View it) {
        PopupMenu popupMenu=new PopupMenu(adapter.activity,holder.moreButton);
        // Reaches the hidden popup helper to force the menu icons to show
        try {
            for (Field field : popupMenu.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object popupHelper = field.get(popupMenu);
                    Class.forName(popupHelper.getClass().getName()).getMethod("setForceShowIcon", boolean.class)
                            .invoke(popupHelper, Boolean.TRUE);
                    break;
                }
            }
        } catch (Throwable e) {
            // Any reflection failure is only logged, so the menu still opens, just without forced
            // icons.
            e.printStackTrace();
        }
        popupMenu.inflate(R.menu.audio_menu);
        popupMenu.setOnMenuItemClickListener(new AudioMenuItemListener(adapter,position));
        popupMenu.show();
    }

    public AudioMenuListener(AudioAdapter adapter, AudioAdapter.AudioViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
