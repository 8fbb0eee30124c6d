/*
 * Callbacks into AudioFocusController that ShowAlertTask reaches through
 * AudioRouteHolder.listener. restoreVolume applies any pending volumeDelta, marks the alert ready
 * and notifies onStop; release gives up focus and notifies onPause.
 */
package com.google.android.libraries.navigation.internal.playback;

final class AudioFocusHandler {
    final AudioFocusController manager;

    public AudioFocusHandler(AudioFocusController controller) {
        this.manager = controller;
    }

    public final void restoreVolume() {
        if (manager.volumeDelta.get() != 0) {
            int volume = manager.audioManager.getStreamVolume(3);
            int delta = manager.volumeDelta.get();
            int newVolume = volume + delta;
            int max = manager.audioManager.getStreamMaxVolume(3);
            // Clamped to [0, max]: volume 3 with delta -5 gives -2, which is set as 0. Flag 1
            // shows the system volume UI.
            int clamped = Math.min(Math.max(newVolume, 0), max);
            manager.audioManager.setStreamVolume(3, clamped, 1);
            manager.volumeDelta.set(0);
        }
        manager.setAlertState(AlertState.READY_TO_PLAY_ALERT);
        PlaybackListener2 listener = manager.listener;
        if (listener != null) listener.onStop();
    }

    public final void release() {
        manager.abandonFocus();
        PlaybackListener2 listener = manager.listener;
        if (listener != null) listener.onPause();
    }
}
