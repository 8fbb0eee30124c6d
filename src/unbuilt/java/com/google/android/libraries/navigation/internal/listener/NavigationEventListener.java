package com.google.android.libraries.navigation.internal.listener;

/**
 * An interface for receiving updates originating from the navigation session.
 */
public interface NavigationEventListener {

    /**
     * Called with the current mode, travel mode and session.
     */
    void onSessionUpdated(SessionInfo sessionInfo);

    /**
     * Called when visibility changes.
     */
    void onVisibilityChanged(boolean isVisible);
}
