/*
 * Animation listener for the record button that restores full opacity when the animation is
 * cancelled; start, end and repeat only check their argument, so a finished animation keeps
 * whatever alpha it reached.
 */
package app.audiolist;

import android.animation.Animator;
import android.widget.ImageButton;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class RecordButtonAnimatorListener implements Animator.AnimatorListener {
    public final VideoFragment owner;

    public RecordButtonAnimatorListener(VideoFragment videoFragment) {
        this.owner = videoFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        checkNotNullParameter(animator, "animator");
        ImageButton imageButton = this.owner.getBinding().btnRecordVideo;
        checkNotNullExpressionValue(imageButton, "binding.btnRecordVideo");
        // Alpha 1.0 is fully opaque, undoing any partial fade left by the cancelled animation.
        imageButton.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        checkNotNullParameter(animator, "animator");
    }
}
