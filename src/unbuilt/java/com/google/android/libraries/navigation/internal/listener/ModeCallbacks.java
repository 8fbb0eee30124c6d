/*
 * Callback pair notified when a mode is entered and when it is exited.
 */
package com.google.android.libraries.navigation.internal.listener;

public interface ModeCallbacks {

    void onEnter();

    void onExit();
}
