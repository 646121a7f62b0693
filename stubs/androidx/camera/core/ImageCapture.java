package androidx.camera.core;

/** Stand-in for CameraX (not served; a device): only the flash modes the app stores. */
public final class ImageCapture {
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private ImageCapture() {
    }
}
