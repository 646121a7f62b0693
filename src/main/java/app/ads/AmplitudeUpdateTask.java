package app.ads;

import android.util.Log;

import com.ralroren.teleprompterforvideoaudio.activities.TAudioRecording;
import com.visualizer.amplitude.AudioRecordView;

import j.m.c.h_2;
import j.m.c.p;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.TimerTask;

/**
 * Timer task that advances the recording's elapsedTime and pushes the current max amplitude into
 * audioRecordView.
 */
public final class AmplitudeUpdateTask extends TimerTask {
    public final TAudioRecording recording;

    public AmplitudeUpdateTask(TAudioRecording recording) {
        this.recording = recording;
    }

    @Override
    public void run() {
        // elapsedTime grows by 5 on every run, before any view check, so skipped or failing ticks
        // still count.
        this.recording.elapsedTime += 5;
        AudioRecordView audioRecordView = this.recording.audioRecordView;
        if (audioRecordView != null) {
            int maxAmplitude = this.recording.getMediaRecorder().getMaxAmplitude();
            // A zero height means the view has not been laid out yet, so the tick is dropped with
            // a warning instead of drawn.
            if (audioRecordView.getHeight() == 0) {
                Log.w(AudioRecordView.e, "You must call the update fun when the view is displayed");
                return;
            }
            try {
                audioRecordView.b(maxAmplitude);
                audioRecordView.invalidate();
                // j_3 receives the wall-clock millis of this successful redraw.
                audioRecordView.j_3 = System.currentTimeMillis();
            } catch (Exception exception) {
                // Log tag is the Kotlin simple name of AudioRecordView
                Class<?> jClass = ((j.m.c.d_2) p.a(AudioRecordView.class)).g;
                String tag;
                if (jClass.isAnonymousClass()) {
                    tag = null;
                } else if (jClass.isLocalClass()) {
                    String name = jClass.getSimpleName();
                    String trimmed = null;
                    Method enclosingMethod = jClass.getEnclosingMethod();
                    if (enclosingMethod != null) {
                        trimmed = j.t.e.h(name, enclosingMethod.getName() + "$", null, 2);
                    } else {
                        Constructor<?> enclosingConstructor = jClass.getEnclosingConstructor();
                        if (enclosingConstructor != null) {
                            trimmed = j.t.e.h(name, enclosingConstructor.getName() + "$", null, 2);
                        }
                    }
                    if (trimmed != null) {
                        tag = trimmed;
                    } else {
                        int index = j.t.e.e(name, '$', 0, false, 6);
                        tag = index == -1 ? name : name.substring(index + 1, name.length());
                    }
                } else if (jClass.isArray()) {
                    tag = "Array";
                    Class<?> componentType = jClass.getComponentType();
                    if (componentType.isPrimitive()) {
                        String primitiveName = j.m.c.d_2.e_3.get(componentType.getName());
                        if (primitiveName != null) {
                            tag = primitiveName + "Array";
                        }
                    }
                } else {
                    tag = j.m.c.d_2.e_3.get(jClass.getName());
                    if (tag == null) {
                        tag = jClass.getSimpleName();
                    }
                }
                // An exception with no message logs its class simple name instead.
                String message = exception.getMessage();
                Log.e(tag, message == null ? exception.getClass().getSimpleName() : message);
            }
        } else {
            // A null audioRecordView ends the tick by throwing, after elapsedTime was already
            // incremented.
            h_2.f("audioRecordView");
            throw null;
        }
    }
}
