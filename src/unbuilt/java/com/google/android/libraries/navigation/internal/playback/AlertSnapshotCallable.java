/*
 * Captures the volume and enabled flag that AlertRequestFunction branches on and packs them into
 * an AlertResult. Because of the cast, the controller's playerWrapper must be an AudioRouteHolder,
 * or call throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.playback;

import java.util.concurrent.Callable;

public final class AlertSnapshotCallable implements Callable {

    public final AudioFocusController navigationMode;

    public AlertSnapshotCallable(AudioFocusController manager) {
        this.navigationMode = manager;
    }

    public final Object call() {
        AudioFocusController mgr = navigationMode;
        int volume = ((AudioRouteHolder) mgr.playerWrapper).mediaRouter.e().r();
        boolean enabled = mgr.playerWrapper.isEnabled();
        return new AlertResult(volume, enabled);
    }
}
