/*
 * onCreate fills the two text views from the PrefsStore keys audiotitle and audioscript, starts
 * loading an interstitial and wires the record button. startRecording sets up a recorder writing
 * AAC in MPEG-4 to a timestamped .m4a file. Once that succeeds, it keeps the recorder and starts a
 * Timer that runs AmplitudeUpdateTask every 100 ms on the timer's own thread. stopRecording and
 * onDestroy both end through releaseRecorder, which clears mediaRecorder, so whichever path comes
 * second finds null and skips the release.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralroren.teleprompterforvideoaudio.R;
import com.visualizer.amplitude.AudioRecordView;

import app.ads.AmplitudeUpdateTask;
import app.ads.RecordingAdListener;
import app.prefs.core.store.PrefsStore;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

/**
 * Shows the title and script stored by the audio page and records the microphone into the
 * AudioPrompter folder; the record button starts, its second tap stops and closes the screen.
 */
public final class TAudioRecording extends AppCompatActivity {
    /**
     * Advanced by AmplitudeUpdateTask, and one run of the task adds 5.
     */
    public int elapsedTime;
    public AudioRecordView audioRecordView;
    public MediaRecorder mediaRecorder;
    /**
     * stopRecording skips the ad while this is null.
     */
    public InterstitialAd interstitialAd;
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taudiorecording);
        PrefsStore prefs = new PrefsStore();
        prefs.init(this);
        ((TextView) findViewById(R.id.audiotitle)).setText(prefs.sharedPreferences.getString("audiotitle", ""));
        ((TextView) findViewById(R.id.audioscript)).setText(prefs.sharedPreferences.getString("audioscript", ""));
        audioRecordView = findViewById(R.id.audioRecordView);
        // The load is asynchronous, and its result goes to RecordingAdListener.
        InterstitialAd.load(this, getString(R.string.admobintrestial), new AdRequest.Builder().build(), new RecordingAdListener(this));
        ImageButton recordButton = findViewById(R.id.btnRecordAudio);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mediaRecorder doubles as the recording state, with null meaning idle.
                if (mediaRecorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
    }

    public MediaRecorder getMediaRecorder() {
        return mediaRecorder;
    }

    public void startRecording() {
        File folder = new File(getExternalFilesDir(null), "AudioPrompter");
        // mkdirs returns false without error when the folder already exists.
        folder.mkdirs();
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The millisecond timestamp gives each recording its own name, of the form
        // Audio_<millis>.m4a.
        recorder.setOutputFile(new File(folder, "Audio_" + System.currentTimeMillis() + ".m4a").getPath());
        try {
            // If prepare fails, the recorder is released and mediaRecorder stays null, so the next
            // tap tries again.
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            return;
        }
        recorder.start();
        // Assigned only after start returns, so a non-null recorder means recording is under way.
        mediaRecorder = recorder;
        timer = new Timer();
        // Delay 0 runs the first tick at once, then every 100 ms at a fixed rate.
        timer.scheduleAtFixedRate(new AmplitudeUpdateTask(this), 0, 100);
    }

    public void stopRecording() {
        releaseRecorder();
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        finish();
    }

    /** Stops the amplitude timer and the recorder; the file stays where startRecording put it. */
    private void releaseRecorder() {
        // The timer is cancelled first so no new tick begins while the recorder stops, though a
        // tick already running on the timer thread may still finish. Clearing the field makes the
        // click handler and onDestroy treat the screen as idle.
        timer.cancel();
        mediaRecorder.stop();
        mediaRecorder.release();
        mediaRecorder = null;
    }

    /** Leaving the screen while recording stops the recording too. */
    @Override
    public void onDestroy() {
        if (mediaRecorder != null) {
            releaseRecorder();
        }
        super.onDestroy();
    }
}
