/*
 * Adapts two Kotlin functions to SwipeCallback. A left swipe runs leftAction and a right swipe
 * runs rightAction, each called with no arguments and its result ignored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SwipeActions implements SwipeGestureDetector.SwipeCallback {
    public final Function0 leftAction;
    public final Function0 rightAction;

    public SwipeActions(Function0 leftAction, Function0 rightAction) {
        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }

    @Override
    public void onSwipeLeft() {
        this.leftAction.invoke();
    }

    @Override
    public void onSwipeRight() {
        this.rightAction.invoke();
    }
}
