/*
 * Launches a payload with a Listener and Executor, returning a Completable handle.
 */
package com.google.android.libraries.navigation.internal.requests3;

import java.util.concurrent.Executor;

public interface Launcher {
    public Completable launch(Object payload, Listener listener, Executor executor);
}
