/*
 * Executor that runs every submitted task later on the main thread by posting it to a Handler
 * bound to the main Looper.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;

    public MainThreadExecutor() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        checkNotNullParameter(mainHandler, "handler");
        this.handler = mainHandler;
    }

    @Override
    public void execute(Runnable runnable) {
        checkNotNullParameter(runnable, "runnable");
        // post only queues the task, so execute returns before the task runs, even when called on
        // the main thread.
        this.handler.post(runnable);
    }
}
