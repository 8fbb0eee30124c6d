/*
 * Keeps a SpeedometerSettings in step with shared preferences. A change to speedLimitsEnabled or
 * carOemSettings recomputes alertsEnabled, a change to speedometerEnabled recomputes
 * reverseEnabled, and any other key is ignored. In each branch the old value is read first. The
 * settings' callback, when it is set, receives the new value only if that value differs from the
 * old one.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.settings4.SettingKey;

final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   /**
    * The settings instance that creates this listener; both branches read and write its fields
    * directly.
    */
   final SpeedometerSettings settings;

   public SettingsChangeListener(SpeedometerSettings settings) {
      super();
      this.settings = settings;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      if (key.equals(SettingKey.speedLimitsEnabled.toString()) || key.equals(SettingKey.carOemSettings.toString())) {
         SpeedometerSettings current = this.settings;
         // The value is snapshotted before the update so the callback fires only on a real flip.
         // Example: false then false makes no call.
         boolean wasEnabled = current.alertsEnabled;
         current.updateAlertsEnabled();
         // Re-read after the update, because the update writes alertsEnabled on this same object
         // and the comparison must see the new value.
         current = this.settings;
         if (current.alertsEnabled != wasEnabled) {
            AlertFlags callback = current.callback;
            if (callback != null) {
               callback.setSuppressed(current.alertsEnabled);
            }
         }
      } else if (key.equals(SettingKey.speedometerEnabled.toString())) {
         SpeedometerSettings current = this.settings;
         boolean wasEnabled = current.reverseEnabled;
         current.updateReverseEnabled();
         current = this.settings;
         if (current.reverseEnabled != wasEnabled) {
            AlertFlags callback = current.callback;
            if (callback != null) {
               callback.setMuted(current.reverseEnabled);
            }
         }
      }

   }
}
