/*
 * One-shot layout listener that sets a PlaybackPanel's scrollLimit from the measured height of a
 * LinearLayout.
 */
package app.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public final class PanelHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout layout;
    public final PlaybackPanel panel;

    public PanelHeightListener(PlaybackPanel playbackPanel, LinearLayout linearLayout) {
        this.panel = playbackPanel;
        this.layout = linearLayout;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the listener runs on the first layout pass only.
        this.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Example: a measured height of 2000 gives 1232, and a layout shorter than 768 gives a
        // negative limit.
        this.panel.scrollLimit = this.layout.getMeasuredHeight() - 768;
    }
}
