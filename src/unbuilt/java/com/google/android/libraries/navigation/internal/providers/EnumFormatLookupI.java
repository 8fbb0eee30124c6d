/*
 * Runnable that, when run, cancels the settings manager's pending refresh and then asks its host
 * to update, in that order.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.datastore.SettingsManager;
import com.google.android.libraries.navigation.internal.prefs.Preferences;

public final class EnumFormatLookupI implements Runnable {
  public EnumFormatLookupI(Preferences obj) {
     this.source = obj;
  }
  public final void run() {
    // source must be a SettingsManager at runtime, or this cast fails.
    SettingsManager settingsManager = ((SettingsManager) this.source);
    settingsManager.cancelRefresh();
    settingsManager.host.update();
  }
  public final Preferences source;
}
