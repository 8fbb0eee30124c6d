/*
 * Screen provider that can be started, stopped and asked whether it is active.
 */
package com.google.android.libraries.navigation.internal.tracking;

import com.google.android.libraries.navigation.internal.screen.ScreenProvider;

public interface CameraTracker extends ScreenProvider {
    boolean isActive();

    void start();

    void stop();
}
