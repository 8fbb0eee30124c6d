/*
 * Declares two callbacks, onPlay and onStop, each handed a TimeSource.
 */
package com.google.android.libraries.navigation.internal.playback;

public interface PlaybackListener {
    void onPlay(TimeSource source);
    void onStop(TimeSource source);
}
