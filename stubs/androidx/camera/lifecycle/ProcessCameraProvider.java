package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for CameraX (not served; a device): binds use cases to a camera that shows nothing. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    public final List<UseCase> boundUseCases = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Already completed; in CameraX the future completes once camera initialisation finishes.
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // No lens or lifecycle check here, unlike CameraX.
        boundUseCases.addAll(Arrays.asList(useCases));
        return new Camera();
    }

    public void unbindAll() {
        boundUseCases.clear();
    }
}
