/*
 * Contract for a settings object that carries a timestamp. It exposes an ExperimentConfig and an
 * Event2 for its settings, and applySettings takes waypoints, a flag, loaded data and a locale.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import com.google.android.libraries.navigation.internal.routing.WaypointList;
import com.google.android.libraries.navigation.internal.data.LoadedData;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.events.Event2;

import java.util.Locale;

public interface TimestampedSettings {
   /**
    * Although deprecated, getConfig is still called by ValidatedValueFactory.validate, so removing
    * it breaks that caller.
    */
   @Deprecated
   ExperimentConfig getConfig();

   Event2 getSettings();

   long getTimestamp();

   void applySettings(WaypointList waypoints, boolean enabled, LoadedData loadedData, Locale locale);
}
