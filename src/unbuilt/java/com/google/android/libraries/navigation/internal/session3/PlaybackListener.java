/*
 * Listener notified when playback starts and when it stops.
 */
package com.google.android.libraries.navigation.internal.session3;

public interface PlaybackListener {

    void onStart();

    void onStop();
}
