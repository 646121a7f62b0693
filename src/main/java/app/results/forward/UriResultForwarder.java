/*
 * Adapts a Guava future's single Uri result to the same list-taking N2 call used for list results.
 * Success wraps the Uri in a one-element list, and failure sends an "Internal error: " message to
 * r.
 */
package app.results.forward;

import android.net.Uri;
import android.os.RemoteException;

import d.f.b.c.e.a.ph;

import java.util.Collections;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nonnull;

/**
 * Forwards a single URI result, wrapped in a list, or the failure message, to the wrapped callback.
 */
public final class UriResultForwarder implements FutureCallback<Object> {

    public final ph callback;

    public UriResultForwarder(final ph drive) {
        callback = drive;
    }

    @Override
    public void onSuccess(@Nonnull final Object result) {
        try {
            // singletonList gives an immutable one-element list. A non-Uri result throws
            // ClassCastException before N2 runs.
            callback.N2(Collections.singletonList((Uri) result));
        } catch (final RemoteException e) {
            d.f.b.a.a.b.O2("", e);
        }
    }

    @Override
    public void onFailure(final Throwable throwable) {
        try {
            // String concatenation turns a null exception message into "Internal error: null".
            callback.r("Internal error: " + throwable.getMessage());
        } catch (final RemoteException e) {
            d.f.b.a.a.b.O2("", e);
        }
    }
}
