/*
 * Observer told when an operation starts, finishes or is cancelled.
 */
package com.google.android.libraries.navigation.internal.listener;

public interface ProgressObserver {
    void onStarted();
    void onFinished();
    void onCancelled();
}
