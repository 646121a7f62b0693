/*
 * Activity lifecycle observer whose callbacks all check their non-null arguments and then throw
 * NotImplementedError. Once registered with an application, it throws on the first activity event
 * it receives, such as an activity being created.
 */
package com.ralroren.teleprompterforvideoaudio.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.NotImplementedError;

/**
 * Implements LifecycleObserver without annotated methods, and ActivityLifecycleCallbacks, whose
 * seven methods are all overridden here.
 */
public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The argument check runs first, so a null activity fails there rather than reaching the
        // NotImplementedError.
        checkNotNullParameter(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        checkNotNullParameter(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        checkNotNullParameter(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        checkNotNullParameter(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Besides activity, the saved-state bundle is checked under the name outState; a null bundle
     * fails that check before the NotImplementedError.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        checkNotNullParameter(activity, "activity");
        checkNotNullParameter(bundle, "outState");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        checkNotNullParameter(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        checkNotNullParameter(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
