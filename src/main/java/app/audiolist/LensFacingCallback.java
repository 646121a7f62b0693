package app.audiolist;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import i.e.b.z0;

import j.m.c.h_2;

public final class LensFacingCallback extends j.m.c.i_2 implements j.m.b.l_2 {
    public final VideoFragment fragment;

    public LensFacingCallback(VideoFragment videoFragment) {
        super(1);
        this.fragment = videoFragment;
    }

    @Override // j.m.b.l_2
    public Object e(Object o) {
        boolean booleanValue = (Boolean) o;
        VideoFragment videoFragment = this.fragment;
        z0 selector;
        String selectorName;

        // True selects the back camera, false the front camera.
        if (booleanValue) {
            selector = z0.b;
            selectorName = "CameraSelector.DEFAULT_BACK_CAMERA";
        } else {
            selector = z0.a;
            selectorName = "CameraSelector.DEFAULT_FRONT_CAMERA";
        }

        h_2.c(selector, selectorName);
        videoFragment.cameraSelector = selector;
        // The new selector takes effect only through this camera setup; assigning it alone changes
        // nothing on screen.
        VideoFragment.setupCamera(this.fragment);
        return j.i_2.a;
    }
}
