/*
 * Animator listener that collapses a ViewGroup once its animation finishes.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

/**
 * Hides view on end with View.GONE. action is stored but never invoked here.
 */
public final class HideOnAnimationEnd implements Animator.AnimatorListener {
    public final Function0 action;
    public final ViewGroup view;

    public HideOnAnimationEnd(ViewGroup viewGroup, Function0 action) {
        this.view = viewGroup;
        this.action = action;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // The other three callbacks only enforce Kotlin's non-null check on the animator.
        checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        checkNotNullParameter(animator, "animator");
        // GONE removes the view from layout, not just from sight. Android calls onAnimationEnd
        // after a cancel too, so a cancelled animation still ends with the view hidden.
        this.view.setVisibility(View.GONE);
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
