package com.google.android.libraries.navigation.internal.nightmode;

import com.google.android.libraries.navigation.internal.base.ImageSetEntry;

/**
 * Holder object for a {@link NightModeSource}.
 */
@Deprecated
public interface LegacyNightModeHolder extends ImageSetEntry {

  /** Returns the held night mode source. */
  @Deprecated
  NightModeSource getLegacySource();
}
