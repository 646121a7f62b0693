package androidx.camera.core;

/** Stand-in for CameraX (not served; a device): a bound camera with its control. */
public final class Camera {
    private final CameraControl cameraControl = new CameraControl();

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
