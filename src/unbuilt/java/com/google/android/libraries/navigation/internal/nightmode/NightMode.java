package com.google.android.libraries.navigation.internal.nightmode;

/** Enumeration of night mode options. */
public enum NightMode {
  /** Automatically switch between day and night, depending on environmental properties */
  AUTO,

  /** Force the SDK to use day mode */
  FORCE_DAY,

  /** Force the SDK to use night mode */
  FORCE_NIGHT
}
