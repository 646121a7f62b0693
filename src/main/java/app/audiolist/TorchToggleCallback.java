package app.audiolist;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TorchToggleCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VideoFragment fragment;

    public TorchToggleCallback(VideoFragment videoFragment) {
        super(1);
        this.fragment = videoFragment;
    }

    @Override // Function1
    public Unit invoke(Boolean o) {
        boolean booleanValue = o;

        VideoFragment videoFragment = this.fragment;
        videoFragment.isPendingStart = booleanValue;
        int flashModeValue = booleanValue ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_OFF;
        videoFragment.setFlashMode(flashModeValue);
        Camera camera = this.fragment.camera;
        // With no bound camera, only the stored mode and isPendingStart change; the torch is not
        // switched.
        if (camera != null) {
            CameraControl control = camera.getCameraControl();
            if (control != null) {
                control.enableTorch(booleanValue);
            }
        }
        return Unit.INSTANCE;
    }
}
