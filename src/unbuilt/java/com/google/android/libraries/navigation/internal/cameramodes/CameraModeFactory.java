package com.google.android.libraries.navigation.internal.cameramodes;

import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

/** Provides {@link CameraMode}s from {@link SettingsStore} instances. */
public final class CameraModeFactory {

  /** Creates a {@link CameraMode} based on the provided {@link SettingsStore}. */
  public static CameraMode modeFromSettings(SettingsStore store) {
    // Both keys are read before any check. A missing key counts as false.
    boolean compassModePreferred =
        store.getBooleanOrDefault(SettingKey.compassOverviewPreferred, false);
    boolean northUpPreferred = store.getBooleanOrDefault(SettingKey.northUpPreferred, false);
    // Compass overview wins even when north-up is also set. With both false the result is
    // HEADING_UP.
    if (compassModePreferred) {
      return CameraMode.OVERVIEW;
    }
    if (northUpPreferred) {
      return CameraMode.NORTH_UP;
    }
    return CameraMode.HEADING_UP;
  }
}
