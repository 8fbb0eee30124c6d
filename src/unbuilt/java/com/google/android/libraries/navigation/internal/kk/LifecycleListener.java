/*
 * Callback contract for start, stop and reset of a lifecycle.
 */
package com.google.android.libraries.navigation.internal.kk;

/** Receives lifecycle callbacks. */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onReset();
}
