/*
 * Starts the camera once permissions are granted. It records the viewfinder's display id on the
 * fragment, calls setupCamera, launches an empty coroutine in the fragment's lifecycle scope, then
 * applies the fragment's torch setting if a camera is bound.
 */
package app.audiolist;

import android.view.Display;

import androidx.camera.view.PreviewView;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.lifecycle.LifecycleOwnerKt;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PreviewStartRunnable implements Runnable {
    public final VideoFragment fragment;
    public final PreviewView previewView;

    public PreviewStartRunnable(PreviewView previewView, VideoFragment videoFragment) {
        this.previewView = previewView;
        this.fragment = videoFragment;
    }

    @Override
    public final void run() {
        PreviewView previewView = this.previewView;
        checkNotNullExpressionValue(previewView, "vf");
        Display display = previewView.getDisplay();
        checkNotNullExpressionValue(display, "vf.display");
        // Stored before setupCamera is called; getDisplay returns null when the view is not
        // attached, which the check above turns into an exception.
        this.fragment.displayId = display.getDisplayId();
        this.fragment.setupCamera();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new PreviewStartCoroutine(null));
        // camera may still be null after setupCamera, in which case the torch is left as it is.
        Camera camera = this.fragment.camera;
        if (camera != null) {
            CameraControl control = camera.getCameraControl();
            if (control != null) {
                control.enableTorch(this.fragment.torchOn);
            }
        }
    }
}
