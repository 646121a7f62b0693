package app.ui;

import android.os.Handler;
import android.os.Looper;

import j.m.c.h_2;

import java.util.concurrent.Executor;

/**
 * Posts every task to the main looper's Handler, so tasks run on the UI thread in post order.
 */
public final class MainThreadExecutor implements Executor {
    public final Handler handler;

    public MainThreadExecutor() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        h_2.d(mainHandler, "handler");
        this.handler = mainHandler;
    }

    @Override
    public void execute(Runnable runnable) {
        h_2.d(runnable, "runnable");
        this.handler.post(runnable);
    }
}
