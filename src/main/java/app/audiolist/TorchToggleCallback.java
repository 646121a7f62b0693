/*
 * Turns the torch on or off from a boolean toggle. It stores the state in torchOn, passes the
 * matching ImageCapture flash mode to the fragment's setFlashMode, and, when a camera is bound,
 * enables or disables the torch through its CameraControl.
 */
package app.audiolist;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import static androidx.camera.core.ImageCapture.FLASH_MODE_OFF;
import static androidx.camera.core.ImageCapture.FLASH_MODE_ON;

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
        videoFragment.torchOn = booleanValue;
        // true maps to FLASH_MODE_ON and false to FLASH_MODE_OFF, so the stored flash mode always
        // matches torchOn.
        int flashModeValue = booleanValue ? FLASH_MODE_ON : FLASH_MODE_OFF;
        videoFragment.setFlashMode(flashModeValue);
        Camera camera = this.fragment.camera;
        // With no bound camera, only the stored mode and torchOn change; the torch is not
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
