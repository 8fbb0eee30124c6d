/*
 * Volume reading and enabled flag captured together by AlertSnapshotCallable for
 * AlertRequestFunction.
 */
package com.google.android.libraries.navigation.internal.playback;

final class AlertResult {

    final int volume;
    final boolean enabled;

    public AlertResult(int volume, boolean enabled) {
        this.volume = volume;
        this.enabled = enabled;
    }
}
