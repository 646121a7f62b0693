/*
 * Periodic timer job that feeds the recorder's peak amplitude into the recording screen's waveform
 * view. Each run advances the recording's elapsedTime counter by 5, then reads getMaxAmplitude
 * from the recording's MediaRecorder and pushes it into the view, which is then redrawn; all state
 * is shared through public fields of the TAudioRecording it holds.
 */
package app.ads;

import android.util.Log;

import com.ralroren.teleprompterforvideoaudio.activities.TAudioRecording;
import com.visualizer.amplitude.AudioRecordView;

import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

import java.util.TimerTask;

public final class AmplitudeUpdateTask extends TimerTask {
    public final TAudioRecording recording;

    public AmplitudeUpdateTask(TAudioRecording recording) {
        this.recording = recording;
    }

    @Override
    public void run() {
        // The counter advances before any check, so it still grows on ticks that are skipped for a
        // zero-height view.
        this.recording.elapsedTime += 5;
        AudioRecordView audioRecordView = this.recording.audioRecordView;
        if (audioRecordView != null) {
            int maxAmplitude = this.recording.getMediaRecorder().getMaxAmplitude();
            // A view with no height has not been laid out yet, so the tick only logs a warning and
            // draws nothing.
            if (audioRecordView.getHeight() == 0) {
                Log.w(AudioRecordView.TAG, "You must call the update fun when the view is displayed");
                return;
            }
            try {
                audioRecordView.update(maxAmplitude);
                audioRecordView.invalidate();
                // lastUpdateTime receives the wall-clock millis of this successful redraw.
                audioRecordView.lastUpdateTime = System.currentTimeMillis();
            } catch (Exception exception) {
                // Log tag is the simple name of AudioRecordView
                String tag = AudioRecordView.class.getSimpleName();
                String message = exception.getMessage();
                // Falls back to the exception's class name so the logged text is never null.
                Log.e(tag, message == null ? exception.getClass().getSimpleName() : message);
            }
        } else {
            throwUninitializedPropertyAccessException("audioRecordView");
            throw null;
        }
    }
}
