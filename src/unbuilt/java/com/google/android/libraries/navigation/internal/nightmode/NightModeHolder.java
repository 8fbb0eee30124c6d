package com.google.android.libraries.navigation.internal.nightmode;

import com.google.android.libraries.navigation.internal.base.BaseSource;

/**
 * Holder object for a {@link NightModeSource}.
 */
public interface NightModeHolder extends BaseSource {

  /** Returns the held night mode source. */
  NightModeSource getSource();
}
