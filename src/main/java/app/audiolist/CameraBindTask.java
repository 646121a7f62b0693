package app.audiolist;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.camera.view.PreviewView;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import i.e.b.p1;
import i.e.b.u1;
import i.e.b.x1.b1;
import i.e.b.x1.n0;
import i.e.b.x1.u0;
import i.p.c.a1;

import j.m.c.h_2;

import java.util.Objects;

public final class CameraBindTask implements Runnable {
    public final VideoFragment fragment;
    public final d.f.c.a.a.a cameraFuture;
    public final PreviewView viewFinder;

    public CameraBindTask(VideoFragment videoFragment, d.f.c.a.a.a cameraFuture, PreviewView previewView) {
        this.fragment = videoFragment;
        this.cameraFuture = cameraFuture;
        this.viewFinder = previewView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // get() can throw checked exceptions; the outer catch passes them on unchanged through
            // rethrow.
            this.fragment.cameraProviderHolder = (i.e.c.c) this.cameraFuture.get();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.viewFinder.getDisplay().getRealMetrics(displayMetrics);
            VideoFragment videoFragment = this.fragment;
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            Objects.requireNonNull(videoFragment);
            // Long side over short side, so orientation does not matter, e.g. 1080x2340 gives
            // 2.17, which is nearer 16:9, so 1; 1440x1920 gives 1.33, so 0. A tie picks 0.
            double ratio = (double) Math.max(width, height) / Math.min(width, height);
            // 0 for 4:3, 1 for 16:9, whichever is closer to the screen
            int aspectRatio = Math.abs(ratio - 1.3333333333333333d) <= Math.abs(ratio - 1.7777777777777777d) ? 0 : 1;

            Display display = this.viewFinder.getDisplay();
            h_2.c(display, "viewFinder.display");
            int rotation = display.getRotation();
            i.e.c.c cameraProvider = this.fragment.cameraProviderHolder;
            // Null only if the future itself yielded null.
            if (cameraProvider == null) {
                throw new IllegalStateException("Camera initialization failed.");
            }

            b1 previewConfig;
            p1.b previewBuilder = new p1.b(previewConfig = b1.z());
            n0.a aspectRatioOption = u0.b;
            n0.c priority = n0.c.OPTIONAL;
            Integer aspectRatioValue = aspectRatio;
            previewConfig.B(aspectRatioOption, priority, aspectRatioValue);
            previewConfig.B(u0.c, priority, rotation);
            // The aspect ratio was just set, so this throws only when u0.d is also present.
            if (!(previewConfig.d(aspectRatioOption, null) == null || previewConfig.d(u0.d, null) == null)) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            this.fragment.imageCapture = new p1(previewBuilder.d());
            h_2.c(u1.l, "VideoCapture.DEFAULT_CONFIG");
            i.e.b.x1.u1 defaultVideoConfig = u1.c.b;
            h_2.c(defaultVideoConfig, "VideoCapture.DEFAULT_CONFIG.config");
            b1 videoConfig;
            // Built from the default video config; the screen aspect ratio and rotation go only to
            // the preview config, not here.
            u1.b videoBuilder = new u1.b(videoConfig = b1.A(defaultVideoConfig));
            if (!(videoConfig.d(aspectRatioOption, null) == null || videoConfig.d(u0.d, null) == null)) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            this.fragment.videoCapture = new u1(videoBuilder.d());
            i.b.a.d();
            // Unbind every use case from the cameras already in the repository
            LifecycleCameraRepository repository = cameraProvider.b_3;
            // Locks are taken repository first, then camera; keep this order wherever both are
            // held.
            synchronized (repository.a) {
                for (LifecycleCameraRepository.a key : repository.b_3.keySet()) {
                    LifecycleCamera lifecycleCamera = repository.b_3.get(key);
                    synchronized (lifecycleCamera.e) {
                        i.e.b.y1.d_2 useCaseAdapter = lifecycleCamera.g_2;
                        useCaseAdapter.n(useCaseAdapter.m());
                    }
                    repository.f(lifecycleCamera.m());
                }
            }
            try {
                // Binding errors, including a null view owner, are logged below and do not end the
                // task; cameraControl then keeps its earlier value.
                a1 owner = this.fragment.U;
                if (owner != null) {
                    this.fragment.cameraControl = cameraProvider.a(owner, this.fragment.cameraSelector, this.fragment.imageCapture, this.fragment.videoCapture);
                    p1 preview = this.fragment.imageCapture;
                    if (preview != null) {
                        // The surface provider is attached only after binding succeeded.
                        preview.u(this.viewFinder.getSurfaceProvider());
                    }
                } else {
                    throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                }
            } catch (Exception e) {
                Log.e("CameraXDemo", "Failed to bind use cases", e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the future unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
