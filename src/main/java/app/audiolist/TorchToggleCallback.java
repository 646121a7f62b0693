package app.audiolist;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import i.e.b.u0;
import i.e.b.v0;

public final class TorchToggleCallback extends j.m.c.i_2 implements j.m.b.l_2 {
    public final VideoFragment fragment;

    public TorchToggleCallback(VideoFragment videoFragment) {
        super(1);
        this.fragment = videoFragment;
    }

    @Override // j.m.b.l_2
    public Object e(Object o) {
        boolean booleanValue = (Boolean) o;

        VideoFragment videoFragment = this.fragment;
        videoFragment.isPendingStart = booleanValue;
        // Stored flash mode is 1 when on and 2 when off.
        int flashModeValue = booleanValue ? 1 : 2;
        videoFragment.flashMode.a(videoFragment, VideoFragment.delegatedProperties[0], flashModeValue);
        u0 camera = this.fragment.cameraControl;
        // With no bound camera, only the stored mode and isPendingStart change; the torch is not
        // switched.
        if (camera != null) {
            v0 control = camera.d();
            if (control != null) {
                control.e(booleanValue);
            }
        }
        return j.i_2.a;
    }
}
