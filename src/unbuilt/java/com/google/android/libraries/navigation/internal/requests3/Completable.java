/*
 * Handle for started work; isDone reports whether it has finished.
 */
package com.google.android.libraries.navigation.internal.requests3;

public interface Completable {
    public boolean isDone();
}
