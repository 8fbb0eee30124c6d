/*
 * Three alert-playback states: ready to play, never play, or wait to play.
 */
package com.google.android.libraries.navigation.internal.rz;

public enum r_2 {
    READY_TO_PLAY_ALERT,
    NEVER_PLAY_ALERT,
    WAIT_TO_PLAY_ALERT
}
