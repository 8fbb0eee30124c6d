/*
 * A DefaultLifecycleObserver whose six lifecycle callbacks all have empty bodies, so registering
 * it with a LifecycleOwner has no effect on any lifecycle event. The class and each override are
 * final, so subclassing cannot change this.
 */
package com.google.android.libraries.navigation.internal.lifecycle2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class NoOpLifecycleObserver implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
