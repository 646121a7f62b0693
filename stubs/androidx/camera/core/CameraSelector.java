package androidx.camera.core;

/** Stand-in for CameraX (not served; a device): picks the front or the back lens. */
public final class CameraSelector {
    /**
     * Bare objects here, unlike CameraX, where these selectors filter cameras by lens facing.
     */
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
