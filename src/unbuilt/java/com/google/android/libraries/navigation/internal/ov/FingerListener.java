/*
 * Receives the finger events that FingerDispatcher delivers.
 */
package com.google.android.libraries.navigation.internal.ov;

public interface FingerListener {
    void onFingerEvent(FingerEvent fingerEvent);
}
