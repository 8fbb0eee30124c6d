/*
 * Declares one yes-or-no check, isEnabled, for a current audio-route condition.
 */
package com.google.android.libraries.navigation.internal.playback;

public interface AudioRouteCondition {
    boolean isEnabled();
}
