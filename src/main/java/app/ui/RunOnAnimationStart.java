package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import j.m.c.h_2;

/**
 * Runs action on every start, including restarts. Cancel, end and repeat do nothing, and group is
 * stored but never read here.
 */
public final class RunOnAnimationStart implements Animator.AnimatorListener {
    public final Function0 action;
    public final ViewGroup group;

    public RunOnAnimationStart(ViewGroup viewGroup, Function0 action) {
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
        this.action.invoke();
    }
}
