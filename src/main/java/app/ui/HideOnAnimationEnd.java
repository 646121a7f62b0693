package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import j.m.c.h_2;

/**
 * Hides view on end with visibility 8 (View.GONE). action is stored but never invoked here.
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
        h_2.d(animator, "animator");
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still hides the
     * view.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        h_2.d(animator, "animator");
        this.view.setVisibility(8);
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
