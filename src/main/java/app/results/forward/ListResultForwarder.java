/*
 * Adapts a Guava future's outcome to the held ph object. A successful result is cast to ArrayList
 * and passed to N2, and a failure becomes an "Internal error: " message passed to r.
 */
package app.results.forward;

import android.os.RemoteException;

import d.f.b.c.e.a.ph;

import java.util.ArrayList;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nonnull;

/**
 * Forwards a list result, or the failure message, to the wrapped callback.
 */
public final class ListResultForwarder implements FutureCallback<Object> {

    public final ph callback;

    public ListResultForwarder(final ph drive) {
        callback = drive;
    }

    @Override
    public void onSuccess(@Nonnull final Object results) {
        try {
            // A result that is not an ArrayList throws ClassCastException here, which the
            // RemoteException handler does not catch.
            callback.N2((ArrayList) results);
        } catch (final RemoteException e) {
            // A RemoteException from the callback goes to O2 with an empty string rather than
            // propagating.
            d.f.b.a.a.b.O2("", e);
        }
    }

    @Override
    public void onFailure(final Throwable throwable) {
        try {
            callback.r("Internal error: " + throwable.getMessage());
        } catch (final RemoteException e) {
            d.f.b.a.a.b.O2("", e);
        }
    }
}
