/*
 * Host screen for recording. It inflates its layout, copies the launch key into the static
 * recordingMode for other classes to read, and ignores back while VideoFragment reports a
 * recording in progress.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.os.Bundle;

import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import androidx.appcompat.app.AppCompatActivity;

public final class TRecordingMain extends AppCompatActivity {

    public void onBackPressed() {
        // While a recording runs, back is swallowed and the screen stays open.
        if (!VideoFragment.isRecording) {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.trecordingmain);
        // String.valueOf turns a missing key into the text "null", so recordingMode is never null
        // after onCreate.
        String key = String.valueOf(this.getIntent().getStringExtra("key"));
        recordingMode = key;
    }

    public static String recordingMode;
}
