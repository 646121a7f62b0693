package app.audiolist;

import android.animation.Animator;
import android.widget.ImageButton;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import j.m.c.h_2;

public final class RecordButtonAnimatorListener implements Animator.AnimatorListener {
    public final VideoFragment owner;

    public RecordButtonAnimatorListener(VideoFragment videoFragment) {
        this.owner = videoFragment;
    }

    /**
     * Only a cancel restores full opacity, so an interrupted animation does not leave the record
     * button faded; a normal end keeps whatever alpha the animation finished on.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        h_2.d(animator, "animator");
        ImageButton imageButton = this.owner.getBinding().btnRecordVideo;
        h_2.c(imageButton, "binding.btnRecordVideo");
        imageButton.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        h_2.d(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        h_2.d(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        h_2.d(animator, "animator");
    }
}
