package app.audiolist;

import android.view.Display;

import androidx.camera.view.PreviewView;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import i.e.b.u0;
import i.e.b.v0;

import j.m.c.h_2;

import k.a.e0;

public final class PreviewStartRunnable implements Runnable {
    public final VideoFragment fragment;
    public final PreviewView previewView;

    public PreviewStartRunnable(PreviewView previewView, VideoFragment videoFragment) {
        this.previewView = previewView;
        this.fragment = videoFragment;
    }

    /**
     * Must run with the preview view attached, since its display is read here; the display id is
     * recorded before setupCamera is called.
     */
    @Override
    public final void run() {
        PreviewView previewView = this.previewView;
        h_2.c(previewView, "vf");
        Display display = previewView.getDisplay();
        h_2.c(display, "vf.display");
        this.fragment.displayId = display.getDisplayId();
        VideoFragment.setupCamera(this.fragment);
        d.f.b.d.a.J(i.r.n.a(this.fragment), e0.b_3, 0, new PreviewStartCoroutine(null), 2, null);
        u0 camera = this.fragment.cameraControl;
        // Without a camera or its control, the pending-start flag is simply not applied.
        if (camera != null) {
            v0 control = camera.d();
            if (control != null) {
                control.e(this.fragment.isPendingStart);
            }
        }
    }
}
