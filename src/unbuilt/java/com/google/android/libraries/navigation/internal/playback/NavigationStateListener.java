/*
 * Receives route updates, route changes and location updates from the RouteStore that Timer2
 * subscribes it to, and applies them to the shared Timer2. A route update may play a sound cue. A
 * route change whose flag is set resets prompt state. Each location update refreshes the
 * recalculating flag.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;
import com.google.android.libraries.navigation.internal.announcement.AnnouncementType;
import com.google.android.libraries.navigation.internal.announcement.SoundCue;
import com.google.android.libraries.navigation.internal.announcement.VoiceInstruction;
import com.google.android.libraries.navigation.internal.navlisteners.RouteChangeListener;
import com.google.android.libraries.navigation.internal.navlisteners.RouteObserver;
import com.google.android.libraries.navigation.internal.navlisteners.RouteUpdateListener;
import com.google.android.libraries.navigation.internal.navstate.LocationInfo;
import com.google.android.libraries.navigation.internal.sy.RouteUpdate;
import com.google.android.libraries.navigation.internal.audioprompt.PromptController;
import com.google.android.libraries.navigation.internal.audioprompt.PromptOptions;
import com.google.android.libraries.navigation.internal.promptstate.RouteState;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;

final class NavigationStateListener implements RouteUpdateListener, RouteChangeListener, RouteObserver {
    final Timer2 session;

    public NavigationStateListener(Timer2 timer2) {
        this.session = timer2;
    }

    @Override
    public final void onRouteUpdated(RouteUpdate routeUpdate) {
        // The setting defaults to true, so the TAH_LAH_LAH cue plays unless false is stored. The
        // instruction carries empty text and only a sound id.
        if (this.session.settings.getBooleanOrDefault(SettingKey.playAudioCuesInNavigation, true)) {
            ((PromptController) this.session.playerProvider.a()).startPrompt(new VoiceInstruction(AnnouncementType.PREROLL_SOUND_ONLY, null, "", null, null, VoiceInstruction.soundIdFor(SoundCue.TAH_LAH_LAH)), PromptOptions.NAVIGATION_STATE_UPDATE, null);
        }
    }

    @Override
    public final void onRouteChanged(RouteUpdate routeUpdate, int i, boolean z) {
        // With the flag false nothing happens. With it true, the route state takes the badge
        // config's distance unit, sessionTimer is marked active and current playback is stopped.
        if (z) {
            DistanceUnit distanceUnit = routeUpdate.getBadgeConfig().distanceUnit;
            RouteState routeState = this.session.getRouteState();
            routeState.distanceUnit = distanceUnit;
            this.session.sessionTimer.active = true;
            ((PromptController) this.session.playerProvider.a()).stop();
        }
    }

    @Override
    public final void onLocationUpdated(RouteUpdate routeUpdate, LocationInfo locationInfo) {
        // Overwritten on every location update and read by MuteToggleTask at the moment it runs.
        this.session.isRecalculating = routeUpdate.getStatus().recalculating;
    }
}
