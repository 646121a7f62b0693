/*
 * Animator listener that runs a stored Kotlin action when its animation starts. The ViewGroup it
 * receives is kept in a field, but none of these callbacks use it.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class RunOnAnimationStart implements Animator.AnimatorListener {
    public final Function0 action;
    public final ViewGroup group;

    public RunOnAnimationStart(ViewGroup viewGroup, Function0 action) {
        this.group = viewGroup;
        this.action = action;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        checkNotNullParameter(animator, "animator");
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
        // onAnimationStart fires on each call to start(), so the action runs once per run of the
        // animation, not once in total; repeats do not trigger it.
        this.action.invoke();
    }
}
