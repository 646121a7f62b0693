package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import j.m.b.a;
import j.m.c.h_2;

/**
 * Runs action on every start, including restarts. Cancel, end and repeat do nothing, and group is
 * stored but never read here.
 */
public final class RunOnAnimationStart implements Animator.AnimatorListener {
    public final a action;
    public final ViewGroup group;

    public RunOnAnimationStart(ViewGroup viewGroup, a action) {
        this.group = viewGroup;
        this.action = action;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        h_2.d(animator, "animator");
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
        this.action.a();
    }
}
