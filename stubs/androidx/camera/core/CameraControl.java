package androidx.camera.core;

/** Stand-in for CameraX (not served; a device): there is no torch, its asked state is kept. */
public final class CameraControl {
    public boolean torchEnabled;

    /**
     * CameraX returns a future and switches a real torch; this stub only stores the flag.
     */
    public void enableTorch(boolean torch) {
        this.torchEnabled = torch;
    }
}
