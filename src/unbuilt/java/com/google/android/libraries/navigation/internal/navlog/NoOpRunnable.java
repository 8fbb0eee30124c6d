/*
 * Runnable whose run does nothing, for places that require a task but have no work.
 */
package com.google.android.libraries.navigation.internal.navlog;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
