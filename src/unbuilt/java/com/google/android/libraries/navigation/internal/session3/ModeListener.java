/*
 * Listener told when the enabled state or the current RouteSession changes.
 */
package com.google.android.libraries.navigation.internal.session3;

/** A mode listener interface. */
public interface ModeListener {

    void onEnabledChanged(boolean enabled);

    void onSessionChanged(RouteSession session);
}
