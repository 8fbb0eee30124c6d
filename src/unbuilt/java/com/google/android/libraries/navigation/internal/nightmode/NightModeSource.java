package com.google.android.libraries.navigation.internal.nightmode;

import com.google.android.libraries.navigation.internal.observable.Event2;

/**
 * Interface that should be implemented by all classes that want to indicate a day/night state
 * change.
 */
public interface NightModeSource {

  /** Provides direct access to the boolean value */
  Event2 getStateValue();

  /** Returns true if night mode is enabled. */
  boolean isNightMode();
}
