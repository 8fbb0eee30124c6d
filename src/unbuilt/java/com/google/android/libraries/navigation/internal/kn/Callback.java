package com.google.android.libraries.navigation.internal.kn;

/** Callback with no arguments. */
public interface Callback {
    /**
     * Invoked once the associated work finishes.
     */
    void onComplete();
}
