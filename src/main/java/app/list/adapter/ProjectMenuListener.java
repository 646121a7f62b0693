/*
 * Shows the options popup for one project row, anchored to its menu button; the menuoption menu is
 * inflated into it and selections go to ProjectMenuItemListener with the adapter and the bound row
 * position.
 */
package app.list.adapter;

import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.fragment.app.FragmentActivity;

public final class ProjectMenuListener implements View.OnClickListener {
    public final ProjectAdapter adapter;
    public final ProjectAdapter.ProjectViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View it) {
        ProjectAdapter adapter = this.adapter;
        FragmentActivity activity = adapter.activity;
        ImageView menu= holder.menuButton;

        int id=position;

        PopupMenu popupMenu=new PopupMenu(activity,menu);

        MenuInflater menuInflater=popupMenu.getMenuInflater();
        // No icon forcing is attempted here, so the popup shows only what PopupMenu shows by
        // default.
        menuInflater.inflate(R.menu.menuoption,popupMenu.getMenu());


        popupMenu.setOnMenuItemClickListener(new ProjectMenuItemListener(adapter,id));
        popupMenu.show();

        }

    public ProjectMenuListener(ProjectAdapter adapter, ProjectAdapter.ProjectViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
