/*
 * Click handler shared by TNewProject's buttons. Each instance keeps a fixed index and the screen
 * it acts on, so one class covers closing that screen and both ways of starting a project.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.content.Intent;
import android.view.View;

import app.video.takes.TakesState;

public final class NavClickListener implements View.OnClickListener {
    public final int index;
    /**
     * The screen whose buttons these are.
     */
    public final TNewProject activity;

    // 0: back, 1: new project with script, 2: recording without script
    public final void onClick(View it) {
        switch (index) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Cleared so that TAddScript's record button first shows the save prompt instead
                // of going straight to recording.
                TakesState.takeReady = false;
                Intent intent = new Intent(activity, TAddScript.class);
                activity.startActivity(intent);
                return;
            case 2:
                Intent intent1 = new Intent(activity, TRecordingMain.class);
                // TRecordingMain copies this key into its static recordingMode.
                intent1.putExtra("key", "WithoutScript");
                activity.startActivity(intent1);
                return;
            default:
                // Any index other than 0 to 2 throws, because throw null raises a
                // NullPointerException.
                throw null;
        }
    }

    public NavClickListener(int index, TNewProject activity) {
        this.index = index;
        this.activity = activity;
    }

}
