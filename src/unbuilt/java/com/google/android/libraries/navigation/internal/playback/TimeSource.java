/*
 * Contract for a resettable source of elapsed time and progress, with one settable listener.
 */
package com.google.android.libraries.navigation.internal.playback;

public interface TimeSource {
    long getElapsedTime();
    boolean isActive();
    void reset();
    void setListener(TimeSourceListener timeSourceListener);
    int getProgress();
}
