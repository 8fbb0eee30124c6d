/*
 * Does nothing when run; HeaderViewModelImpl hands it to cards until setCallback supplies another
 * runnable.
 */
package com.google.android.libraries.navigation.internal.header;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
