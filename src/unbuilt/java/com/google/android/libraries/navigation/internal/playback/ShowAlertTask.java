/*
 * Runs on the UI thread once AlertRequestFunction has been granted focus for an enabled result.
 * With the holder enabled, it registers a RouteCallback once, records the selected route with
 * status 2 and calls q on the router. Otherwise it falls back to the holder's
 * AudioFocusHandler.restoreVolume, which marks the alert ready.
 */
package com.google.android.libraries.navigation.internal.playback;

import androidx.mediarouter.media.j0_2;

import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class ShowAlertTask implements Runnable {

    public final AudioRouteCondition navigationMode;

    public ShowAlertTask(AudioRouteCondition playerWrapper) {
        this.navigationMode = playerWrapper;
    }

    public final void run() {
        ThreadChecker.UI_THREAD.checkIsCurrent();
        AudioRouteHolder holder = (AudioRouteHolder) navigationMode;
        if (holder.isEnabled()) {
            // The callback is created lazily, so repeated runs register it only once.
            if (holder.callback == null) {
                holder.callback = new RouteCallback(holder);
                j0_2 mediaRouter = holder.mediaRouter;
                mediaRouter.a(AudioRouteHolder.LIVE_AUDIO_FILTER, holder.callback, 4);
            }
            holder.selectedRoute = holder.mediaRouter.k();
            holder.routeStatus = 2;
            j0_2 mr = holder.mediaRouter;
            mr.q(mr.e());
        } else {
            AudioFocusHandler listener = holder.listener;
            if (listener != null) listener.restoreVolume();
        }
    }
}
