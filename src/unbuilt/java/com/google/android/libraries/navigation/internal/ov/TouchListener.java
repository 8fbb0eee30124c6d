/*
 * Receives the touch events that TouchDispatcher delivers.
 */
package com.google.android.libraries.navigation.internal.ov;

public interface TouchListener {
    void onTouch(TouchEvent touchEvent);
}
