package androidx.camera.core;

/** Stand-in for CameraX (not served; a device): the common base of the use cases bound to a camera. */
public abstract class UseCase {
    public int targetRotation;

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }
}
