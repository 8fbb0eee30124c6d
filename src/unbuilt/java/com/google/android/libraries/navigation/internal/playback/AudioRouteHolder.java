/*
 * Tracks an audio route switch made through a MediaRouter and answers whether the condition is
 * active. The state field takes values 1 to 4: RouteCallback advances it when a route is selected,
 * and GuidanceSession.stopSession reads state and pendingRoute to re-select a recorded route.
 * isEnabled combines a device flag, a user setting and the router's routes with state 1. The
 * constructor and isEnabled assert the main thread.
 */
package com.google.android.libraries.navigation.internal.playback;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.libraries.navigation.internal.checks.Preconditions;
import com.google.android.libraries.navigation.internal.util2.DeviceQuirks;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

final class AudioRouteHolder implements AudioRouteCondition {
    public static final MediaRouteSelector LIVE_AUDIO_SELECTOR = new MediaRouteSelector.Builder().addControlCategory("android.media.intent.category.LIVE_AUDIO").build();
    public final MediaRouter mediaRouter;
    public MediaRouter.RouteInfo pendingRoute;
    public RouteCallback callback;
    public int state;
    public RouteListener routeListener;
    private final SettingsStore settings;

    public AudioRouteHolder(SettingsStore settingsStore, MediaRouter router) {
        ThreadChecker.instance.assertOnMainThread();
        Preconditions.checkNotNull(settingsStore);
        this.settings = settingsStore;
        Preconditions.checkNotNull(router);
        this.mediaRouter = router;
        // Starts in state 1, the only state in which isEnabled can return true.
        this.state = 1;
    }

    @Override
    public final boolean isEnabled() {
        ThreadChecker.instance.assertOnMainThread();
        // Example: with the flag set, playVoiceOverBluetooth stored as false, and the routes from
        // k() and e() differing by j(), the result is true only while state is 1; an unset setting
        // counts as true, which gives false.
        return DeviceQuirks.SDK_NOT_24 && !this.settings.getBooleanOrDefault(SettingKey.playVoiceOverBluetooth, true) && !this.mediaRouter.k().j().equals(this.mediaRouter.e().j()) && this.state == 1;
    }
}
