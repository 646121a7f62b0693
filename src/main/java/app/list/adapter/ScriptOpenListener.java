/*
 * Starts a recording with a stored script: a row tap puts the script's title and text into a new
 * draft store kept on the adapter, then launches TRecordingMain with the key PreScript.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.prefs.core.store.PrefsStore;

import com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain;

import androidx.fragment.app.FragmentActivity;

public final class ScriptOpenListener implements View.OnClickListener {
    public final ScriptAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View it){

        // ScriptAdapter never sets draft while binding, so a fresh store is built and attached
        // here on every tap; init runs only when an activity is present.
        PrefsStore store = new PrefsStore();
        FragmentActivity fragActivity=adapter.activity;
        if (fragActivity != null) {
            store.init(fragActivity);
        }
        adapter.draft= store;


        PrefsStore draft = adapter.draft;

        draft.putString("title", adapter.items.get(position).scriptTitle);

        PrefsStore draft2 = adapter.draft;
        draft2.putString("script", adapter.items.get(position).scriptDetails);

        Intent intent=new Intent(adapter.activity, TRecordingMain.class);
        intent.putExtra("key","PreScript");
        Activity activity=adapter.activity ;
        if(activity!=null){
            activity.startActivity(intent);
        }
    }

    public ScriptOpenListener(ScriptAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
