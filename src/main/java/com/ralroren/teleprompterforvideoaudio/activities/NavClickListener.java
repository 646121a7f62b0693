package com.ralroren.teleprompterforvideoaudio.activities;

import android.content.Intent;
import android.view.View;

import app.video.takes.TakesState;

/**
 * One listener class for the three TNewProject buttons, with the action chosen by index.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Cast to TNewProject on every click, so any other object fails with ClassCastException.
     */
    public final Object activity;

    // 0: back, 1: new project with script, 2: recording without script
    public final void onClick(View it) {
        switch (index) {
            case 0:
                ((TNewProject) activity).finish();
                return;
            case 1:
                // Cleared so TAddScript asks to save the project before the first recording.
                TakesState.takeReady = false;
                Intent intent = new Intent((TNewProject) activity, TAddScript.class);
                ((TNewProject) activity).startActivity(intent);
                return;
            case 2:
                Intent intent1 = new Intent((TNewProject) activity, TRecordingMain.class);
                intent1.putExtra("key", "WithoutScript");
                ((TNewProject) activity).startActivity(intent1);
                return;
            default:
                // throw null raises a NullPointerException for any index other than 0, 1 or 2.
                throw null;
        }
    }

    public NavClickListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

}
