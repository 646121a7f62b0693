package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX (not served; a device). There is no camera: stopRecording writes the output
 * the options name (an empty file, or a MediaStore row through the given resolver) and reports its
 * Uri to onVideoSaved on the executor given at start.
 */
public final class VideoCapture extends UseCase {
    private OutputFileOptions options;
    private Executor executor;
    private OnVideoSavedCallback callback;

    /**
     * Only keeps the arguments; CameraX would begin recording camera frames here, so nothing is
     * captured between start and stop.
     */
    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        this.options = options;
        this.executor = executor;
        this.callback = callback;
    }

    public void stopRecording() {
        if (options == null) {
            return;
        }
        final OutputFileOptions output = options;
        final OnVideoSavedCallback saved = callback;
        options = null;
        Uri uri;
        try {
            if (output.file != null) {
                output.file.createNewFile();
                uri = Uri.fromFile(output.file);
            } else {
                uri = output.contentResolver.insert(output.saveCollection, output.contentValues);
            }
        } catch (IOException e) {
            executor.execute(() -> saved.onError(0, "Failed to write the video file.", e));
            return;
        }
        final OutputFileResults results = new OutputFileResults(uri);
        executor.execute(() -> saved.onVideoSaved(results));
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;

        OutputFileOptions(File file, ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
            this.file = file;
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
        }

        public static final class Builder {
            private final OutputFileOptions options;

            public Builder(File file) {
                options = new OutputFileOptions(file, null, null, null);
            }

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                options = new OutputFileOptions(null, contentResolver, saveCollection, contentValues);
            }

            public OutputFileOptions build() {
                return options;
            }
        }
    }

    public static final class Builder {
        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
