/*
 * Binds the camera for a VideoFragment once its ProcessCameraProvider future is ready. run()
 * stores the provider on the fragment and picks a 4:3 or 16:9 target from the screen's real size.
 * It then builds fresh Preview and VideoCapture use cases, unbinds everything, and binds both to
 * the fragment's view lifecycle owner with the fragment's cameraSelector. Finally it passes the
 * PreviewView's surface provider to the preview. Results go into fragment fields
 * (cameraProviderHolder, preview, videoCapture, camera) that other fragment code reads.
 */
package app.audiolist;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import java.util.Objects;

public final class CameraBindTask implements Runnable {
    public final VideoFragment fragment;
    public final ListenableFuture<ProcessCameraProvider> cameraFuture;
    public final PreviewView viewFinder;

    public CameraBindTask(VideoFragment videoFragment, ListenableFuture<ProcessCameraProvider> cameraFuture, PreviewView previewView) {
        this.fragment = videoFragment;
        this.cameraFuture = cameraFuture;
        this.viewFinder = previewView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // get() blocks until the future finishes; a failed or interrupted future throws here
            // and reaches the outer catch.
            this.fragment.cameraProviderHolder = this.cameraFuture.get();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.viewFinder.getDisplay().getRealMetrics(displayMetrics);
            VideoFragment videoFragment = this.fragment;
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            Objects.requireNonNull(videoFragment);
            // Longer side over shorter side gives the same ratio in portrait and landscape.
            // Example: 1080x2340 gives 2.167, which is 0.389 from 16:9 and 0.833 from 4:3, so 1 is
            // chosen; 1536x2048 gives exactly 1.333 and picks 0.
            double ratio = (double) Math.max(width, height) / Math.min(width, height);
            // 0 for 4:3, 1 for 16:9, whichever is closer to the screen
            int aspectRatio = Math.abs(ratio - 1.3333333333333333d) <= Math.abs(ratio - 1.7777777777777777d) ? 0 : 1;

            Display display = this.viewFinder.getDisplay();
            checkNotNullExpressionValue(display, "viewFinder.display");
            int rotation = display.getRotation();
            ProcessCameraProvider cameraProvider = this.fragment.cameraProviderHolder;
            if (cameraProvider == null) {
                throw new IllegalStateException("Camera initialization failed.");
            }

            // Each run replaces preview and videoCapture with new instances, so unbinding first
            // keeps use cases from an earlier run from staying bound beside them.
            this.fragment.preview = new Preview.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
            this.fragment.videoCapture = new VideoCapture.Builder().build();
            // Unbind every use case from the cameras already bound
            cameraProvider.unbindAll();
            try {
                // Binding errors, including a null view owner, are logged below and do not end the
                // task; camera then keeps its earlier value.
                LifecycleOwner owner = this.fragment.getViewLifecycleOwnerLiveData().getValue();
                if (owner != null) {
                    this.fragment.camera = cameraProvider.bindToLifecycle(owner, this.fragment.cameraSelector, this.fragment.preview, this.fragment.videoCapture);
                    Preview preview = this.fragment.preview;
                    if (preview != null) {
                        // The surface is attached only after bindToLifecycle returns, so a binding
                        // exception skips it.
                        preview.setSurfaceProvider(this.viewFinder.getSurfaceProvider());
                    }
                } else {
                    throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                }
            } catch (Exception e) {
                Log.e("CameraXDemo", "Failed to bind use cases", e);
            }
        } catch (Throwable thrown) {
            // Errors outside the inner try, such as the null-provider IllegalStateException or the
            // future's ExecutionException, leave run() unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the future unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the original throwable is thrown as is; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
