package app.ui;

import j.m.b.a;

/**
 * Left swipes run leftAction and right swipes run rightAction; both must be non-null.
 */
public final class SwipeActions implements SwipeGestureDetector.SwipeCallback {
    public final a leftAction;
    public final a rightAction;

    public SwipeActions(a leftAction, a rightAction) {
        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }

    @Override
    public void onSwipeLeft() {
        this.leftAction.a();
    }

    @Override
    public void onSwipeRight() {
        this.rightAction.a();
    }
}
