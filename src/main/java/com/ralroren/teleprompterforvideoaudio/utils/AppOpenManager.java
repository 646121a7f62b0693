package com.ralroren.teleprompterforvideoaudio.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import j.m.c.h_2;

import kotlin.NotImplementedError;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        h_2.d(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        h_2.d(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        h_2.d(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        h_2.d(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        h_2.d(activity, "activity");
        h_2.d(bundle, "outState");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        h_2.d(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        h_2.d(activity, "activity");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
