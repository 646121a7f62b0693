/*
 * Opens a saved project for editing: on a row tap it writes the project's title and script into
 * the shared draft store, then starts TAddScript with the row position, the project id and a mode
 * key.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.prefs.core.store.PrefsStore;

import com.ralroren.teleprompterforvideoaudio.activities.TAddScript;

public final class ProjectClickListener implements View.OnClickListener {
    public final ProjectAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View it) {
        // onBindViewHolder replaces adapter.draft with a fresh store on every bind, so it is set
        // before any row can be clicked.
        PrefsStore draftStore = adapter.draft;

        draftStore.putString("title", adapter.items.get(position).title);

        PrefsStore draftStore2 = adapter.draft;
        draftStore2.putString("script", adapter.items.get(position).script);
        Intent intent=new Intent(adapter.activity, TAddScript.class);
        intent.putExtra("id",position);
        intent.putExtra("del_id",adapter.items.get(position).projectId);
        intent.putExtra("key","withscript");
        Activity activity=adapter.activity;
        if(activity!=null){
            activity.startActivity(intent);
        }

    }

    public ProjectClickListener(ProjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
