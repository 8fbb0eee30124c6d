/*
 * Callback interface with a single no-argument completion method.
 */
package com.google.android.libraries.navigation.internal.ov;

public interface CompletionCallback {
    void onComplete();
}
