/*
 * Switches the camera lens from a boolean toggle: true selects the default back camera and false
 * the default front camera. The selector is stored in the fragment's cameraSelector and then
 * setupCamera is called.
 */
package app.audiolist;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import androidx.camera.core.CameraSelector;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LensFacingCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VideoFragment fragment;

    public LensFacingCallback(VideoFragment videoFragment) {
        super(1);
        this.fragment = videoFragment;
    }

    @Override // Function1
    public Unit invoke(Boolean o) {
        boolean booleanValue = o;
        VideoFragment videoFragment = this.fragment;
        CameraSelector selector;
        String selectorName;

        // The name string only labels the value in the not-null check below.
        if (booleanValue) {
            selector = CameraSelector.DEFAULT_BACK_CAMERA;
            selectorName = "CameraSelector.DEFAULT_BACK_CAMERA";
        } else {
            selector = CameraSelector.DEFAULT_FRONT_CAMERA;
            selectorName = "CameraSelector.DEFAULT_FRONT_CAMERA";
        }

        checkNotNullExpressionValue(selector, selectorName);
        videoFragment.cameraSelector = selector;
        // Called after the field is set, so setupCamera sees the new selector; CameraBindTask
        // reads this field when binding.
        this.fragment.setupCamera();
        return Unit.INSTANCE;
    }
}
