/*
 * Reads the camera mode from a settings store once, at construction, through CameraModeFactory and
 * keeps it in a final field. isOverview compares that stored mode, so settings changed later are
 * not seen by an existing instance.
 */
package com.google.android.libraries.navigation.internal.cameramode;

import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.scheduler.EnumFormatLookupI;
import com.google.android.libraries.navigation.internal.cameramodes.CameraMode;
import com.google.android.libraries.navigation.internal.cameramodes.CameraModeFactory;
import com.google.android.libraries.navigation.internal.cameramodes.CameraModeView;

import java.util.HashSet;

/** Tracks the {@link CameraMode} chosen in the settings. */
public final class CameraModeState implements CameraModeView {

  private final CameraMode mode;

  public CameraModeState(SettingsStore settings) {
    EnumFormatLookupI.check();
    // The factory gives the compass-overview setting priority over north-up and falls back to
    // HEADING_UP when neither boolean is true or present.
    mode = CameraModeFactory.modeFromSettings(settings);
    new HashSet<>();
  }

  @Override
  public boolean isNorthUp() {
    throw null;
  }

  @Override
  public boolean isOverview() {
    EnumFormatLookupI.check();
    EnumFormatLookupI.check();
    // True only if compass overview was preferred at construction, whatever the north-up setting
    // was.
    return mode == CameraMode.OVERVIEW;
  }
}
