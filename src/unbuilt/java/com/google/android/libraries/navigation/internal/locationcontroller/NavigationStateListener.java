/*
 * Applies a new experiment configuration to the controller when an event carrying one arrives. It
 * copies the speed-limit flag and display info from the navigation info, clears pendingUpdate and
 * recomputes state. It then stores or resets the foreground-location expiration setting depending
 * on one bit of the guidance mode.
 */
package com.google.android.libraries.navigation.internal.locationcontroller;

import com.google.android.libraries.navigation.internal.routing.AudioSettings;
import com.google.android.libraries.navigation.internal.routing.GuidanceSettings;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.config.NavigationInfo;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.EventListener2;

public final class NavigationStateListener implements EventListener2 {
    public final LocationController controller;

    public NavigationStateListener(LocationController locationController) {
        this.controller = locationController;
    }

    @Override // com.google.android.libraries.navigation.internal.events.EventListener2
    public final void onEvent(Event2 event) {
        // The payload is cast unchecked, so a payload of another type throws ClassCastException,
        // while a null payload makes the whole handler do nothing.
        ExperimentConfig experimentConfig = (ExperimentConfig) event.getPayload();
        if (experimentConfig != null) {
            LocationController locationController = this.controller;
            NavigationInfo navigationInfo = experimentConfig.getNavigationInfo();
            GuidanceSettings guidanceSettings = experimentConfig.getGuidanceSettings();
            locationController.speedLimitsEverShown = navigationInfo.params.showSpeedLimits;
            locationController.navigationInfo = navigationInfo.getDisplayInfo();
            // These two flags are read but not used further.
            boolean clientFlagEnabled = navigationInfo.getClientFlags().enabled;
            AudioSettings audioSettings = guidanceSettings.audioSettings;
            boolean audioEnabled = (audioSettings == null ? AudioSettings.DEFAULT : audioSettings).enabled;
            // pendingUpdate is cleared before updateState, so that call already sees it as false.
            locationController.pendingUpdate = false;
            locationController.updateState();
            // Tests a single bit: mode 8193 gives 8193 & 8192 = 8192, so count is stored under the
            // expiration key; mode 4096 gives 0, so the stored value is reset instead.
            if ((guidanceSettings.mode & 8192) != 0) {
                locationController.settingsStore.putLong(SettingKey.lastForegroundLocationExpirationMinutes, guidanceSettings.count);
            } else {
                locationController.settingsStore.resetSetting(SettingKey.lastForegroundLocationExpirationMinutes);
            }
        }
    }
}
