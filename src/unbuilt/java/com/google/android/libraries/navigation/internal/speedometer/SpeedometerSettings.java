/*
 * Derives two switches from stored preferences. alertsEnabled comes from speedLimitsEnabled plus
 * the edition in the carOemSettings proto, and reverseEnabled comes from speedometerEnabled. Both
 * fields stay false until their update method runs. The listener created with each instance calls
 * these updates when the matching keys change and reports any flip to callback, which stays null
 * until it is assigned.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.routeproto.Child;
import com.google.android.libraries.navigation.internal.routeproto.Edition;
import com.google.android.libraries.navigation.internal.routeproto.Root;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class SpeedometerSettings {
   public final SettingsStore prefs;
   public final SharedPreferences.OnSharedPreferenceChangeListener changeListener = new SettingsChangeListener(this);
   /**
    * Notified by SettingsChangeListener only when a value flips; while it is null, no one is told.
    */
   public AlertFlags callback;
   public boolean alertsEnabled;
   public boolean reverseEnabled;

   public SpeedometerSettings(SettingsStore prefs) {
      super();
      as_2.q(prefs);
      this.prefs = prefs;
   }

   public final void updateAlertsEnabled() {
      // A missing preference counts as enabled; when it is false, the proto is not read and alerts
      // stay off.
      boolean limitsEnabled = this.prefs.getBooleanOrDefault(SettingKey.speedLimitsEnabled, true);
      boolean enabled = false;
      if (limitsEnabled) {
         Root root = ((Child)this.prefs.getProto(SettingKey.carOemSettings, (di_2)Child.DEFAULT_INSTANCE.H(7), Child.DEFAULT_INSTANCE)).root;
         // An absent root falls back to the default instance, so its value can still be read.
         if (root == null) {
            root = Root.DEFAULT_INSTANCE;
         }

         int edition = Edition.forNumber(root.value);
         int resolved = edition;
         // Edition 0 is replaced by VALUE_ONE; after that, alerts are on for every resolved
         // edition except 3.
         if (edition == 0) {
            resolved = Edition.VALUE_ONE;
         }

         // throw null raises a NullPointerException; this is reached only if the substitute is
         // itself 0.
         if (resolved == 0) {
            throw null;
         }

         if (resolved != 3) {
            enabled = true;
         }
      }

      this.alertsEnabled = enabled;
   }

   public final void updateReverseEnabled() {
      // A missing preference defaults to true.
      this.reverseEnabled = this.prefs.getBooleanOrDefault(SettingKey.speedometerEnabled, true);
   }
}
