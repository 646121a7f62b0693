/*
 * Fling listener that turns horizontal flings of at least 100 pixels into left or right swipe
 * callbacks.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
    public SwipeCallback callback;

    public interface SwipeCallback {
        void onSwipeLeft();

        void onSwipeRight();
    }

    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        if (startEvent == null || endEvent == null) {
            return super.onFling(startEvent, endEvent, velocityX, velocityY);
        }
        // The distance is start minus end. Start at x 300 and end at 150 gives 150, a left swipe.
        // Start at 150 and end at 300 gives -150, a right swipe. A 60-pixel move does nothing.
        float x = startEvent.getX() - endEvent.getX();
        if (Math.abs(x) >= 100) {
            if (x > 0.0f) {
                SwipeCallback leftCallback = this.callback;
                if (leftCallback != null) {
                    leftCallback.onSwipeLeft();
                }
            } else {
                SwipeCallback rightCallback = this.callback;
                if (rightCallback != null) {
                    rightCallback.onSwipeRight();
                }
            }
        }
        // Any fling with both events is reported as handled, even one that is too short or that
        // arrives with no callback set.
        return true;
    }
}
