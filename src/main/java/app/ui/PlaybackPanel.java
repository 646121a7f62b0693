/*
 * Runs itself on a main-looper Handler every TICK_MILLIS. Each tick moves position toward
 * scrollLimit, smooth-scrolls there and reposts, so once started it keeps ticking until pause or
 * stop removes its callback. startFrom jumps to the given offset and replaces any pending tick, so
 * repeated starts never run two loops. A new speed takes effect on the next tick.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.listener.ValueListener;

/**
 * The teleprompter scroller: moves the script's ScrollView down smoothly at the set speed (pixels a
 * second) until scrollLimit, where it waits, or starts over when built to loop.
 */
public final class PlaybackPanel implements Runnable {
    public static final int TICK_MILLIS = 50;
    public final ValueListener listener;
    public final Context context;
    public final ScrollView scrollView;
    public final View playButton;
    public final boolean loop;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int speed;
    /**
     * Stays 0 until a caller sets it, and while it is 0 a tick neither scrolls nor loops.
     */
    public int scrollLimit;
    public int position;
    public boolean paused;

    public PlaybackPanel(ValueListener listener, Context context, ScrollView scrollView, View playButton, int speed, boolean loop) {
        this.listener = listener;
        this.context = context;
        this.scrollView = scrollView;
        this.playButton = playButton;
        this.speed = speed;
        this.loop = loop;
    }

    public void start() {
        startFrom(0);
    }

    public void startFrom(int position) {
        this.position = position;
        scrollView.scrollTo(0, position);
        handler.removeCallbacks(this);
        handler.postDelayed(this, TICK_MILLIS);
    }

    @Override
    public void run() {
        if (position < scrollLimit) {
            // The step per tick is speed*50/1000 whole pixels, at least 1. Speed 100 gives 5
            // pixels a tick, while speed 10 gives 0, raised to 1, which makes 20 pixels a second.
            // min keeps the last step from passing scrollLimit.
            position = Math.min(scrollLimit, position + Math.max(1, speed * TICK_MILLIS / 1000));
            scrollView.smoothScrollTo(0, position);
        } else if (loop && scrollLimit > 0) {
            position = 0;
            scrollView.scrollTo(0, 0);
        }
        // Reposts even at the limit, so a non-looping panel waits there and scrolls on if
        // scrollLimit is raised.
        handler.postDelayed(this, TICK_MILLIS);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void show() {
        scrollView.setVisibility(View.VISIBLE);
    }

    /** Sets the panel's height as a percentage of the screen's and reports it to the listener. */
    public void setPanelHeight(int percent) {
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        // Uses integer math, so heightPixels 1280 and percent 40 give 512.
        params.height = context.getResources().getDisplayMetrics().heightPixels * percent / 100;
        scrollView.setLayoutParams(params);
        listener.onValue(percent);
    }

    public void pause() {
        handler.removeCallbacks(this);
    }

    public void resume() {
        playButton.setVisibility(View.GONE);
    }

    public void stop() {
        handler.removeCallbacks(this);
        paused = false;
        position = 0;
    }
}
