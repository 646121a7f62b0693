package app.list.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain;

import i.p.c.s;

public final class ScriptOpenListener implements View.OnClickListener {
    public final ScriptAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View it){

        // A new store is built for each open and replaces adapter.draft. Title and script are
        // always written to this fresh store.
        d.e.a.a.a _store = new d.e.a.a.a();
        s fragActivity=adapter.activity;
        if (fragActivity != null) {
            // Only called when an activity is present.
            _store.a(fragActivity);
        }
        adapter.draft= _store;


        d.e.a.a.a draft= adapter.draft;

        draft.b("title", adapter.items.get(position).scriptTitle);

        d.e.a.a.a draft2= adapter.draft;
        draft2.b("script", adapter.items.get(position).scriptDetails);

        Intent intent=new Intent(adapter.activity, TRecordingMain.class);
        // "PreScript" tells the target screen that title and script were already put in the store
        // above.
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
